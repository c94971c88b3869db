/*
 * Splits an H.264 byte stream into NAL units and turns them into samples for a SampleWriter.
 * consume writes each chunk to the track output, then scans it for unit starts. Bytes between
 * starts go to the SPS, PPS and SEI buffers and to SampleReader, and each start first ends the
 * open unit (processPacket) and then opens the next (feedSampleReader). The first complete SPS/PPS
 * pair sets the output format, SEI units go to the TimestampAdjuster, and SampleReader parses
 * slice headers to find sample boundaries and key frames. createTracks must run before consume,
 * and setPacketInfo supplies the time and random-access flag for the units that follow.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/** Parses a continuous H264 byte stream and extracts individual frames. */
public final class H264Reader implements ElementaryStreamReader {

  private final boolean allowAuxiliaryKeyFrames;
  private final boolean enableSeiSearch;
  private final TimestampAdjuster timestampAdjuster;
  /**
   * Passed to every findNalUnit call and cleared only on reset, so scan state carries from one
   * consume call to the next.
   */
  private final boolean[] prefixFlags;
  /**
   * Collects type-7 (SPS) units; the next two buffers take type 8 (PPS) and type 6 (SEI).
   */
  private final NalUnitBuffer sps;
  private final NalUnitBuffer pps;
  /**
   * Its completed units are unescaped into seiBuffer and handed to timestampAdjuster in
   * processPacket.
   */
  private final NalUnitBuffer unused;
  /**
   * Reused view over the unescaped SEI bytes, reset for each completed SEI unit.
   */
  private final ParsableByteArray seiBuffer;
  private SampleReader sampleReader;
  /**
   * Time given to units started from now on; -9223372036854775807L marks it unknown, and
   * outputSample writes nothing for a sample starting with that value.
   */
  private long sampleTimeUs;
  /**
   * Total bytes consumed since the last reset, counted for the whole chunk before it is scanned;
   * unit start offsets are derived from it.
   */
  private long position;
  /**
   * Set by setPacketInfo and kept until checkKeyFrame reports a key frame; when useAuxiliaryPps is
   * off it lets type-1 slices count as key frames.
   */
  private boolean hasRandomAccess;
  private SampleWriter trackOutput;
  private String formatId;
  /**
   * Once true, the SPS/PPS buffers are fed only while sampleReader.isAvcEnabled() holds.
   */
  private boolean outputFormatSet;

  public H264Reader(
      TimestampAdjuster timestampAdjuster,
      boolean allowAuxiliaryKeyFrames,
      boolean enableSeiSearch) {
    this.timestampAdjuster = timestampAdjuster;
    this.allowAuxiliaryKeyFrames = allowAuxiliaryKeyFrames;
    this.enableSeiSearch = enableSeiSearch;
    prefixFlags = new boolean[3];
    sps = new NalUnitBuffer(7, 128);
    pps = new NalUnitBuffer(8, 128);
    unused = new NalUnitBuffer(6, 128);
    sampleTimeUs = -9223372036854775807L;
    seiBuffer = new ParsableByteArray();
  }

  /**
   * Returns to the start-of-stream scan state; outputFormatSet, formatId and the SPS/PPS maps
   * already held by sampleReader are kept, so the format is not built again.
   */
  @Override
  public void reset() {
    position = 0;
    hasRandomAccess = false;
    sampleTimeUs = -9223372036854775807L;
    NalUtil.clearPrefixFlags(prefixFlags);
    sps.reset();
    pps.reset();
    unused.reset();
    // sampleReader stays null until createTracks.
    if (sampleReader != null) {
      sampleReader.resetSlices();
    }
  }

  @Override
  public void seek() {
    // Do nothing.
  }

  @Override
  public void setPacketInfo(long timeUs, int packetFlags) {
    // The unknown-time value keeps the previous time instead of overwriting it.
    if (timeUs != -9223372036854775807L) {
      sampleTimeUs = timeUs;
    }
    // The bit with value 2 sets random access; the OR keeps it set until checkKeyFrame clears it.
    hasRandomAccess |= (packetFlags & 2) != 0;
  }

