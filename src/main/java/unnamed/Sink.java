/*
 * Byte destination that takes byteCount bytes from a Buffer, can flush and close, and exposes a
 * Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {

    void write(Buffer source, long byteCount) throws IOException;

    @Override
    void flush() throws IOException;

    @Override
    void close() throws IOException;

    Timeout timeout();
}
