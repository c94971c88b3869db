/*
 * Demultiplexes an MPEG program stream. read is called repeatedly, and each call does one of three
 * things: reads the duration, drives a pending binary-search seek, or consumes the next start
 * code. Pack and system headers are skipped. Each PES packet is routed by stream id to a
 * PesReader, which strips the PES header, converts its timestamps through the shared
 * timestampAdjuster and passes the payload to an AC3, MPEG audio or MPEG video reader. setOutput
 * must be called before read, and the seek map is published once. New streams are picked up only
 * until a search window is passed.
 */
package unnamed;

import android.util.SparseArray;

import java.io.IOException;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class PsExtractor2 implements Extractor {

  public static final MediaSourceResolver FACTORY = DefaultUriRouter.INSTANCE;
  /**
   * Peek position past which no new streams are registered when audio and video have not both been
   * found: 1048576 bytes, that is 1 MiB.
   */
  private static final long MAX_SEARCH_LENGTH = 1048576;
  /**
   * Once both audio and video are seen, new streams are still accepted for this many bytes past
   * the last detection position.
   */
  private static final int MAX_SYNC_BYTES = 8192;

  /**
   * Sentinel for an unknown time, compared against values from the duration reader and the
   * timestamp adjuster.
   */
  private static final long TIME_UNSET = -9223372036854775807L;
  private static final long LENGTH_UNSET = -1L;
  private static final int RESULT_CONTINUE = 0;
  private static final int RESULT_END_OF_INPUT = -1;

  /**
   * 32-bit start codes: the three-byte prefix 0x000001 followed by a code byte.
   */
  private static final int MPEG_PROGRAM_END_CODE = 0x000001B9;
  private static final int PACK_START_CODE = 0x000001BA;
  private static final int SYSTEM_HEADER_START_CODE = 0x000001BB;
  private static final int PRIVATE_STREAM_1 = 0xBD;
  private static final int AUDIO_STREAM = 0xC0;
  private static final int VIDEO_STREAM = 0xE0;

  /**
   * With these masks, ids 0xE0 to 0xEF count as video and ids 0xC0 to 0xDF count as audio.
   */
  private static final int VIDEO_STREAM_MASK = 0xF0;
  private static final int AUDIO_STREAM_MASK = 0xE0;

  private final StreamInfo timestampAdjuster;
  /**
   * Shared buffer for peeked start codes, headers and whole PES packets. read grows it with
   * reserve when a packet is larger.
   */
  private final ParsableByteArray scratch;

  /**
   * PES readers keyed by stream id. An id with no recognized reader type is never stored, so its
   * packets are skipped every time.
   */
  private final SparseArray<PesReader> readers;
  private final DurationReader durationReader;

  private PsSeeker binarySearcher;

  private boolean hasAudio;
  private boolean hasVideo;
  /**
   * Peek position at which the most recent new audio or video stream was found.
   */
  private long detectionPosition;

  /**
   * Set once the search window is passed. After that no new readers are created and the window is
   * not checked again.
   */
  private boolean bufferOverflowed;
  /**
   * Makes maybeOutputSeekMap bind a seek map only once.
   */
  private boolean foundAllTracks;

  private NoOpCallback output;

  public PsExtractor2() {
    this(new StreamInfo(0L));
  }

  public PsExtractor2(StreamInfo timestampAdjuster) {
    this.timestampAdjuster = timestampAdjuster;
    this.scratch = new ParsableByteArray(4096);
    readers = new SparseArray<>();
    durationReader = new DurationReader();
  }

  /**
   * Each call returns a new array holding one new extractor.
   */
  private static Extractor[] createExtractorsArray() {
    return new Extractor[]{new PsExtractor2()
    };
  }

  public static Extractor[] createExtractors() {
    return createExtractorsArray();
  }

  @RequiresNonNull("output")
  private void maybeOutputSeekMap(long size) {
    // Runs on the first read that gets past duration reading. With a known duration a PsSeeker
    // supplies the seek map; otherwise the output gets an unseekable map carrying TIME_UNSET.
    if (!foundAllTracks) {
      foundAllTracks = true;
      if (durationReader.getDurationUs() != TIME_UNSET) {
        binarySearcher =
                new PsSeeker(
                        durationReader.getFirstTimestampUs(),
                        durationReader.getDurationUs(),
                        size);
        output.bind(binarySearcher.getSeekMap());
      } else {
        output.bind(new SeekMap.Unseekable(durationReader.getDurationUs()));
      }
    }
  }

  @Override
  public void seek(long position, long timeUs) {
    // Timestamps are rebased on timeUs in two cases: the adjuster has no timestamp yet, or its
    // last timestamp is known, nonzero and different from timeUs. A last timestamp of 0, or one
    // equal to timeUs, keeps the current base.
    boolean shouldResetTimestamps = timestampAdjuster.getTimestamp() == TIME_UNSET;
    if (!shouldResetTimestamps) {
      long lastTimestamp = timestampAdjuster.getLastTimestamp();
      shouldResetTimestamps =
              lastTimestamp != TIME_UNSET
              && lastTimestamp != 0
              && lastTimestamp != timeUs;
    }
    if (shouldResetTimestamps) {
      timestampAdjuster.setFirstTimestamp(timeUs);
    }
    // A pending binary search is retargeted to timeUs, and every PES reader drops its partial
    // state.
    if (binarySearcher != null) {
      binarySearcher.setTargetTimestamp(timeUs);
    }
    for (int i = 0; i < readers.size(); i++) {
      readers.valueAt(i).seek();
    }
  }

  @Override
  public void setOutput(NoOpCallback output) {
    this.output = output;
  }

  @Override
  public void release() {
    // Do nothing.
  }

  /**
   * @see Extractor#read(ExtractorInput, PositionHolder)
   */
  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    // Throws if setOutput has not been called yet.
    StateChecks.checkStateNotNull(output);

    long inputLength = input.getLength();
    boolean canReadDuration = inputLength != LENGTH_UNSET;
    // With a known input length, the duration is read first, over as many calls as the duration
    // reader needs, before any packet is parsed.
    if (canReadDuration && !durationReader.isFinished()) {
      return durationReader.read(input, seekPosition);
    }

    maybeOutputSeekMap(inputLength);

    if (binarySearcher != null && binarySearcher.isSeeking()) {
      return binarySearcher.process(input, seekPosition);
    }

    input.resetPeekPosition();
    final int SYNC_BYTES = 4;
    // Bytes left after the read position; fewer than the 4 bytes of a start code ends the stream.
    // With an unknown length this check is skipped and the peek below decides.
    final long searchedBytes = inputLength != LENGTH_UNSET ? inputLength - input.getPosition() : LENGTH_UNSET;
    if (searchedBytes != LENGTH_UNSET && searchedBytes < SYNC_BYTES) {
      return RESULT_END_OF_INPUT;
    }

    // A false result from the peek ends the stream.
    if (!input.tryPeekFully(scratch.getData(), 0, SYNC_BYTES, true)) {
      return RESULT_END_OF_INPUT;
    }

    scratch.setPosition(0);
    int nextStartCode = scratch.readInt();
    if (nextStartCode == MPEG_PROGRAM_END_CODE) {
      return RESULT_END_OF_INPUT;
    } else if (nextStartCode == PACK_START_CODE) {
      // Skip pack header.
      input.peekFully(scratch.getData(), 0, 10);

      scratch.setPosition(9);
      // The 10 bytes peeked after the code put header byte 13 at index 9. Its low three bits give
      // the stuffing length, so the pack header spans 14 plus 0 to 7 bytes. For example, a byte
      // ending in binary 101 skips 19 bytes.
      final int packStuffingLength = 14 + (scratch.readUnsignedByte() & 7);
      input.skipFully(packStuffingLength);
      return RESULT_CONTINUE;
    } else if (nextStartCode == SYSTEM_HEADER_START_CODE) {
      // Skip system header.
      input.peekFully(scratch.getData(), 0, 2);
      scratch.setPosition(0);
      // The two bytes after the code hold the header length, and the 6 covers the four code bytes
      // and the two length bytes. A length field of 12 skips 18 bytes.
      final int systemHeaderLength = scratch.readUnsignedShort() + 6;
      input.skipFully(systemHeaderLength);
      return RESULT_CONTINUE;
    } else if ((nextStartCode >> 8) != 1) {
      input.skipFully(1);
      return RESULT_CONTINUE;
    } else {
      // PES packet.
      int streamId = nextStartCode & 0xFF;

      PesReader reader = readers.get(streamId);
      // Until the window is passed, the first packet of each unseen stream id may create a reader
      // for a recognized type.
      if (!bufferOverflowed) {
        if (reader == null) {
          ElementaryStreamReader elementaryStreamReader = null;
          if (streamId == PRIVATE_STREAM_1) {
            // AC3
            elementaryStreamReader = new Ac3Reader();
            hasAudio = true;
            detectionPosition = input.getPeekPosition();
          } else if ((streamId & AUDIO_STREAM_MASK) == AUDIO_STREAM) {
            // MPEG audio
            elementaryStreamReader = new Mpeg1AudioReader();
            hasAudio = true;
            detectionPosition = input.getPeekPosition();
          } else if ((streamId & VIDEO_STREAM_MASK) == VIDEO_STREAM) {
            // MPEG video
            elementaryStreamReader = new Mpeg2VideoReader();
            hasVideo = true;
            detectionPosition = input.getPeekPosition();
          }
          if (elementaryStreamReader != null) {
            Delivery.IdGenerator idGenerator = new Delivery.IdGenerator(streamId, 256);
            elementaryStreamReader.createTracks(output, idGenerator);
            reader = new PesReader(elementaryStreamReader, timestampAdjuster);
            readers.put(streamId, reader);
          }
        }

        // The search window is 8192 bytes past the last detection once both audio and video are
        // found, otherwise peek position 1048576. For example, a detection at 5000 gives a limit
        // of 13192.
        final long length = (hasAudio && hasVideo) ? detectionPosition + MAX_SYNC_BYTES : MAX_SEARCH_LENGTH;
        if (input.getPeekPosition() > length) {
          bufferOverflowed = true;
          output.reset();
        }
      }

      input.peekFully(scratch.getData(), 0, 2);
      scratch.setPosition(0);
      // The packet length field plus the 6 bytes of start code and length, so the whole packet is
      // read or skipped at once.
      final int pesPacketLength = scratch.readUnsignedShort() + 6;
      if (reader == null) {
        // Packets of unrecognized stream ids, and of ids first seen after the window, are skipped
        // whole.
        input.skipFully(pesPacketLength);
      } else {
        scratch.reserve(pesPacketLength);
        input.readFully(scratch.getData(), 0, pesPacketLength);
        // Position 6 skips the start code and length, so the reader starts at the PES header.
        scratch.setPosition(6);
        reader.consume(scratch);
        scratch.trim(scratch.bytesLeft());
      }
      return RESULT_CONTINUE;
    }
  }
  /**
   * @see Extractor#sniff(ExtractorInput)
   */
  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    // Accepts only input that starts with a pack start code whose fixed marker bits in bytes 4, 6,
    // 8, 9 and 12 match, and whose stuffing is followed by another 0x000001 prefix. The 14 bytes
    // cover the code and the 10 pack-header bytes.
    byte[] header = new byte[14];
    input.peekFully(header, 0, header.length);
    int firstInt = ((header[0] & 0xFF) << 24)
            | ((header[1] & 0xFF) << 16)
            | ((header[2] & 0xFF) << 8)
            | ((header[3] & 0xFF));
    if (PACK_START_CODE != firstInt) {
      return false;
    }
    if ((header[4] & 0xC4) != 0x44) {
      return false;
    }
    if ((header[6] & 0x4) != 0x4) {
      return false;
    }
    if ((header[8] & 0x4) != 0x4) {
      return false;
    }
    if ((header[9] & 0x1) != 0x1) {
      return false;
    }
    if ((header[12] & 0x3) != 0x3) {
      return false;
    }
    // The low three bits of byte 13 give the stuffing length; skipping it moves the peek to where
    // the next start code prefix must begin.
    int pack_stuffing_length = header[13] & 7;
    input.advancePeekPosition(pack_stuffing_length);
    input.peekFully(header, 0, 3);
    int start_code = ((header[0] & 0xFF) << 16) | ((header[1] & 0xFF) << 8) | (header[2] & 0xFF);
    return 0x000001 == start_code;
  }

  /**
   * Per-stream PES parser. consume reads the three fixed header bytes, then the optional header
   * data holding PTS and DTS, and passes the payload to the elementary reader between
   * packetStarted and packetFinished.
   */
  private static final class PesReader {

    private final ElementaryStreamReader reader;
    private final StreamInfo timestampAdjuster;
    private final BitReader bitReader;

    private boolean ptsFlag;
    private boolean dtsFlag;
    private int pesHeaderLength;

    /**
     * True once a DTS has been passed to the adjuster since the last seek; later DTS fields are
     * skipped.
     */
    private boolean dtsWritten;
    private long timeUs;

    public PesReader(ElementaryStreamReader reader, StreamInfo timestampAdjuster) {
      this.reader = reader;
      this.timestampAdjuster = timestampAdjuster;
      bitReader = new BitReader(new byte[64]);
    }

    /**
     * A 33-bit timestamp is stored as 3, 15 and 15 bits with marker bits between them. After a
     * 4-bit prefix, those groups are shifted by 30, 15 and 0. Without the PTS flag, timeUs stays
     * 0.
     */
    private void readTimestamps() {
      long timeUs = 0;
      if (ptsFlag) {
        bitReader.skipBits(4);
        long pts = (long) bitReader.readBits(3) << 30;
        bitReader.skipBits(1);
        pts |= (long) bitReader.readBits(15) << 15;
        bitReader.skipBits(1);
        pts |= bitReader.readBits(15);
        bitReader.skipBits(1);
        // Temporarily stash the PTS in timeUs.
        timeUs = pts;

        if (!dtsWritten && dtsFlag) {
          bitReader.skipBits(4);
          long dts = (long) bitReader.readBits(3) << 30;
          bitReader.skipBits(1);
          dts |= (long) bitReader.readBits(15) << 15;
          bitReader.skipBits(1);
          dts |= (long)bitReader.readBits(15);
          bitReader.skipBits(1);
          // Only the first DTS after a seek is passed to the adjuster, before the PTS, and its
          // result is not used.
          timestampAdjuster.adjustTsTimestamp(dts);

          dtsWritten = true;
        }

        timeUs = timestampAdjuster.adjustTsTimestamp(timeUs);
      }
      this.timeUs = timeUs;
    }

    private void parsePesHeader() {
      bitReader.skipBits(8); // Marker bits and flags preceding the PTS/DTS flags.
      ptsFlag = bitReader.readBit();
      dtsFlag = bitReader.readBit();
      bitReader.skipBits(6); // ESCR_flag, ES_rate_flag, DSM_trick_mode_flag, additional_copy_info_flag, PES_CRC_flag, PES_extension_flag.
      pesHeaderLength = bitReader.readBits(8); // PES_header_data_length.
    }

    /**
     * Resets the reader state after a seek.
     */
    public void seek() {
      dtsWritten = false;
      reader.seek();
    }

    public void consume(ParsableByteArray data) throws RequestException {
      // The three fixed bytes after the length hold the flags and the header data length.
      data.readBytes(bitReader.data, 0, 3);
      bitReader.setPosition(0);
      parsePesHeader();
      // Reads exactly pesHeaderLength bytes, so data is then positioned at the payload start.
      data.readBytes(bitReader.data, 0, pesHeaderLength);
      bitReader.setPosition(0);
      readTimestamps();
      reader.packetStarted(timeUs, 4);
      reader.consume(data);
      reader.packetFinished();
    }
  }
}
