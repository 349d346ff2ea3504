/*
 * Works out a stream's content type from its URI's file name, and the MIME type that goes with it.
 */
package media;

import android.net.Uri;

import androidx.media3.common.C;

import java.util.Locale;

public final class MimeTypeResolver {
    private MimeTypeResolver() {
    }

    /** DASH for .mpd, SmoothStreaming for .ism/.isml, HLS for .m3u8, else other. */
    public static int inferContentType(Uri uri) {
        String name = uri.getLastPathSegment();
        if (name == null) {
            return C.CONTENT_TYPE_OTHER;
        }
        name = name.toLowerCase(Locale.ROOT);
        if (name.endsWith(".mpd")) {
            return C.CONTENT_TYPE_DASH;
        }
        if (name.endsWith(".ism") || name.endsWith(".isml")) {
            return C.CONTENT_TYPE_SS;
        }
        if (name.endsWith(".m3u8")) {
            return C.CONTENT_TYPE_HLS;
        }
        return C.CONTENT_TYPE_OTHER;
    }

    /** The MIME type of a content type, or null for other. */
    public static String mimeTypeForContentType(int contentType) {
        switch (contentType) {
            case C.CONTENT_TYPE_DASH:
                return "application/dash+xml";
            case C.CONTENT_TYPE_SS:
                return "application/vnd.ms-sstr+xml";
            case C.CONTENT_TYPE_HLS:
                return "application/x-mpegURL";
            default:
                return null;
        }
    }
}
