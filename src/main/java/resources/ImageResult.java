/*
 * An image in some form (a decoded bitmap, encoded bytes) that can be taken and then released.
 */
package resources;

public interface ImageResult {
    Object get();

    /** Frees what the image holds once it is no longer used. */
    void recycle();
}