  @Override
  public void consume(ParsableByteArray data) {
    // Requires createTracks to have set trackOutput and sampleReader.
    ensureOutputs();
    int offset = data.getPosition();
    int limit = data.getLimit();
    byte[] dataArray = data.getData();

    // Append the data to the buffer.
    position += data.bytesLeft();
    // The whole chunk is counted and written before scanning, so unit positions and sample offsets
    // are measured from the end of this chunk.
    trackOutput.appendFrom(data, data.bytesLeft());

    // Scan the appended data, processing NAL units as they are encountered
    while (true) {
      // Find the start of the next NAL unit.
      int nalUnitOffset = NalUtil.findNalUnit(dataArray, offset, limit, prefixFlags);

      // With no further unit start, the remaining bytes belong to the open unit and stay buffered
      // for the next call.
      if (nalUnitOffset == limit) {
        // We've scanned to the end of the data without finding the start of another NAL unit.
        appendNalData(dataArray, offset, limit);
        return;
      }

      int nalUnitType = NalUtil.getNalUnitType(dataArray, nalUnitOffset);
      int lengthToNalUnit = nalUnitOffset - offset;
      // Bytes before the found start belong to the unit about to be ended, so they are appended
      // before it ends.
      if (lengthToNalUnit > 0) {
        appendNalData(dataArray, offset, nalUnitOffset);
      }
      int bufferedBytes = limit - nalUnitOffset;
      // Stream offset of the found start: with position 1000 after the chunk, limit 200 and the
      // start at 150, bufferedBytes is 50 and absolutePosition is 950.
      long absolutePosition = position - bufferedBytes;
      // Process the NAL unit.
      int nalUnitBytesRead = lengthToNalUnit < 0 ? -lengthToNalUnit : 0;
      // Ending must come before starting, because processPacket reads sampleReader's state for the
      // unit that just ended.
      processPacket(absolutePosition, bufferedBytes, nalUnitBytesRead, sampleTimeUs);
      // Indicate the start of the next NAL unit.
      feedSampleReader(absolutePosition, nalUnitType, sampleTimeUs);
      // Continue three bytes past the found start so the same start is not found again.
      offset = nalUnitOffset + 3;
    }
  }

  @Override
  public void createTracks(NoOpCallback extractorOutput, Delivery.IdGenerator idGenerator) {
    idGenerator.generateNewId2();
    formatId = idGenerator.getIdString();
    this.trackOutput = extractorOutput.allocate(idGenerator.getId(), 2);
    // By argument order, allowAuxiliaryKeyFrames becomes SampleReader's useAuxiliaryPps and
    // enableSeiSearch its detectKeyFrame.
    sampleReader = new SampleReader(trackOutput, allowAuxiliaryKeyFrames, enableSeiSearch);
    timestampAdjuster.createTracks(extractorOutput, idGenerator);
  }


  @RequiresNonNull({"output", "sampleReader"})
  private void processPacket(
      long position, int bytesWrittenPastPosition, int discardPadding, long pesTimeUs) {
    // position is where the next unit starts, and bytesWrittenPastPosition is how many written
    // bytes follow it.
    if (!outputFormatSet || sampleReader.isAvcEnabled()) {
      sps.endNalUnit(discardPadding);
      pps.endNalUnit(discardPadding);
      if (!outputFormatSet) {
          // The format is built only when both parameter sets are complete; the pair becomes the
          // init data in SPS, PPS order, each copied up to nalLength.
          if (sps.isCompleted() && pps.isCompleted()) {
            List<byte[]> initializationData = new ArrayList<>();
            initializationData.add(Arrays.copyOf(sps.nalData, sps.nalLength));
            initializationData.add(Arrays.copyOf(pps.nalData, pps.nalLength));
            NalUtil.SpsData spsData =
                NalUtil.parseSpsNalUnit(sps.nalData, 3, sps.nalLength);
            NalUtil.PpsData ppsData =
                NalUtil.parsePpsNalUnit(pps.nalData, 3, pps.nalLength);
            // The codec string is derived from the SPS profile, constraint flags and level.
            String codecs =
                CodecUtil.buildAvcCodecString(
                    spsData.profileIdc, spsData.constraintsFlags, spsData.levelIdc);
            trackOutput.setFormat(
                new Format.Builder()
                    .setId(formatId)
                    .setSampleMimeType("video/avc")
                    .setCodecs(codecs)
                    .setWidth(spsData.width)
                    .setHeight(spsData.height)
                    .setPixelWidthHeightRatio(spsData.pixelWidthHeightRatio)
                    .setInitData(initializationData)
                    .build());
            outputFormatSet = true;
            // Both sets are stored so that later slice headers can find their PPS and SPS by id.
            sampleReader.putSps(spsData);
            sampleReader.putPps(ppsData);
            // Resetting lets each buffer collect the next SPS or PPS.
            sps.reset();
            pps.reset();
          }

      } else {
        // When both are complete, only the SPS is handled in this call.
        if (sps.isCompleted()) {
          NalUtil.SpsData spsData =
              NalUtil.parseSpsNalUnit(sps.nalData, 3, sps.nalLength);
          sampleReader.putSps(spsData);
          sps.reset();
        } else if (pps.isCompleted()) {
          NalUtil.PpsData ppsData =
              NalUtil.parsePpsNalUnit(pps.nalData, 3, pps.nalLength);
          sampleReader.putPps(ppsData);
          pps.reset();
        }
      }
    }

    // Taken only when the SEI buffer reports a finished unit; unescapeStream shortens it in place,
    // and the returned length bounds seiBuffer.
    if (unused.endNalUnit(discardPadding)) {
      int unescapedLength = NalUtil.unescapeStream(unused.nalData, unused.nalLength);
      seiBuffer.reset(unused.nalData, unescapedLength);
      seiBuffer.skipBytes(4); // NAL prefix and nal_unit() tag.
      timestampAdjuster.appendSei(pesTimeUs, seiBuffer);
    }
    // A true result means the ended unit is a key frame, which uses up the pending random-access
    // flag.
    if (sampleReader.checkKeyFrame(position, bytesWrittenPastPosition, outputFormatSet, hasRandomAccess)) {
      hasRandomAccess = false;
    }
  }

