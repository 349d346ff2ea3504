/*
 * Stand-in for the player library's PlaybackException: why playback failed.
 */
package androidx.media3.common;

public class PlaybackException extends Exception {
    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
