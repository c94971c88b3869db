/*
 * Parses an FLV stream from an ExtractorInput as a state machine driven by read(). It reads the
 * file header, then loops: skip the 4 bytes that follow each header or tag, read an 11-byte tag
 * header, then handle the tag body. Audio and video bodies go to readers created from the header
 * flags. Type 18 bodies feed the metadata parser, which can supply a keyframe seek map, and all
 * other tags are skipped. setOutput must come before read, and seek resets the state.
 */
package unnamed;

import java.io.IOException;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class FlvExtractor implements UriParser {
  private boolean metadataSent;
  private AudioTagReader audioReader;
  /**
   * Reused for every tag body and grown by readTagPayload when a body does not fit.
   */
  private final FlvDataReader tagDataBuffer = new FlvDataReader();
  private final FlvDataReader fileHeaderBuffer = new FlvDataReader(9);
  private final AmfMetadataParser timestampAdjuster = new AmfMetadataParser();
  private int state = 1;
  private final FlvDataReader probeBuffer = new FlvDataReader(4);
  private NoOpCallback output;
  private boolean timestampOffsetSet;
  private int pendingSkip;
  private int tagType;
  private VideoTagReader videoReader;
  private int tagDataSize;
  private final FlvDataReader tagHeaderBuffer = new FlvDataReader(11);
  public static final UriParserProvider FACTORY = Extractors.DEFAULT;
  private long tagTimestampUs;
  private long timestampOffset;

  /**
   * Consumes the bytes still owed after the file header or a tag, then moves to the tag-header
   * state.
   */
  private void skipPendingBytes(ExtractorInput extractorInput) throws IOException {
    extractorInput.skipFully(this.pendingSkip);
    this.pendingSkip = 0;
    this.state = 3;
  }

  @RequiresNonNull({"extractorOutput"})
  private boolean readTag(ExtractorInput extractorInput) throws IOException {
    boolean z = false;
    boolean z2 = false;
    // Computed before the branches, so each reader gets the same adjusted time for this tag.
    long currentTimestampUs = getCurrentTimestampUs();
    // Type 8 goes to the audio reader and type 9 to the video reader, but only if the header flags
    // created them. If no seek map has been bound yet, an unseekable one is bound first.
    if (this.tagType == 8 && this.audioReader != null) {
      maybeOutputSeekMap();
      z2 = this.audioReader.validate(readTagPayload(extractorInput), currentTimestampUs);
      z = true;
    } else if (this.tagType == 9 && this.videoReader != null) {
      maybeOutputSeekMap();
      z2 = this.videoReader.validate(readTagPayload(extractorInput), currentTimestampUs);
      z = true;
    } else if (this.tagType != 18 || this.metadataSent) {
      extractorInput.skipFully(this.tagDataSize);
    } else {
      z2 = this.timestampAdjuster.parse(readTagPayload(extractorInput), currentTimestampUs);
      long durationUs = this.timestampAdjuster.getDurationUs();
      // A known duration lets the parser's keyframe positions and times form a seekable map.
      if (durationUs != -9223372036854775807L) {
        this.output.bind(new KeyframeSeekMap(this.timestampAdjuster.getKeyframePositions(), this.timestampAdjuster.getKeyframeTimesUs(), durationUs));
        this.metadataSent = true;
      }
      z = true;
    }
    // The first tag a reader accepts fixes the offset. With no known duration, the stream is
    // shifted so that tag starts at 0; for example, a first timestamp of 5000000 gives an offset
    // of -5000000.
    if (!this.timestampOffsetSet && z2) {
      this.timestampOffsetSet = true;
      this.timestampOffset = this.timestampAdjuster.getDurationUs() == -9223372036854775807L ? -this.tagTimestampUs : 0L;
    }
    // The 4 bytes after every tag are skipped next.
    this.pendingSkip = 4;
    this.state = 2;
    // True when a body went to a reader or the parser, which makes read return 0.
    return z;
  }

  @RequiresNonNull({"extractorOutput"})
  private boolean readFileHeader(ExtractorInput extractorInput) throws IOException {
    // False at end of input before the header, which read reports as -1.
    if (!extractorInput.readFullyOrEnd(this.fileHeaderBuffer.getData(), 0, 9, true)) {
      return false;
    }
    this.fileHeaderBuffer.setPosition(0);
    // The flags byte comes right after the first 4 bytes.
    this.fileHeaderBuffer.skipBytes(4);
    int unsignedByte = this.fileHeaderBuffer.readUnsignedByte();
    // Bit 4 asks for an audio reader and bit 1 for a video reader. A reader that already exists,
    // for example after seeking back to 0, is kept.
    boolean z = (unsignedByte & 4) != 0;
    boolean z2 = (unsignedByte & 1) != 0;
    if (z && this.audioReader == null) {
      this.audioReader = new AudioTagReader(this.output.allocate(8, 1));
    }
    if (z2 && this.videoReader == null) {
      this.videoReader = new VideoTagReader(this.output.allocate(9, 2));
    }
    this.output.reset();
    // The header's last int says where data begins. Skipping any excess over 9 bytes plus 4 more
    // lands on the first tag header; for example, a value of 9 gives a skip of 4.
    this.pendingSkip = (this.fileHeaderBuffer.readInt() - 9) + 4;
    this.state = 2;
    return true;
  }

  @RequiresNonNull({"extractorOutput"})
  private void maybeOutputSeekMap() {
    if (!this.metadataSent) {
      // Bound once, before the first audio or video body, when no metadata tag has supplied a map.
      // After that, metadataSent makes readTag skip type 18 tags.
      this.output.bind(new Callback.Unseekable(-9223372036854775807L));
      this.metadataSent = true;
    }
  }

  private static UriParser[] createExtractorArray() {
    return new UriParser[]{new FlvExtractor()};
  }

  public static UriParser[] getExtractors() {
    return createExtractorArray();
  }

  private boolean readTagHeader(ExtractorInput extractorInput) throws IOException {
    // False at end of input before the next tag header, which ends read with -1.
    if (!extractorInput.readFullyOrEnd(this.tagHeaderBuffer.getData(), 0, 11, true)) {
      return false;
    }
    this.tagHeaderBuffer.setPosition(0);
    this.tagType = this.tagHeaderBuffer.readUnsignedByte();
    this.tagDataSize = this.tagHeaderBuffer.readUnsignedInt24();
    this.tagTimestampUs = this.tagHeaderBuffer.readUnsignedInt24();
    // The fourth timestamp byte holds the top 8 bits, and the result is then multiplied by 1000.
    // Example: bytes 00 00 64 and 00 give 100, then 100000.
    this.tagTimestampUs = (this.tagHeaderBuffer.readUnsignedByte() << 24) | this.tagTimestampUs;
    this.tagTimestampUs *= 1000;
    // Skips the last 3 bytes of the 11-byte header.
    this.tagHeaderBuffer.skipBytes(3);
    this.state = 4;
    return true;
  }

  private FlvDataReader readTagPayload(ExtractorInput extractorInput) throws IOException {
    // If the body is larger than the current limit, the buffer is replaced by one at least double
    // that limit. Otherwise the same array is reused from position 0.
    if (this.tagDataSize > this.tagDataBuffer.getLimit()) {
      FlvDataReader flvDataReader = this.tagDataBuffer;
      flvDataReader.reset(new byte[Math.max(flvDataReader.getLimit() * 2, this.tagDataSize)], 0);
    } else {
      this.tagDataBuffer.setPosition(0);
    }
    this.tagDataBuffer.setLimit(this.tagDataSize);
    // Reads exactly the body size and throws if input ends first.
    extractorInput.readFully(this.tagDataBuffer.getData(), 0, this.tagDataSize);
    return this.tagDataBuffer;
  }

  private long getCurrentTimestampUs() {
    // Before the offset is fixed, tags in a stream with unknown duration report 0, and with a
    // known duration the raw timestamp is used.
    return this.timestampOffsetSet ? this.timestampOffset + this.tagTimestampUs : this.timestampAdjuster.getDurationUs() == -9223372036854775807L ? 0L : this.tagTimestampUs;
  }

  @Override // unnamed.UriParser
  public void seek(long j, long j2) {
    // Seeking to 0 restarts from the file header and lets the next accepted tag fix a new offset.
    // Any other position resumes at a tag header.
    if (j == 0) {
      this.state = 1;
      this.timestampOffsetSet = false;
    } else {
      this.state = 3;
    }
    this.pendingSkip = 0;
  }

  @Override // unnamed.UriParser
  public void setOutput(NoOpCallback extractorOutput) {
    this.output = extractorOutput;
  }

  @Override // unnamed.UriParser
  public void release() {
  }

  // States: 1 file header, 2 skip pending bytes, 3 tag header, 4 tag body.
  @Override
  public int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
    // Fails if setOutput has not been called.
    Preconditions.checkStateNotNull(this.output);
    while (true) {
      switch (this.state) {
        case 1:
          // No break: after the header, the pending skip runs at once.
          if (!readFileHeader(extractorInput)) {
            return -1;
          }
        case 2:
          skipPendingBytes(extractorInput);
          break;
        case 3:
          if (!readTagHeader(extractorInput)) {
            return -1;
          }
          break;
        case 4:
          // Returns 0 once a body went to a reader or the parser; a skipped tag loops on to the
          // next tag.
          if (!readTag(extractorInput)) {
            break;
          } else {
            return 0;
          }
        default:
          throw new IllegalStateException();
      }
    }
  }

  @Override // unnamed.UriParser
  public boolean sniff(ExtractorInput extractorInput) throws IOException {
    extractorInput.peekFully(this.probeBuffer.getData(), 0, 3);
    this.probeBuffer.setPosition(0);
    // "FLV" signature
    if (this.probeBuffer.readUnsignedInt24() != 4607062) {
      return false;
    }
    // Each peek continues from where the previous one ended, so this reads the next 2 bytes, whose
    // masked bits must be zero.
    extractorInput.peekFully(this.probeBuffer.getData(), 0, 2);
    this.probeBuffer.setPosition(0);
    if ((this.probeBuffer.readUnsignedShort() & 250) != 0) {
      return false;
    }
    // The next 4 bytes give the header size.
    extractorInput.peekFully(this.probeBuffer.getData(), 0, 4);
    this.probeBuffer.setPosition(0);
    int readInt = this.probeBuffer.readInt();
    extractorInput.resetPeekPosition();
    // Jumps from the stream start to just past the header; the 4 bytes found there must be zero.
    extractorInput.advancePeekPosition(readInt);
    extractorInput.peekFully(this.probeBuffer.getData(), 0, 4);
    this.probeBuffer.setPosition(0);
    return this.probeBuffer.readInt() == 0;
  }
}