  @RequiresNonNull("sampleReader")
  private void feedSampleReader(long position, int nalUnitType, long pesTimeUs) {
    if (!outputFormatSet || sampleReader.isAvcEnabled()) {
      sps.startNalUnit(nalUnitType);
      pps.startNalUnit(nalUnitType);
    }
    unused.startNalUnit(nalUnitType);
    sampleReader.startNalUnit(position, nalUnitType, pesTimeUs);
  }

  @RequiresNonNull("sampleReader")
  private void appendNalData(byte[] data, int offset, int limit) {
    if (!outputFormatSet || sampleReader.isAvcEnabled()) {
      sps.appendData(data, offset, limit);
      pps.appendData(data, offset, limit);
    }
    unused.appendData(data, offset, limit);
    sampleReader.appendData(data, offset, limit);
  }

  @EnsuresNonNull({"output", "sampleReader"})
  private void ensureOutputs() {
    Assertions.checkStateNotNull(trackOutput);
    MathUtils.castNonNull(sampleReader);
  }

  /** Reads H.264 samples from an input, and writes them to an output. */
  private static final class SampleReader {

    /**
     * When true, headers of types 1, 2 and 5 are fully parsed, and a change between consecutive
     * headers marks a sample boundary.
     */
    private final boolean detectKeyFrame;
    /**
     * When true, type-1 headers are read and their slice type decides key frames instead of
     * hasRandomAccess.
     */
    private final boolean useAuxiliaryPps;
    private final SampleWriter trackOutput;
    /**
     * SPS and PPS data keyed by their ids, filled by putSps/putPps and read while parsing slice
     * headers.
     */
    private final SparseArray<NalUtil.SpsData> spsArray;
    private final SparseArray<NalUtil.PpsData> ppsArray;
    private final BitReader2 bitReader;

    /**
     * Key-frame state of the sample being collected; cleared at each boundary and OR-ed with each
     * ended unit.
     */
    private boolean isKeyFrame;
    /**
     * Start offset of the most recently started unit; nalUnitType and sampleTimeUs likewise
     * describe that unit.
     */
    private long nalPosition;
    private int bufferLength;
    private long sampleTimeUs;
    private int nalUnitType;
    /**
     * Header of the slice before the newest; previousSlice holds the newest. The two objects swap
     * in startNalUnit instead of allocating new ones.
     */
    private SliceHeader currentSlice;
    private long firstSampleTimeUs;
    /**
     * Start offset of the sample being collected; it and firstSampleTimeUs are written out at the
     * next boundary.
     */
    private long segmentStartPosition;
    /**
     * True while the newest slice header is still being collected; cleared once it is parsed or
     * abandoned.
     */
    private boolean waitingForKeyFrame;
    private SliceHeader previousSlice;
    /**
     * Set at the first boundary; no sample is written before one boundary has been seen.
     */
    private boolean hasSeenKeyFrame;
    /**
     * Holds the open unit's bytes from its start and grows as needed.
     */
    private byte[] scratchBuffer;

