/*
 * Groups consecutive audio samples into chunks of up to 16 and writes one combined metadata entry
 * per chunk. Collection starts only after readSyncHeader has seen a sync frame, and
 * outputPendingSamples flushes a partial chunk.
 */
package unnamed;

import java.io.IOException;

public final class TrueHdSyncReader {

  private final byte[] syncHeaderBuffer;

  private boolean foundSyncHeader;
  private int sampleCount;
  private long startTimeUs;
  private int firstSampleFlags;
  private int accumulatedSize;
  private int endSampleIndex;

  public TrueHdSyncReader() {
    syncHeaderBuffer = new byte[10];
  }

  public void appendSample(
          SampleWriter output,
          long sampleTimeUs,
          int sampleFlags,
          int sampleSize,
          int sampleOffset,
          SampleWriter.CryptoInfo cryptoData) {
    Preconditions.checkState(
            endSampleIndex <= sampleOffset + sampleSize,
            "TrueHD chunk samples must be contiguous in the sample queue.");

    if (!foundSyncHeader) {
      return;
    }
    // The first sample of a chunk sets the time, the flags and a zero size; later samples only add
    // their size.
    if (sampleCount++ == 0) {
      this.startTimeUs = sampleTimeUs;
      this.firstSampleFlags = sampleFlags;
      this.accumulatedSize = 0;
    }
    this.accumulatedSize += sampleSize;
    // Holds the latest sample's offset, which is written as the chunk's offset.
    this.endSampleIndex = sampleOffset;

    // Writes out the collected samples once a full chunk of 16 is reached.
    if (sampleCount >= 16) {
      outputPendingSamples(output, cryptoData);
    }
  }

  public void readSyncHeader(ExtractorInput input) throws IOException {
    if (foundSyncHeader) {
      return;
    } else {
      // Peeks 10 bytes and then rewinds the peek position, so the input is not consumed.
      input.peekFully(syncHeaderBuffer, /* offset= */ 0, 10);
      input.resetPeekPosition();
      // A zero sample count means no sync frame is here, and the next call checks again.
      if (TrueHdSyncUtil.parseTrueHdSyncframeAudioSampleCount(syncHeaderBuffer) == 0) {
        return;
      }
      foundSyncHeader = true;
    }
  }

  public void reset() {
    foundSyncHeader = false;
    // Any samples still pending are dropped, not written.
    sampleCount = 0;
  }

  public void outputPendingSamples(
          SampleWriter output, SampleWriter.CryptoInfo cryptoData) {
    if (sampleCount > 0) {
      output.writeSampleMetadata(
              startTimeUs, firstSampleFlags, accumulatedSize, endSampleIndex, cryptoData);
      sampleCount = 0;
    }
  }
}
