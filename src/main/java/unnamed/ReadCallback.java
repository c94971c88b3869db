/*
 * Contract for a reader that consumes a ReadInput, reports to a ReadListener and can be released.
 */
package unnamed;

import java.io.IOException;

interface ReadCallback {

    boolean read(ReadInput input) throws IOException;

    void setListener(ReadListener listener);

    void release();
}