    /** Creates a new instance. */
    public SampleReader(
        SampleWriter trackOutput,
        boolean useAuxiliaryPps,
        boolean detectKeyFrame) {
      this.trackOutput = trackOutput;
      this.useAuxiliaryPps = useAuxiliaryPps;
      this.detectKeyFrame = detectKeyFrame;
      spsArray = new SparseArray<>();
      ppsArray = new SparseArray<>();
      currentSlice = new SliceHeader();
      previousSlice = new SliceHeader();
      scratchBuffer = new byte[128];
      bitReader = new BitReader2(scratchBuffer, 0, 0);
      resetSlices();
    }

    public void putSps(NalUtil.SpsData spsData) {
      spsArray.append(spsData.seqParameterSetId, spsData);
    }

    public void putPps(NalUtil.PpsData ppsData) {
      ppsArray.append(ppsData.picParameterSetId, ppsData);
    }

    public boolean isAvcEnabled() {
      return detectKeyFrame;
    }

    public void resetSlices() {
      waitingForKeyFrame = false;
      hasSeenKeyFrame = false;
      previousSlice.clear();
    }

    public void startNalUnit(long position, int type, long pesTimeUs) {
      nalUnitType = type;
      sampleTimeUs = pesTimeUs;
      nalPosition = position;

      // Only the slice types chosen by the flags get a header parsed: the last header becomes
      // currentSlice, and the older object is cleared to take the new one.
      if ((useAuxiliaryPps && nalUnitType == 1)
          || (detectKeyFrame && (nalUnitType == 5 || nalUnitType == 1 || nalUnitType == 2))) {
        SliceHeader firstSlice = currentSlice;
        currentSlice = previousSlice;
        previousSlice = firstSlice;
        firstSlice.clear();
        bufferLength = 0;
        waitingForKeyFrame = true;
      }
    }

