/*
 * Extractor input over an InputStream; a read error or an early end fails as UncheckedIOException.
 */
package extractor;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class StreamExtractorInput implements ExtractorInput {
    private final DataInputStream input;

    public StreamExtractorInput(InputStream input) {
        this.input = new DataInputStream(input);
    }

    @Override
    public void readFully(byte[] target, int offset, int length) {
        try {
            input.readFully(target, offset, length);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
