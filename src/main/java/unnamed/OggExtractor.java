/*
 * Reads FLAC audio carried in Ogg pages. readSetupHeaders takes the first packet as the stream
 * header, a later type-3 metadata packet adds a seek table and an OggSeekMap, and the first audio
 * packet ends setup and hands that map to the callback. readGranulePosition then reports a block
 * size for audio packets, and a seek reset drops the stream info and map so headers are parsed
 * again.
 */
package unnamed;

import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

final class OggExtractor extends SeekingExtractorBase {

  private FlacStreamInfo streamDecoder;
  private OggSeekMap seekMap;

  public static boolean sniff(ParsableByteArray input) {
    // Needs five bytes: a 0x7F byte and then four bytes read little-endian and compared with a
    // fixed constant; these reads advance the array's position.
    return input.bytesLeft() >= 5
        && input.readUnsignedByte() == 0x7F
        && input.readLittleEndianUnsignedInt() == Integer.reverseBytes(0x464C4143);
  }

  @Override
  protected void resetState(boolean seek) {
    super.resetState(seek);
    if (seek) {
      streamDecoder = null;
      seekMap = null;
    }
  }

  @EnsuresNonNullIf(expression = "#3.format", result = false)
  @Override
  protected boolean readSetupHeaders(
      ParsableByteArray data, long granule, SeekingExtractorBase.SetupData callback) {
    byte[] data2 = data.getData();
    if (streamDecoder == null) {
      // The stream info is parsed from offset 17 and the media format from byte 9 up to the limit;
      // returning true asks for more setup packets.
      streamDecoder = new FlacStreamInfo(data2, 17);
      callback.format =
          streamDecoder.createMediaFormat(
              Arrays.copyOfRange(data2, 9, data.limit()),
              null);

      return true;
    }

    // The low seven bits of the first byte give the metadata block type.
    int type = data2[0] & 0x7F;
    if (type == 3) {
      FlacStreamInfo.SeekTable seekTable = FlacMetadataReader.parseSeekTable(data);
      streamDecoder = streamDecoder.withSeekTable(seekTable);
      seekMap = new OggSeekMap(streamDecoder, seekTable);
      return true;
    }

    // If we have reached the first audio packet, then we can initialize the seeker.
    if (isAudioPacket(data2)) {
      // Without a seek table no seeker is set; returning false ends setup, and format must already
      // have been set by the first packet.
      if (seekMap != null) {
        seekMap.setGranule(granule);
        callback.seeker = seekMap;
      }
      Preconditions.checkNotNull(callback.format);
      return false;
    }

    return true;
  }

  private static boolean isAudioPacket(byte[] data) {
    // A first byte of 0xFF, which is -1 as a signed byte, marks an audio packet.
    return data[0] == -1;
  }

  @Override
  protected long readGranulePosition(ParsableByteArray data) {
    if (!isAudioPacket(data.getData())) {
      // Non-audio packets report -1.
      return -1;
    } else {
      return readPacketDuration(data);
    }
  }

  private int readPacketDuration(ParsableByteArray data) {
    int blockSize = 0;
    byte[] buffer = data.getData();
    // The upper four bits of the third byte select how the block size is coded; for modes 6 and 7
    // four bytes and a variable-length field are skipped first. The position is reset to 0
    // afterwards so the packet can be read again from its start.
    int mode = (buffer[2] & 0xFF) >> 4;
    if (mode == 6 || mode == 7) {
      data.skipBytes(4);
      data.skipVariableLength();
    }
    blockSize = FrameHeaderReader.blockSizeFor(data, mode);
    data.setPosition(0);
    return blockSize;
  }

  private static final class OggSeekMap implements RecordSource {

    private FlacStreamInfo setup;
    private FlacStreamInfo.SeekTable pageInfo;

    private long currentGranule;
    private long pendingGranule;

    public OggSeekMap(FlacStreamInfo setup, FlacStreamInfo.SeekTable pageInfo) {
      this.setup = setup;
      this.pageInfo = pageInfo;

      // -1 marks both granules as unset.
      currentGranule = -1;
      pendingGranule = -1;
    }

    /**
     * Mark a timestamp for later reading offset
     *
     * @param value The value that has been seek to.
     */
    @Override
    public void seekTo(long value) {
      long[] timeUs = pageInfo.timeUs;
      // The entry that binarySearchFloor finds in timeUs becomes the pending granule returned by
      // the next read.
      int index = MathUtil.binarySearchFloor(timeUs, value, true, true);
      pendingGranule = timeUs[index];
    }

    public void setGranule(long currentGranule) {
      this.currentGranule = currentGranule;
    }

    @Override
    public long read(ExtractorInput input) {
      // A pending value is handed out once and then cleared; for example pending 1000 yields
      // -1002, and with nothing pending read returns -1.
      long value = pendingGranule;
      if (value >= 0) {
        pendingGranule = -1;
        // A pending position is handed out once, encoded as -(position + 2).
        value = -(value + 2);
        return value;
      } else {
        return -1;
      }
    }

    @Override
    public Loader getMetadata() {
      // Throws until setGranule has run, which readSetupHeaders does when the first audio packet
      // arrives.
      Preconditions.checkState(currentGranule != -1);
      return new SegmentSeekMap(setup, currentGranule);
    }
  }
  ;
}
