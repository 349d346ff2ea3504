/*
 * Turns one image result into another, for example a decoded bitmap into encoded bytes.
 */
package transcode;

import options.TranscodeOptions;

import resources.ImageResult;

public interface ImageTransformer {
    ImageResult transcode(ImageResult imageResult, TranscodeOptions options);
}
