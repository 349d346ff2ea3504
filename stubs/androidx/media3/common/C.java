/*
 * Stand-in for the player library's constants: track and content types and the unset value.
 */
package androidx.media3.common;

public final class C {
    public static final long TIME_UNSET = -1L;
    public static final long LENGTH_UNSET = -1L;

    public static final int TRACK_TYPE_TEXT = 3;

    public static final int CONTENT_TYPE_DASH = 0;
    public static final int CONTENT_TYPE_SS = 1;
    public static final int CONTENT_TYPE_HLS = 2;
    public static final int CONTENT_TYPE_OTHER = 4;

    private C() {
    }
}
