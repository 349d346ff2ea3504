/*
 * Stand-in for the player library's MediaItem: what to play (URI, metadata, MIME type).
 */
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
    /**
     * The URI and MIME type are fields of the item itself here; media3 keeps them in
     * localConfiguration, which this stub lacks.
     */
    public final Uri uri;
    public final MediaMetadata mediaMetadata;
    public final String mimeType;

    private MediaItem(Uri uri, MediaMetadata mediaMetadata, String mimeType) {
        this.uri = uri;
        this.mediaMetadata = mediaMetadata;
        this.mimeType = mimeType;
    }

    public static final class Builder {
        private Uri uri;
        private MediaMetadata mediaMetadata;
        private String mimeType;

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setMediaMetadata(MediaMetadata mediaMetadata) {
            this.mediaMetadata = mediaMetadata;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(uri, mediaMetadata, mimeType);
        }
    }
}
