/*
 * A fixed-size byte buffer that readers fill.
 */
package media;

public class ByteBufferHolder {
    public final byte[] data;

    public ByteBufferHolder(int size) {
        data = new byte[size];
    }
}
