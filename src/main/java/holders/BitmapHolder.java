/*
 * An image result over a decoded bitmap; recycling it recycles the bitmap.
 */
package holders;

import android.graphics.Bitmap;

import resources.ImageResult;

public class BitmapHolder implements ImageResult {
    private final Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public void recycle() {
        bitmap.recycle();
    }
}
