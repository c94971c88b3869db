package unnamed;

import java.io.IOException;

/**
 * Helper class that reads and checks frame headers.
 */
public final class FrameHeaderReader {

  /**
   * Holds a long value.
   */
  public static final class LongHolder {

    /**
     * Out-parameter: the check methods write the value here and report success through their
     * boolean return instead.
     */
    public long value;

  }

  /**
   * Checks if the given data is a valid frame header.
   *
   * @param source the data source.
   * @param flacStreamMetadata that was read from the stream.
   * @param frameStartMarker of the stream.
   * @param sampleNumberHolder into which the sample number will be set.
   * @return true if the given data is a frame header of the given {@link FlacStreamParameters}.
   */
  public static boolean checkHeader(
      ParsableByteArray source,
      FlacStreamParameters flacStreamMetadata,
      int frameStartMarker,
      LongHolder sampleNumberHolder) {
    int frameStartPosition = source.getPosition();
    // Reads four bytes big-endian: the top 16 bits must equal the start marker, and the lower 16
    // carry the header keys.
    long data = source.readUnsignedInt();

    if ((data >>> 16) != frameStartMarker) {
      return false;
    }

    // The lowest bit of the marker itself decides whether the coded number that follows is a
    // sample number or a block index.
    boolean isSampleNumberBased = ((data >>> 16) & 0x1) == 1;
    // Bits 12-15 hold the block size key, 8-11 the sample rate key, 4-7 the channel assignment,
    // 1-3 the bit depth and bit 0 a reserved bit that must be zero.
    int blockSizeKey = (int) ((data >> 12) & 0xF);
    int sampleRateKey = (int) ((data >> 8) & 0xF);
    int channelAssignmentKey = (int) ((data >> 4) & 0xF);
    int bitDepthKey = (int) ((data >> 1) & 0x7);
    boolean readReservedValue = (data & 0x1L) == 1L;

    // Order matters: readValue, checkBlockSize and checkSampleRate each consume bytes from source
    // in header order, and the CRC byte must be read last. Because of short-circuiting, no bytes
    // past a failed check are read.
    return checkChannels(channelAssignmentKey, flacStreamMetadata)
        && checkBitDepth(bitDepthKey, flacStreamMetadata)
        && !readReservedValue
        && readValue(source, flacStreamMetadata, isSampleNumberBased, sampleNumberHolder)
        && checkBlockSize(source, flacStreamMetadata, blockSizeKey)
        && checkSampleRate(source, flacStreamMetadata, sampleRateKey)
        && checkChecksum(source, frameStartPosition);
  }

  /**
   * Reads the sample number of the frame at the start of the input.
   *
   * @param extractorInput from which to read. When this method returns, the peek position of the
   *     input is reset.
   * @param flacStreamMetadata of the stream.
   * @return the sample number.
   * @throws IOException if an error occurs reading from the input.
   */
  public static long readPayloadLength(
      ExtractorInput extractorInput, FlacStreamParameters flacStreamMetadata) throws IOException {
    extractorInput.resetPeekPosition();
    // Skips the first marker byte; the low bit of the second byte tells which kind of coded number
    // follows.
    byte frameStartBytes = 1;
    extractorInput.advancePeekPosition(frameStartBytes);

    byte[] scratch = new byte[frameStartBytes];
    extractorInput.peekFully(scratch, 0, frameStartBytes);
    boolean isSampleNumberBased = (scratch[0] & 0x1) == 1;

    // Skips the two key bytes so the peek position lands on the coded number.
    byte bytesToSkipByteCount = 2;
    extractorInput.advancePeekPosition(bytesToSkipByteCount);

    byte maxReadLength = 7;
    byte maxVarLength = 6;
    // Peeks only as many bytes as the longest coded number can take: 7 for a sample number, 6 for
    // a block index. Near the end of input fewer bytes may arrive, and the limit keeps the parse
    // within them.
    int readLength = isSampleNumberBased ? maxReadLength : maxVarLength;
    ParsableByteArray buffer = new ParsableByteArray(readLength);
    buffer.setLimit(
        InputReadUtil.readUpTo(extractorInput, buffer.getData(), 0, readLength));

    // The peek position is restored before parsing, so the input is left as the caller passed it
    // even when the parse fails below.
    extractorInput.resetPeekPosition();

    LongHolder scratchLongHolder = new LongHolder();
    boolean readSuccess = readValue(buffer, flacStreamMetadata, isSampleNumberBased, scratchLongHolder);
    // An unparseable coded number is reported as an I/O error rather than as a sentinel value.
    if (!readSuccess) {
      throw RequestException.ioError(null, null);
    }
    return scratchLongHolder.value;
  }

