/*
 * An image result holding an encoded image's bytes.
 */
package bytes;

import resources.ImageResult;

public class BitmapResult implements ImageResult {
    private final byte[] bytes;

    public BitmapResult(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    /** The bytes are plain heap memory; there is nothing to free. */
    @Override
    public void recycle() {
    }
}
