/*
 * Contract for reading bytes into a region of a caller-supplied buffer.
 */
package unnamed;

import java.io.IOException;

public interface DataReader {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