  /**
   * Reads the given block size.
   *
   * @param data as a {@link ParsableByteArray}.
   * @param blockSizeKey extracted from the frame header.
   * @return block size in samples, -1 if the given block size key is invalid.
   */
  public static int blockSizeFor(ParsableByteArray data, int blockSizeKey) {
    // Keys 0x06 and 0x07 read extra bytes from data, so data must be positioned right after the
    // coded number. Examples: 0x03 gives 1152, 0x0A gives 1024, and 0x07 with a stored 4095 gives
    // 4096.
    switch (blockSizeKey) {
      case 0x01:
        return 192;
      case 0x02:
      case 0x03:
      case 0x04:
      case 0x05:
        return 576 << (blockSizeKey - 2);
      case 0x06:
        return data.readUnsignedByte() + 1;
      case 0x07:
        return data.readUnsignedShort() + 1;
      case 0x08:
      case 0x09:
      case 0x0A:
      case 0x0B:
      case 0x0C:
      case 0x0D:
      case 0x0E:
      case 0x0F:
        return 256 << (blockSizeKey - 8);
      // Key 0 and anything outside 0-15 yield -1.
      default:
        return -1;
    }
  }

  /**
   * Reads the sample rate from the given buffer and checks it against the given
   * {@link FlacStreamParameters}.
   *
   * @param scratch buffer to read the sample rate from.
   * @param flacStreamMetadata against which to check the sample rate.
   * @param sampleRateKey from the frame header.
   * @return true if the sample rate is consistent with the given stream metadata.
   */
  private static boolean checkSampleRate(
      ParsableByteArray scratch, FlacStreamParameters flacStreamMetadata, int sampleRateKey) {
    // Key 0 means the frame states no rate, so it cannot conflict with the stream.
    if (sampleRateKey == 0) {
      return true;
    }

    int targetSampleRate = flacStreamMetadata.sampleRate;

    // Keys 1-11 are coded rates and are compared by code, not by Hz.
    if (sampleRateKey <= 0x0B) {
      return sampleRateKey == flacStreamMetadata.sampleRateCode;
    } else if (sampleRateKey == 0x0C) {
      // The rate is given in kHz, so a stored 44 means 44000 Hz.
      return scratch.readUnsignedByte() * 1000 == targetSampleRate;
    } else if (sampleRateKey <= 0x0E) {
      // Key 0x0D gives the rate in Hz and key 0x0E in tens of Hz, so a stored 4410 means 44100.
      int sampleRate = scratch.readUnsignedShort();
      if (sampleRateKey == 0x0E) {
        sampleRate *= 10;
      }
      return sampleRate == targetSampleRate;
    } else {
      return false;
    }
  }

  /**
   * Reads the block size from the given buffer and checks it against the given
   * {@link FlacStreamParameters}.
   *
   * @param scratch buffer to read the block size from.
   * @param flacStreamMetadata against which to check the block size.
   * @param blockSizeKey from the frame header.
   * @return true if the block size is valid and not larger than the maximum block size.
   */
  private static boolean checkBlockSize(
      ParsableByteArray scratch, FlacStreamParameters flacStreamMetadata, int blockSizeKey) {
    // -1 marks an invalid key, and sizes above the stream's maximum are rejected too.
    int blockSizeInSamples = blockSizeFor(scratch, blockSizeKey);
    return blockSizeInSamples != -1 && blockSizeInSamples <= flacStreamMetadata.maxBlockSize;
  }

  /**
   * Checks the channel assignment from the frame header against the given
   * {@link FlacStreamParameters}.
   *
   * @param channelAssignmentKey from the frame header.
   * @param flacStreamMetadata against which to check the channel assignment.
   * @return true if the channel assignment is consistent with the given {@link FlacStreamParameters}
   */
  private static boolean checkChannels(int channelAssignmentKey, FlacStreamParameters flacStreamMetadata) {
    // Keys 0-7 give the channel count minus one, so key 1 needs exactly 2 channels. Keys 8-10 are
    // valid only for stereo streams, and 11 and up are never accepted.
    if (channelAssignmentKey <= 0x07) {
      return channelAssignmentKey == flacStreamMetadata.channels - 1;
    } else if (channelAssignmentKey <= 0x0A) {
      return flacStreamMetadata.channels == 2;
    } else {
      return false;
    }
  }

  /**
   * Checks the bit depth from the frame header against the given {@link FlacStreamParameters}.
   *
   * @param bitDepthKey from the frame header.
   * @param flacStreamMetadata against which to check the bit depth.
   * @return true if the bit depth is consistent with the given {@link FlacStreamParameters}
   */
  private static boolean checkBitDepth(int bitDepthKey, FlacStreamParameters flacStreamMetadata) {
    // Key 0 leaves the bit depth to the stream and matches any stream.
    return bitDepthKey == 0 || bitDepthKey == flacStreamMetadata.bitDepthCode;
  }

