/*
 * Input a media extractor reads from.
 */
package extractor;

public interface ExtractorInput {
    /** Reads exactly length bytes into target at offset, or fails. */
    void readFully(byte[] target, int offset, int length);
}
