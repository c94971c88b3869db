/*
 * Interface over ExtractorInput: sniff and read consume the input, and read also gets a
 * PositionHolder, while seek, setOutput and release configure or end the extractor.
 */
package unnamed;

import java.io.IOException;

public interface Extractor {
   void seek(long position, long timeUs);

   void setOutput(NoOpCallback output);

   void release();

   int read(ExtractorInput input, PositionHolder positionHolder) throws IOException;

   boolean sniff(ExtractorInput input) throws IOException;
}