    public void appendData(byte[] data, int offset, int limit) {
      // Bytes arriving after the header is parsed, or for units of other types, are ignored.
      if (!waitingForKeyFrame) {
        return;
      }
      int readLength = limit - offset;
      if (scratchBuffer.length < bufferLength + readLength) {
        // Grows to twice the needed size: 100 buffered bytes plus 60 new ones on a 128-byte array
        // give a 320-byte array.
        scratchBuffer = Arrays.copyOf(scratchBuffer, (bufferLength + readLength) * 2);
      }
      System.arraycopy(data, offset, scratchBuffer, bufferLength, readLength);
      bufferLength += readLength;
      // Parsing restarts from byte 0 over everything buffered; each early return below leaves
      // waitingForKeyFrame set, so the next chunk retries with more bytes.
      bitReader.reset(scratchBuffer, 0, bufferLength);
      if (!bitReader.canReadBits(8)) {
        return;
      }

      bitReader.advanceBit(); // forbidden_zero_bit
      int nalRefIdc = bitReader.readBits(2);
      bitReader.skipBits(5); // nal_unit_type

      if (!bitReader.canReadExpGolomb()) {
        return;
      }
      bitReader.readUnsignedExpGolomb(); // first_mb_in_slice
      if (!bitReader.canReadExpGolomb()) {
        return;
      }
        int sliceType = bitReader.readUnsignedExpGolomb();
      // Without detectKeyFrame only the slice type is kept; filled stays false, so differsFrom
      // reports no change and only type-9 units mark boundaries.
      if (!detectKeyFrame) {
        waitingForKeyFrame = false;
          previousSlice.setSliceType(sliceType);
          return;
      }
      if (!bitReader.canReadExpGolomb()) {
        return;
      }
        int picParameterSetId = bitReader.readUnsignedExpGolomb();
      if (ppsArray.indexOfKey(picParameterSetId) < 0) {
        // We have not seen the referenced PPS yet, so don't start a new slice.
        waitingForKeyFrame = false;
        return;
      }
      NalUtil.PpsData pps = ppsArray.get(picParameterSetId);
      // The SPS is found through the PPS's seqParameterSetId.
      NalUtil.SpsData sps = spsArray.get(pps.seqParameterSetId);
      if (sps.separateColorPlaneFlag) {
        if (!bitReader.canReadBits(2)) {
          return;
        }
        bitReader.skipBits(2); // color_plane_id
      }
      if (!bitReader.canReadBits(sps.frameNumLength)) {
        return;
      }
        int frameNum = bitReader.readBits(sps.frameNumLength);
      boolean fieldPicFlag = false;
      boolean bottomFieldFlagPresent = false;
      boolean bottomFieldFlag = false;
      if (!sps.frameMbsOnlyFlag) {
        // frame_mbs_only_flag == 0
        if (!bitReader.canReadBits(1)) {
          return;
        }
          fieldPicFlag = bitReader.readBit();
          if (fieldPicFlag) { // field_pic_flag
          if (!bitReader.canReadBits(1)) {
            return;
          }
            bottomFieldFlag = bitReader.readBit();
          bottomFieldFlagPresent = true;
        }
      }
      // Only type-5 units carry idr_pic_id.
      boolean idrPicFlag = nalUnitType == 5;
      int idrPicId = 0;
      if (idrPicFlag) {
        if (!bitReader.canReadExpGolomb()) {
          return;
        }
          idrPicId = bitReader.readUnsignedExpGolomb();
      }

      int picOrderCntLsb = 0;
      int deltaPicOrderCntBottom = 0;
      int deltaPicOrderCntZero = 0;
      int deltaPicOrderCntOne = 0;
      // Which picture-order fields follow depends on the SPS picture order count type; fields that
      // are not read stay 0.
      if (sps.picOrderCountType == 0) {
        if (!bitReader.canReadBits(sps.picOrderCntLsbLength)) {
          return;
        }
          picOrderCntLsb = bitReader.readBits(sps.picOrderCntLsbLength);
        if (pps.bottomFieldPicOrderInFramePresent && !fieldPicFlag) {
          if (!bitReader.canReadExpGolomb()) {
            return;
          }
            deltaPicOrderCntBottom = bitReader.readSignedExpGolomb();
        }
      } else if (sps.picOrderCountType == 1 && !sps.deltaPicOrderAlwaysZeroFlag) {
        if (!bitReader.canReadExpGolomb()) {
          return;
        }
          deltaPicOrderCntZero = bitReader.readSignedExpGolomb();
        if (pps.bottomFieldPicOrderInFramePresent && !fieldPicFlag) {
          if (!bitReader.canReadExpGolomb()) {
            return;
          }
            deltaPicOrderCntOne = bitReader.readSignedExpGolomb();
        }
      }
      // Stored into previousSlice, which after the swap holds the newest slice.
      previousSlice.setAll(
          sps,
          nalRefIdc,
          sliceType,
          frameNum,
          picParameterSetId,
          fieldPicFlag,
          bottomFieldFlagPresent,
          bottomFieldFlag,
          idrPicFlag,
          idrPicId,
          picOrderCntLsb,
          deltaPicOrderCntBottom,
          deltaPicOrderCntZero,
          deltaPicOrderCntOne);
      waitingForKeyFrame = false;
    }

    public boolean checkKeyFrame(
        long position,
        int offset,
        boolean hasOutputFormat,
        boolean hasRandomAccess) {
      // Check if this is the first VCL NAL unit in the current frame, which indicates the start of
      // a new sample. We can then write the metadata for the previous sample.
      if (nalUnitType == 9
          || (detectKeyFrame && previousSlice.differsFrom(currentSlice))) {
        if (hasOutputFormat && hasSeenKeyFrame) {
          // The previous sample ends where the ended unit starts; the offset counts bytes from
          // there to the end of written data: nalPosition 900, position 950 and 50 bytes past it
          // give 100.
          outputSample(offset + (int) (position - nalPosition));
        }
        segmentStartPosition = nalPosition;
        firstSampleTimeUs = sampleTimeUs;
        isKeyFrame = false;
        hasSeenKeyFrame = true;
      }

      // With useAuxiliaryPps the parsed slice type decides whether a type-1 unit is a key frame,
      // and otherwise the random-access flag does; type 5 always counts.
      boolean treatIFrameAsKeyFrame = useAuxiliaryPps ? previousSlice.isIdrPicture() : hasRandomAccess;
      isKeyFrame |=
          nalUnitType == 5 || (treatIFrameAsKeyFrame && nalUnitType == 1);
      return isKeyFrame;
    }

