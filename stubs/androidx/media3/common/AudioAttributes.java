/*
 * Stand-in for the player library's AudioAttributes; only the default set is used.
 */
package androidx.media3.common;

public final class AudioAttributes {
    public static final AudioAttributes DEFAULT = new AudioAttributes();

    private AudioAttributes() {
    }
}
