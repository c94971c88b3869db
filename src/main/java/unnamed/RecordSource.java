/*
 * Reads records from an ExtractorInput, seeks, and exposes its SeekMap.
 */
package unnamed;

import java.io.IOException;

interface RecordSource {

  void seekTo(long flushUpToRecordNumber);

  long read(ExtractorInput input) throws IOException;

  SeekMap getMetadata();
}
