/*
 * Serializes an object into a Writer and lets I/O failures propagate.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public interface ObjectWriter2 {
    public void write(Object request, Writer writer) throws IOException;
}
