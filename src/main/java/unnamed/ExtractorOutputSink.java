/*
 * Accepts a track's output and throws it away: format and sample metadata are ignored, appended
 * data is skipped on the reader, and sample reads fill one reused 4096-byte scratch buffer that
 * nothing reads back.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class ExtractorOutputSink implements TrackOutput {

   // Rethrows a checked throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> void rethrow(Throwable throwable) throws T {
      throw (T) throwable;
   }

   @Override
   public void setFormat(Image format) {
   }

   @Override
   public void writeSampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoInfo cryptoData) {
   }

   @Override
    public void appendFrom(FlvDataReader data, int length) {
        TrackOutputDefaults.appendFrom(this, data, length);
    }

    @Override
    public void appendData(FlvDataReader data, int length, int offset) {
        data.skipBytes(length);
    }

    @Override
    public int readSampleAt(DataReader reader, int size, boolean loadingFinished, int containerType) throws IOException {
        // A request larger than the buffer is capped, so size 10000 reads at most 4096 bytes and
        // the caller gets the shorter count.
        int bytesToRead = Math.min(this.buffer.length, size);
        int bytesRead = reader.read2(this.buffer, 0, bytesToRead);
        if (bytesRead == -1) {
           // -1 means the reader has no more bytes; that is an error only while loading is
           // unfinished, otherwise -1 is passed back.
           if (!loadingFinished) {
              throw new EOFException();
           } else {
              return -1;
           }
        } else {
           return bytesRead;
        }
    }

    private final byte[] buffer = new byte[4096];

    @Override
    public int readSample(DataReader reader, int length, boolean allowEndOfStream) {
        try {
            return TrackOutputDefaults.readSample(this, reader, length, allowEndOfStream);
        } catch (Throwable e) {
            rethrow(e);
            // Never reached, because rethrow always throws.
            return 0;
        }
    }
}
