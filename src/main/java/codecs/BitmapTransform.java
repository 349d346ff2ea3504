/*
 * A view of the device's media codecs: how many there are, each one's info, and whether a codec
 * requires or supports a feature.
 */
package codecs;

import android.media.MediaCodecInfo;

public interface BitmapTransform {
    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    boolean isExplicit();

    boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities);

    boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities);
}
