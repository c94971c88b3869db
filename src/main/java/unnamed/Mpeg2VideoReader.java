/*
 * Splits an MPEG-2 video elementary stream into samples. Every byte goes straight to the track
 * output, while a start-code scan finds frame boundaries and writes sample metadata for each
 * finished frame. The first sequence header, plus an extension if one follows, is captured in
 * SequenceHeaderBuffer and parsed into the track format and frame duration; no sample is written
 * before that. Each frame takes its time from packetStarted when one is given; otherwise the frame
 * duration is added to the previous frame's time. With a UserDataReader, user-data units are
 * gathered, unescaped and handed to it with the current frame time. createTracks must run before
 * consume.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

public final class Mpeg2VideoReader implements ElementaryStreamReader {

  /**
   * Indexed by the 4-bit frame-rate code minus one, so code 1 picks the first entry and code 8 the
   * last; other codes leave the frame duration at zero.
   */
  private static final double[] FRAME_RATES = {
      23.976023976023978, 24, 25, 29.97002997002997, 30, 50, 59.94005994005994, 60
  };

  /**
   * State passed to NalUtil.findNalUnit on every call and cleared on seek.
   */
  private final boolean[] prefixFlags;
  private final SequenceHeaderBuffer sequenceHeaderBuffer;
  private final UserDataReader userDataReader;
  private final NalUnitBuffer userDataBuffer;
  private final FlvDataReader userDataBytes;

  private String formatId;
  private TrackOutput output;

  /**
   * Bytes consumed since the last seek; sample positions and sizes are differences of this
   * counter.
   */
  private long totalBytes;
  /**
   * True when the last frame boundary was a picture start (code 0), meaning the next boundary
   * closes that picture's sample.
   */
  private boolean pictureStarted;
  /**
   * Set once a boundary has opened a sample after the last seek.
   */
  private boolean seenFrameStart;
  /**
   * Time from the latest packet header, held until the next frame boundary uses it; the sentinel
   * means none.
   */
  private long pendingTimeUs;
  private long frameDurationUs;
  /**
   * Value of totalBytes at the first byte of the sample being built.
   */
  private long framePosition;
  private long frameTimeUs;
  private boolean hasOutputFormat;
  /**
   * Set by a group-of-pictures start code and written as flag value 1 on the next sample.
   */
  private boolean groupStartSeen;

  public Mpeg2VideoReader() {
    this(null);
  }

  /* package */ Mpeg2VideoReader(UserDataReader userDataReader) {
    this.userDataReader = userDataReader;
    prefixFlags = new boolean[4];
    sequenceHeaderBuffer = new SequenceHeaderBuffer(128);
    if (userDataReader != null) {
      userDataBuffer = new NalUnitBuffer(178, 128);
      userDataBytes = new FlvDataReader();
    } else {
      userDataBuffer = null;
      userDataBytes = null;
    }
    pendingTimeUs = -9223372036854775807L;
    frameTimeUs = -9223372036854775807L;
  }

  @Override
  public void seek() {
    // All partial start-code and header state is dropped, but hasOutputFormat stays set, so the
    // format is not parsed again after a seek.
    NalUtil.clearPrefixFlags(prefixFlags);
    sequenceHeaderBuffer.reset();
    if (userDataBuffer != null) {
      userDataBuffer.reset();
    }
    totalBytes = 0;
    seenFrameStart = false;
    pendingTimeUs = -9223372036854775807L;
    frameTimeUs = -9223372036854775807L;
  }

  @Override
  public void packetFinished() {
    // Do nothing.
  }

  @Override
  public void packetStarted(long pesTimeUs, int flags) {
    // The flags are ignored; only the time is kept, for the next frame boundary.
    pendingTimeUs = pesTimeUs;
  }

  @Override
  public void consume(FlvDataReader data) {
    Preconditions.checkStateNotNull(output);
    int offset = data.getPosition();
    int limit = data.limit();
    byte[] dataArray = data.getData();

    // Counted and forwarded in full before scanning, so every byte reaches the output; samples are
    // then marked out by metadata alone.
    totalBytes += data.bytesLeft();
    output.appendFrom(data, data.bytesLeft());

    while (true) {
      // A result equal to limit means no further start code in this chunk.
      int startCodeOffset = NalUtil.findNalUnit(dataArray, offset, limit, prefixFlags);
      if (startCodeOffset == limit) {
        break;
      }

      // The byte after the 00 00 01 prefix tells which unit this start code opens.
      int startCodeValue = data.getData()[startCodeOffset + 3] & 0xFF;
      // Negative when the prefix began in an earlier chunk; its size is then how many prefix bytes
      // were already appended to the buffers.
      int startCodeLength = startCodeOffset - offset;

      if (!hasOutputFormat) {
        if (startCodeLength > 0) {
          sequenceHeaderBuffer.appendData(dataArray, offset, startCodeOffset);
        }
        // Trims prefix bytes already copied from the earlier chunk so the header ends right before
        // this start code; e.g. two prefix bytes in the last chunk give startCodeLength -2, and
        // two bytes are trimmed.
        int bytesAlreadyPassed = startCodeLength < 0 ? -startCodeLength : 0;
        if (sequenceHeaderBuffer.consumeStartCode(startCodeValue, bytesAlreadyPassed)) {
          Pair<Image, Long> result = parseSequenceHeader(sequenceHeaderBuffer, Preconditions.checkNotNull(formatId));
          output.setFormat(result.first);
          frameDurationUs = result.second;
          hasOutputFormat = true;
        }
      }

      if (userDataBuffer != null) {
        int bytesAlreadyPassed = 0;
        if (startCodeLength > 0) {
          userDataBuffer.appendToNalUnit(dataArray, offset, startCodeOffset);
        } else {
          bytesAlreadyPassed = -startCodeLength;
        }
        // bytesAlreadyPassed trims prefix bytes of this start code that were appended with the
        // previous chunk.
        if (userDataBuffer.endNalUnit(bytesAlreadyPassed)) {
          // The returned length replaces nalLength, so the reader sees only the unescaped bytes.
          int unescapedLength = NalUtil.unescapeStream(userDataBuffer.nalData, userDataBuffer.nalLength);
          MathUtil.requireNonNull(userDataBytes).reset(userDataBuffer.nalData, unescapedLength);
          // User data is stamped with the time of the frame currently open.
          MathUtil.requireNonNull(userDataReader).consume(frameTimeUs, userDataBytes);
        }
        if (startCodeValue == 178 && data.getData()[startCodeOffset + 2] == 0x01) {
          userDataBuffer.startNalUnit(startCodeValue);
        }
      }

      // 0 starts a picture, 179 a sequence header and 184 a group of pictures.
      if (startCodeValue == 0 || startCodeValue == 179) {
        // Bytes from this start code to the chunk end; they were already appended above and belong
        // to the next sample.
        int bytesWrittenPastStartCode = limit - startCodeOffset;
        // Closes the previous picture's sample, which runs from framePosition up to this start
        // code. Example: framePosition 1000, totalBytes 5000 and a start code 300 bytes before the
        // chunk end give size 3700 and offset 300.
        if (pictureStarted && hasOutputFormat && frameTimeUs != -9223372036854775807L) {
          output.writeSampleMetadata(frameTimeUs, groupStartSeen ? 1 : 0,
              (int) (totalBytes - framePosition) - bytesWrittenPastStartCode, bytesWrittenPastStartCode, null);
        }
        // The first boundary after a seek, or any boundary after a picture, opens a new sample; a
        // picture right after a sequence header stays in the header's sample.
        if (!seenFrameStart || pictureStarted) {
          framePosition = totalBytes - bytesWrittenPastStartCode;
          long timeUs = pendingTimeUs;
          // No packet time for this frame, so extrapolate: previous 40000 µs plus a 40000 µs
          // duration gives 80000. If neither is known the time stays unset and the sample is not
          // written.
          if (timeUs == -9223372036854775807L) {
            long frameTime = frameTimeUs;
            if (frameTime != -9223372036854775807L) {
              timeUs = frameTime + frameDurationUs;
            }
          }
          frameTimeUs = timeUs;
          groupStartSeen = false;
          pendingTimeUs = -9223372036854775807L;
          seenFrameStart = true;
        }

        // Decides whether the next boundary closes a sample.
        pictureStarted = startCodeValue == 0;
      } else if (startCodeValue == 184) {
        groupStartSeen = true;
      }

      // Skips only the 3-byte prefix, so the next append to the header and user-data buffers
      // starts with the code byte, right after the prefix that consumeStartCode wrote.
      offset = startCodeOffset + 3;
    }

    // The tail of the chunk is kept for a header or user-data unit that continues into the next
    // chunk.
    if (!hasOutputFormat) {
      sequenceHeaderBuffer.appendData(dataArray, offset, limit);
    }
    if (userDataBuffer != null) {
      userDataBuffer.appendToNalUnit(dataArray, offset, limit);
    }
  }

  @Override
  public void createTracks(NoOpCallback callback, Delivery.IdGenerator idGenerator) {
    idGenerator.generateNewId2();
    formatId = idGenerator.getIdString();
    output = callback.allocate(idGenerator.getId(), 2);
    if (userDataReader != null) {
      userDataReader.createTracks(callback, idGenerator);
    }
  }

  private static Pair<Image, Long> parseSequenceHeader(SequenceHeaderBuffer sequenceHeaderData,
      String formatId) {
    // Copies only the filled part; this array becomes the format's initialization data.
    byte[] sequenceHeader = Arrays.copyOf(sequenceHeaderData.data, sequenceHeaderData.length);

    // Skips the 4-byte start code; the width is the next 12 bits and the height the 12 after.
    // Example: bytes 0x2D 0x02 0x40 give 720 by 576.
    int bitPosition = 4 * 8;
    int horizontalSize = (sequenceHeader[bitPosition / 8] & 0xFF) << 4;
    bitPosition += 8;
    horizontalSize |= (sequenceHeader[bitPosition / 8] & 0xF0) >> 4;
    int verticalSize = (sequenceHeader[bitPosition / 8] & 0xF) << 8;
    verticalSize |= sequenceHeader[bitPosition / 8 + 1] & 0xFF;
    bitPosition += 2 * 8;

    // The aspect code gives display shape; dividing by the frame's own width-to-height ratio turns
    // it into a pixel ratio, e.g. code 3 at 720x576 gives 16*576/(9*720) ≈ 1.42.
    int aspectRatioInfo = (sequenceHeader[bitPosition / 8] & 0xF0) >> 4;
    float pixelWidthHeightRatio;
    switch (aspectRatioInfo) {
      case 0:
        pixelWidthHeightRatio = 1;
        break;
      case 2:
        pixelWidthHeightRatio = 4f * verticalSize / (3f * horizontalSize);
        break;
      case 3:
        pixelWidthHeightRatio = 16f * verticalSize / (9f * horizontalSize);
        break;
      case 4:
        pixelWidthHeightRatio = 121f * verticalSize / (100f * horizontalSize);
        break;
      default:
        pixelWidthHeightRatio = 1;
        break;
    }

    Image format = new Image.MediaFormatBuilder()
      .setId(formatId)
      .setSampleMimeType("video/mpeg2")
      .setWidth(horizontalSize)
      .setHeight(verticalSize)
      .setPixelWidthHeightRatio(pixelWidthHeightRatio)
      .setInitializationData(Collections.singletonList(sequenceHeader))
      .build();


    long frameDurationUs = 0;
    // Low four bits of the same byte; minus one maps code 1 to index 0.
    int frameRateCode = (sequenceHeader[bitPosition / 8] & 0x0F) - 1;
    if (frameRateCode >= 0 && frameRateCode < FRAME_RATES.length) {
      double frameRate = FRAME_RATES[frameRateCode];
      // The extension's rate numerator and denominator bits sit at a fixed offset from where the
      // extension began; equal values give a ratio of 1 and leave the rate unchanged.
      int extensionIndex = sequenceHeaderData.headerEnd + 9;
      int frameRateExtensionN = (sequenceHeader[extensionIndex] & 0x60) >> 5;
      int frameRateExtensionD = sequenceHeader[extensionIndex] & 0x1F;

      if (frameRateExtensionN != frameRateExtensionD) {
        // Example: numerator 1 and denominator 0 give a ratio of 2, turning 25 into 50.
        frameRate *= (frameRateExtensionN + 1) / (double) (frameRateExtensionD + 1);
      }

      // Truncated to whole microseconds: 25 fps gives 40000, 29.97 fps gives 33366.
      frameDurationUs = (long) (1E06 / frameRate);
    }

    return Pair.create(format, frameDurationUs);
  }

  /**
   * headerEnd is where an extension began inside the stored bytes, and 0 while none has been seen.
   */
  private static final class SequenceHeaderBuffer {

    private static final byte[] START_CODE = new byte[] {0, 0, 1};

    private boolean inSequence;

    public int length;
    public int headerEnd;
    public byte[] data;

    public SequenceHeaderBuffer(int initialSize) {
      data = new byte[initialSize];
    }

    public void reset() {
      inSequence = false;
      length = 0;
      headerEnd = 0;
    }

    /**
     * Returns true at the start code that ends the header. Each start code met while collecting
     * first trims bytesAlreadyPassed of prefix already copied and then appends the full 3-byte
     * prefix, so the stored bytes hold each prefix exactly once.
     */
    public boolean consumeStartCode(int startCode, int bytesAlreadyPassed) {
      if (inSequence) {
        length -= bytesAlreadyPassed;
        // 181 is the extension start code.
        if (headerEnd != 0 || startCode != 181) {
          inSequence = false;
          return true;
        }
        headerEnd = length;
      } else if (startCode == 179) {
        inSequence = true;
      }
      appendData(START_CODE, 0, START_CODE.length);
      return false;
    }

    public void appendData(byte[] newData, int offset, int limit) {
      if (!inSequence) {
        return;
      }
      int readLength = limit - offset;
      if (data.length < length + readLength) {
        // Grows to twice the needed size so later appends rarely reallocate; e.g. 128 bytes
        // holding 120 with 20 more arriving grows to 280.
        data = Arrays.copyOf(data, (length + readLength) * 2);
      }
      System.arraycopy(newData, offset, data, length, readLength);
      length += readLength;
    }

  }

}
