/*
 * Finds a sample position in a FLAC stream by binary search over bytes. At each probe,
 * SeekPointFinder scans forward for a frame header, skips at least max(6, minFrameSize) bytes,
 * scans for a second header, and reports whether the target sample lies between the two, after
 * them or before them. Both scans read sample numbers through one shared SampleNumberHolder.
 */
package unnamed;

import java.io.IOException;

/**
 * Binary search seeker for FLAC streams.
 */
/* package */ final class RangeSeeker extends BinarySearchSeeker {
  public RangeSeeker(
      FlacStreamMetadata streamInfo, int firstFramePosition, long inputPosition,
      long inputEndPosition) {
    super(
        streamInfo::getSampleNumber,
        new SeekPointFinder(streamInfo, firstFramePosition),
        streamInfo.getDurationUs(),
        0,
        streamInfo.totalSamples,
        inputPosition,
        inputEndPosition,
        streamInfo.getApproxBytesPerFrame(),
        Math.max(6, streamInfo.minFrameSize));
  }

  private static final class SeekPointFinder implements BinarySearchSeeker.TimestampSeeker {
    private final FlacFrameReader.SampleNumberHolder reader;
    private final FlacStreamMetadata state;
    private final int firstFramePosition;

    private SeekPointFinder(FlacStreamMetadata state, int firstFramePosition) {
      this.state = state;
      this.firstFramePosition = firstFramePosition;
      reader = new FlacFrameReader.SampleNumberHolder();
    }

    @Override
    public void onSeekFinished() {
      TimestampSeekerDefaults.onSeekFinished(this);
    }

    @Override
    public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetPosition) throws IOException {
      long startPosition = input.getPosition();
      long frameSample = readPosition(input);

      long leftOffset = input.getPeekPosition();
      input.advancePeekPosition(Math.max(6, state.minFrameSize));
      long indexSample = readPosition(input);
      long rightOffset = input.getPeekPosition();

      // Return the result based on the frame samples found
      if (frameSample <= targetPosition && indexSample > targetPosition) {
        return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(leftOffset);
      } else if (indexSample <= targetPosition) {
        return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(indexSample, rightOffset);
      } else {
        return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(frameSample, startPosition);
      }
    }

    /**
     * Peeks forward to the next frame header and returns its first sample number, or the total
     * sample count if no frame header is found before the end of the input.
     */
    private long readPosition(ExtractorInput input) throws IOException {
      // Headers are tested byte by byte while more than six bytes remain; the last six bytes are
      // never tested.
      while (input.getPeekPosition() < input.getLength() - 6 &&
          !FlacFrameReader.checkFrameHeaderFromPeek(input, state, firstFramePosition, reader)) {
        input.advancePeekPosition(1);
      }
      // Reaching that limit moves the peek position to the input length and reports totalSamples,
      // so the end of input reads as sample totalSamples.
      if (input.getPeekPosition() >= input.getLength() - 6) {
        input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
        return state.totalSamples;
      } else {
        return reader.sampleNumber;
      }
    }
  }

}