    private void outputSample(int offset) {
      if (firstSampleTimeUs == -9223372036854775807L) {
        // We don't know the start timestamp.
        return;
      }
      long sampleTimeUs = firstSampleTimeUs;
      // Flag 1 marks a key frame; size runs from the sample start to the start of the ended unit.
      int sampleFlags = isKeyFrame ? 1 : 0;
      int size = (int) (nalPosition - segmentStartPosition);
      trackOutput.writeSampleMetadata(sampleTimeUs, sampleFlags, size, offset, null);
    }

    /** Holds data for the current or previous slice, sufficient to detect frame boundaries. */
    private static final class SliceHeader {

      /**
       * Set only by setAll; an unfilled header never differs from another.
       */
      private boolean filled;
      private boolean hasSliceType;
      // Valid if hasSliceType is true.
      private int sliceType;
      private int frameNum;
      private int picParameterSetId;
      private boolean fieldPicFlag;
      private boolean bottomFieldFlag;
      private boolean hasBottomFieldFlag;
      private int nalRefIdc;
      private int picOrderCntLsb;
      private int deltaPicOrderCntBottom;
      private int deltaPicOrderCnt0;
      private int deltaPicOrderCnt1;
      private boolean idrPicFlag;
      private int idrPicId;
      private NalUtil.SpsData spsData;

      public void clear() {
        hasSliceType = false;
        filled = false;
      }

      public void setSliceType(int sliceType) {
        this.sliceType = sliceType;
        hasSliceType = true;
      }

      public void setAll(
          NalUtil.SpsData spsData,
          int nalRefIdc,
          int sliceType,
          int frameNum,
          int pps,
          boolean fieldPicFlag,
          boolean bottomFieldFlagPresent,
          boolean bottomFieldFlag,
          boolean idrPicFlag,
          int idrPicId,
          int picOrderCntLsb,
          int deltaPicOrderCntBottom,
          int deltaPicOrderCntZero,
          int deltaPicOrderCntOne) {
        this.spsData = spsData;
        this.nalRefIdc = nalRefIdc;
        this.sliceType = sliceType;
        this.frameNum = frameNum;
        this.picParameterSetId = pps;
        this.fieldPicFlag = fieldPicFlag;
        this.hasBottomFieldFlag = bottomFieldFlagPresent;
        this.bottomFieldFlag = bottomFieldFlag;
        this.idrPicFlag = idrPicFlag;
        this.idrPicId = idrPicId;
        this.picOrderCntLsb = picOrderCntLsb;
        this.deltaPicOrderCntBottom = deltaPicOrderCntBottom;
        this.deltaPicOrderCnt0 = deltaPicOrderCntZero;
        this.deltaPicOrderCnt1 = deltaPicOrderCntOne;
        filled = true;
        hasSliceType = true;
      }

      public boolean isIdrPicture() {
        return hasSliceType && (sliceType == 7 || sliceType == 2);
      }

      private boolean differsFrom(SliceHeader other) {
        // Reports a change only when this header is filled and the other is not, or when both are
        // filled and a field that separates pictures differs.
        if (filled) {
          if (!other.filled) {
            return true;
          }
          // Being filled implies setAll stored spsData.
          NalUtil.SpsData spsData = Assertions.checkStateNotNull(this.spsData);
          NalUtil.SpsData otherSpsData = Assertions.checkStateNotNull(other.spsData);

          // nal_ref_idc counts only when one side is zero and the other is not, and picture-order
          // fields are compared only when both SPS use the same type 0 or 1.
          return frameNum != other.frameNum
              || picParameterSetId != other.picParameterSetId
              || fieldPicFlag != other.fieldPicFlag
              || (hasBottomFieldFlag
              && other.hasBottomFieldFlag
              && bottomFieldFlag != other.bottomFieldFlag)
              || (nalRefIdc != other.nalRefIdc && (nalRefIdc == 0 || other.nalRefIdc == 0))
              || (spsData.picOrderCountType == 0
              && otherSpsData.picOrderCountType == 0
              && (picOrderCntLsb != other.picOrderCntLsb
              || deltaPicOrderCntBottom != other.deltaPicOrderCntBottom))
              || (spsData.picOrderCountType == 1
              && otherSpsData.picOrderCountType == 1
              && (deltaPicOrderCnt0 != other.deltaPicOrderCnt0
              || deltaPicOrderCnt1 != other.deltaPicOrderCnt1))
              || idrPicFlag != other.idrPicFlag
              || (idrPicFlag && other.idrPicFlag && idrPicId != other.idrPicId);
        }
        return false;
      }
    }
  }
}