  /**
   * Checks whether the frame footer matches the checksum computed from the frame contents.
   *
   * @param scratch buffer with the frame to read the frame footer from and positioned at the end of
   *     the frame.
   * @param frameStartPosition position in the buffer that points to the first byte of the frame.
   * @return if the frame footer matches the checksum computed from the frame contents.
   */
  private static boolean checkChecksum(ParsableByteArray scratch, int frameStartPosition) {
    // The byte at the current position is the stored CRC, so this must run after every other
    // header field has been consumed.
    int frameCrc = scratch.readUnsignedByte();

    int readPosition = scratch.getPosition();
    // The range stops at readPosition - 1, which is the offset of the CRC byte just read. The
    // initial value is 0.
    int crc = MathUtils.calculateCrc(scratch.getData(),
        /* start= */ frameStartPosition,
        /* end= */ readPosition - 1,
        /* initialValue= */ 0);

    return frameCrc == crc;
  }

  /**
   * Reads a frame sample number or a block index from the given {@link ParsableByteArray}. The
   * value is read as a UTF-8 coded number; for a fixed block size it is a block index, which is
   * multiplied by the maximum block size.
   *
   * @param source from which to read the value.
   * @param streamMetadata that was used to encode the value.
   * @param isBlockSizeVariable whether the stream the value was read from has a variable block size.
   * @param result holder in which to store the result.
   * @return whether the read was successful.
   */
  private static boolean readValue(ParsableByteArray source, FlacStreamParameters streamMetadata,
      boolean isBlockSizeVariable, LongHolder result) {
    long value;
    try {
      // A malformed coded number makes the read fail instead of throwing.
      value = source.readUtf8EncodedLong();
    } catch (NumberFormatException ignored) {
      return false;
    }
    // A block index becomes a sample number: index 10 with a maximum block size of 4096 gives
    // 40960.
    if (!isBlockSizeVariable) {
      value *= streamMetadata.maxBlockSize;
    }
    result.value = value;
    return true;
  }

  /**
   * Reads a frame at the current peek position in the given {@link ExtractorInput} and checks it
   * against the given {@link FlacStreamParameters}.
   *
   * @param extractorInput at a given frame.
   * @param streamMetadata used to check whether the current frame is valid.
   * @param frameStartMarker identifies the start of the frame.
   * @param sampleNumberHolder into which the sample number will be set if the frame is valid.
   * @return true if the frame is valid and has the given start marker.
   * @throws IOException if an error occurs reading from the input.
   */
  public static boolean readFrame(
      ExtractorInput extractorInput, FlacStreamParameters streamMetadata, int frameStartMarker,
      LongHolder sampleNumberHolder) throws IOException {
    // Remembered so the peek position can be put back here on every exit.
    long startPosition = extractorInput.getPeekPosition();

    byte frameStartPeekAmount = 2;
    byte[] buffer = new byte[frameStartPeekAmount];
    extractorInput.peekFully(buffer, 0, frameStartPeekAmount);

    // Compares the two peeked bytes as one big-endian 16-bit value, so bytes 0x12 and 0x34 give
    // 0x1234.
    if ((((buffer[0] & 0xFF) << 8) | (buffer[1] & 0xFF)) != frameStartMarker) {
      // Frame is invalid, reset peek position and return.
      extractorInput.resetPeekPosition();
      // Moves back to the starting peek position, measured from the read position, so the caller
      // sees no change.
      extractorInput.advancePeekPosition((int) (startPosition - extractorInput.getPosition()));
      return false;
    }
    // One buffer holds the whole header. The marker bytes already peeked are copied to its front
    // so checkHeader can parse from offset 0.
    int maxHeaderSize = 16;
    ParsableByteArray scratch = new ParsableByteArray(maxHeaderSize);
    System.arraycopy(buffer, 0, scratch.getData(), 0, frameStartPeekAmount);
    scratch.setLimit(
        InputReadUtil.readUpTo(extractorInput, scratch.getData(), frameStartPeekAmount,
            maxHeaderSize - frameStartPeekAmount));
    // The peek position is restored before the check, so it is unchanged whether or not the header
    // is valid.
    extractorInput.resetPeekPosition();
    extractorInput.advancePeekPosition((int) (startPosition - extractorInput.getPosition()));
    return checkHeader(scratch, streamMetadata, frameStartMarker, sampleNumberHolder);
  }
}
