/*
 * Declares readiness, error reporting, reading into a DataBuffer, and skipping by position.
 */
package unnamed;

import java.io.IOException;

public interface StreamSource {
   boolean isReady();

   void maybeThrowError() throws IOException;

   int readData(DataBuffer dataBuffer, AbstractEvent event, int flags);

   int skipData(long position);
}
