/*
 * Maps between playback time and byte position in an MPEG audio stream from the header frame that
 * create parses. create reads the flags, frame count, byte count and 100-entry table of contents,
 * and builds a seeker with only a start offset when the table is absent. With a table,
 * getSeekPoints and getTimeUs interpolate linearly between entries, whose values span 0 to 256
 * across the data. The two methods are inverses of each other, so a time sent through one and back
 * through the other returns roughly unchanged.
 */
package unnamed;

/** Seeker for MPEG audio streams that carry a XING header. */
final class XingSeeker implements SeekMap {

  private final long streamStart;
  /**
   * Holds the header frame's size in bytes, as create passes it; seek positions are kept at or
   * past this offset so the header frame itself is skipped.
   */
  private final int frameCount;
  /**
   * Holds the stream duration in microseconds as computed in create, and getDataSize returns this
   * value.
   */
  private final long dataSize;
  private final long[] tocTable;
  /**
   * Byte length of the audio data from the header, or -1 when create found no table.
   */
  private final long dataLength;
  private final long endPosition;

  private XingSeeker(
      long streamStart, int frameCount, long dataSize, long dataLength, long[] tocTable) {
    this.streamStart = streamStart;
    this.frameCount = frameCount;
    this.dataSize = dataSize;
    this.tocTable = tocTable;
    this.dataLength = dataLength;
    // endPosition is -1 whenever the length is unknown, which is always the case for the
    // three-argument constructor.
    this.endPosition = (dataLength != -1) ? (streamStart + dataLength) : -1L;
  }

  private XingSeeker(long streamStart, int frameCount, long dataSize) {
    this(streamStart, frameCount, dataSize, /* dataLength= */ -1, /* tocTable= */ null);
  }

  /**
   * Returns a {@link XingSeeker} for seeking in the stream, if required information is present.
   * Returns {@code null} if not.
   *
   * @param inputLength The length of the stream in bytes, or {@code -1} if unknown.
   * @param position The position of the start of this frame in the stream.
   * @param mpegAudioHeader The MPEG audio header associated with the frame.
   * @param frame The data in this audio frame.
   */
  public static XingSeeker create(
      long inputLength, long position, Mp3Header.HeaderInfo mpegAudioHeader, ParsableByteArray frame) {
    int samplesPerFrame = mpegAudioHeader.samplesPerFrame;
    int sampleRate = mpegAudioHeader.sampleRate;
    // Bit 0 of the flags gates the frame count; bits 1 and 2 must both be set for the byte count
    // and the table to follow.
    int flags = frame.readInt();
    if ((flags & 0x01) == 0x01) {
      // Frame count is specified.
      int frameCount = frame.readUnsignedIntToInt();
      // A zero or absent frame count leaves the duration unknown, so null is returned and no
      // seeker is built.
      if (frameCount != 0) {
        // Duration is frames times samples per frame over the sample rate: 1000 frames at 1152
        // samples and 44100 Hz give about 26,122,449 microseconds.
        long durationUs =
            MathUtil.scaleLargeValue(
                frameCount,
                /* multiplier= */ ((long) samplesPerFrame) * 1000000L,
                /* divisor= */ sampleRate);
        if ((flags & 0x06) != 0x06) {
          return new XingSeeker(position, mpegAudioHeader.frameSize, durationUs);
        }
        // Data size and TOC info is specified.
        long dataSize = frame.readUnsignedInt();
        // Each entry is one unsigned byte, so every table value lies between 0 and 255.
        long[] tableOfContents = new long[100];
        for (int i = 0; i < 100; i++) {
          tableOfContents[i] = frame.readUnsignedByte();
        }
        // A length mismatch is only logged; the header's byte count is still used.
        if (inputLength != -1L && inputLength != position + dataSize) {
          AppLogger.warn("XingSeeker", "XING data size mismatch: " + inputLength + ", " + (position + dataSize));
        }
        return new XingSeeker(position, mpegAudioHeader.frameSize, durationUs, dataSize, tableOfContents);
      }
    }
    return null;
  }

  @Override
  public long getDataEnd() {
    return endPosition;
  }

