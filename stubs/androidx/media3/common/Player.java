/*
 * Stand-in for the player library's Player: the playback states, the listener that hears about
 * them, and the position and duration a progress display reads.
 */
package androidx.media3.common;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onPlayerError(PlaybackException error) {
        }

        default void onRenderedFirstFrame() {
        }
    }

    /** The length of the media, or C.TIME_UNSET when it is not known. */
    long getDuration();

    long getCurrentPosition();
}