  @Override
  public SeekMapBase.SeekPoints getSeekPoints(long timeUs) {
    if (!hasTocTable()) {
      // Without a table, every seek goes to time 0 at the byte just after the header frame.
      return new SeekMapBase.SeekPoints(new SeekPoint(0, streamStart + frameCount));
    }

    long clampedTimeUs = MathUtil.constrainValue(timeUs, 0, dataSize);
    // percent gives where the clamped time falls in the duration, from 0 to 100.
    double percent = (clampedTimeUs * 100d) / dataSize;
    double offsetPercent;
    if (percent <= 0) {
      offsetPercent = 0f;
    } else if (percent >= 100) {
      offsetPercent = 256f;
    } else {
      // Example: for a duration of 10,000,000 microseconds, a time of 2,550,000 gives percent
      // 25.5, so the interval runs from entry 25 to entry 26.
      int prevTableIndex = (int) percent;
      long[] tableOfContents = Checks.checkStateNotNull(tocTable);
      double prevScaledOffset = tableOfContents[prevTableIndex];
      double nextScaledOffset;
      // The last entry has no successor, so 256, the end of the data, closes the final interval.
      if (prevTableIndex == 99) {
        nextScaledOffset = 256;
      } else {
        nextScaledOffset = tableOfContents[prevTableIndex + 1];
      }
      double scaledOffsetInterval = nextScaledOffset - prevScaledOffset;
      double scaledOffsetIntervalStart = prevTableIndex;
      // With entry 25 at 60 and entry 26 at 64, the example gives 60 + 4 × 0.5 = 62 on the 0 to
      // 256 scale.
      offsetPercent =
          prevScaledOffset + (scaledOffsetInterval * (percent - scaledOffsetIntervalStart));
    }

    // In the example with a data length of 256,000 bytes, this gives round(62 / 256 × 256,000) =
    // 62,000.
    long seekPosition = Math.round((offsetPercent / 256) * dataLength);
    // Ensure the seek position doesn't exceed stream boundaries.
    seekPosition = MathUtil.constrainValue(seekPosition, frameCount, dataLength - 1);
    return new SeekMapBase.SeekPoints(new SeekPoint(clampedTimeUs, streamStart + seekPosition));
  }

  @Override
  public long getTimeUs(long position) {
    long positionOffset = position - streamStart;
    // Positions inside or before the header frame map to time 0, as does any position when there
    // is no table.
    if (!hasTocTable() || positionOffset <= frameCount) {
      return 0L;
    }
    long[] tableOfContents = Checks.checkStateNotNull(tocTable);
    // This is the inverse of the seek scaling: with a data length of 256,000, an offset of 62,000
    // gives 62 on the table's scale.
    double scaledPosition = (positionOffset * 256d) / dataLength;
    // With entry 25 at 60 and entry 26 at 64, a scaled position of 62 picks index 25 as the start
    // of its interval.
    int prevTableIndex =
        MathUtil.binarySearchFloor(
            tableOfContents, (long) scaledPosition, /* inclusive= */ true, /* stayInBounds= */ true);
    // Index 25 of a 10,000,000 microsecond duration starts at 2,500,000; the next index, 26, gives
    // 2,600,000.
    long prevTimeUs = scaledDataSize(prevTableIndex);

    long prevScaledPosition = tableOfContents[prevTableIndex];
    long nextTimeUs = scaledDataSize(prevTableIndex + 1);
    long nextScaledPosition;
    if (prevTableIndex == 99) {
      nextScaledPosition = 256;
    } else {
      nextScaledPosition = tableOfContents[prevTableIndex + 1];
    }

    double interpolatedTimeUs;
    // Equal neighbouring entries would divide by zero, so the start of the interval is used
    // instead.
    if (prevScaledPosition == nextScaledPosition) {
      interpolatedTimeUs = 0d;
    } else {
      double scaledPositionInterval = nextScaledPosition - prevScaledPosition;
      interpolatedTimeUs = (scaledPosition - prevScaledPosition) / scaledPositionInterval;
    }
    // In the example, (62 - 60) / 4 = 0.5 of the 100,000 microsecond span gives 2,550,000,
    // matching the time the seek example started from.
    long timeUsOffset = Math.round(interpolatedTimeUs * (nextTimeUs - prevTimeUs));
    return prevTimeUs + timeUsOffset;
  }

  @Override
  public long getDataSize() {
    return dataSize;
  }

  @Override
  public boolean hasTocTable() {
    return tocTable != null;
  }

  /**
   * Multiplying before dividing keeps precision; index 100, reached from index 99, yields the full
   * duration.
   */
  private long scaledDataSize(int tableIndex) {
    return dataSize * tableIndex / 100;
  }
}
