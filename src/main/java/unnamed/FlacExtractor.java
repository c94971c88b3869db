/*
 * Parses a FLAC stream through a state machine that read advances one step per call. It reads
 * optional ID3 data, peeks the header bytes, consumes the stream marker, reads metadata blocks up
 * to the last one, and records the frame start marker and seek map before it streams frame bytes.
 * Frames are found by scanning a fixed buffer for the next valid header. The bytes before that
 * header go to the single track, and a sample is committed with a time taken from the frame's
 * first sample number.
 */
package unnamed;

import java.io.IOException;

/**
 * Extracts data from FLAC container format.
 */
public final class FlacExtractor implements Extractor {

    public static final ExtractorsFactory FACTORY = FlacExtractor::getExtractors;
    private static final int STATE_READ_HEADER = 0;
    private static final int STATE_READ_STREAM_MARKER = 1;
    private static final int STATE_READ_METADATA_BLOCKS = 2;
    private static final int STATE_GET_SEEKER = 3;
    private static final int STATE_GET_FRAME_START_MARKER = 4;
    private static final int STATE_READING_FRAMES = 5;
    /**
     * readSamples tops the buffer up to this size and treats a read that returns -1 as end of
     * input.
     */
    private static final int FRAME_BUFFER_SIZE = 32768;
    private final FlacFrameReader.SampleNumberHolder decoderState;
    private final byte[] headerBuffer;
    private final boolean flagsSet;
    private final ParsableByteArray buffer;
    /**
     * Current step of the state machine, one of the STATE_ constants; a seek to position 0 sets it
     * back to the start.
     */
    private int state;

    private FlacStreamMetadata streamInfo;
    private int maxFrameSize;
    /**
     * Frame start marker read from the input; it is passed to every frame header check and to the
     * binary search seeker.
     */
    private int currentFrame;
    /**
     * First sample number of the frame being assembled. After a seek to a non-zero time it is -1
     * until readSamples reads it from the input.
     */
    private long sampleOffset;
    /**
     * Bytes already written to the track for the current frame; reset to 0 after each committed
     * sample and on seek.
     */
    private int pendingSamples;
    private TrackOutput trackOutput;
    private ExtractorOutput output;
    /**
     * Created only in createSeekMap when there is no seek table but the length and total sample
     * count are known.
     */
    private FlacBinarySearchSeeker seeker;
    private Metadata2 frameReader;

    // Public methods.


    public FlacExtractor() {
        this(0);
    }

    public FlacExtractor(int flags) {
        headerBuffer = new byte[42];
        flagsSet = (flags & 1) != 0;
        buffer = new ParsableByteArray(new byte[FRAME_BUFFER_SIZE], 0);
        decoderState = new FlacFrameReader.SampleNumberHolder();
        state = STATE_READ_HEADER;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
        // Declares track 0 and ends track declaration. init must precede read, which writes to
        // trackOutput and output.
        this.trackOutput = output.track(0, 1);
        this.output.endTracks();
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition)
            throws IOException {
        // Every state except the last does one step and returns 0 so the caller calls again; only
        // frame reading can return anything else.
        switch (this.state) {
            case STATE_READ_HEADER:
                this.readHeader(input);
                return 0;
            case STATE_READ_STREAM_MARKER:
                this.readFlacMarker(input);
                return 0;
            case STATE_READ_METADATA_BLOCKS:
                this.skipMetadata(input);
                return 0;
            case STATE_GET_SEEKER:
                this.readMetadata(input);
                return 0;
            case STATE_GET_FRAME_START_MARKER:
                this.readSeekTable(input);
                return 0;
            case STATE_READING_FRAMES:
                return this.readSamples(input, seekPosition);
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        FlacMetadataReader.peekId3Metadata(input, false);
        return FlacMetadataReader.checkAndPeekStreamMarker(input);
    }

    @Override
    public void seek(long position, long timeUs) {
        // Position 0 restarts the state machine and re-reads the headers; any other position gives
        // the target time to the seeker, if there is one.
        if (position == 0L) {
            this.state = STATE_READ_HEADER;
        } else if (this.seeker != null) {
            this.seeker.setSeekTargetUs(timeUs);
        }
        // A non-zero time sets -1 so the first sample number is read from the input before
        // buffering; time 0 starts counting at sample 0.
        this.sampleOffset = timeUs != 0L ? -1L : 0L;
        this.pendingSamples = 0;
        this.buffer.reset(0);
    }

    @Override
    public void release() {
    }

    // Private methods.

    private void readHeader(ExtractorInput input) throws IOException {
        this.frameReader = FlacMetadataReader.readId3Metadata(input, !this.flagsSet);
        this.state = STATE_READ_STREAM_MARKER;
    }

    private void readFlacMarker(ExtractorInput input) throws IOException {
        // Rewinding the peek leaves these bytes to be read by the next state; getFormat later uses
        // this copy.
        input.peekFully(headerBuffer, 0, headerBuffer.length);
        input.resetPeekPosition();
        state = STATE_READ_METADATA_BLOCKS;
    }

    private void skipMetadata(ExtractorInput input) throws IOException {
        FlacMetadataReader.readStreamMarker(input);
        state = STATE_GET_SEEKER;
    }

    private void readMetadata(ExtractorInput input) throws IOException {
        FlacMetadataReader.FlacStreamMetadataHolder holder = new FlacMetadataReader.FlacStreamMetadataHolder(streamInfo);

        boolean isLastBlock = false;
        while (!isLastBlock) {
            isLastBlock = FlacMetadataReader.readMetadataBlock(input, holder);

            this.streamInfo = Util.castNonNull(holder.flacStreamMetadata);
        }

        Assertions.checkNotNull(streamInfo);
        // Minimum size assumed for any frame, used to skip ahead when scanning; e.g. a
        // minFrameSize of 0 gives 6, and 14 stays 14.
        this.maxFrameSize = Math.max(streamInfo.minFrameSize, AC3_SYNTAX_BASIC_SYNC_WORD);
        Util.castNonNull(this.trackOutput).format(streamInfo.getFormat(this.headerBuffer, frameReader));
        this.state = STATE_GET_FRAME_START_MARKER;
    }

    private void readSeekTable(ExtractorInput input) throws IOException {
        currentFrame = FlacMetadataReader.getFrameStartMarker(input);
        Util.castNonNull(this.output).seekMap(createSeekMap(input.getPosition(), input.getLength()));
        this.state = STATE_READING_FRAMES;
    }

    private SeekMap createSeekMap(long firstFramePosition, long streamLength) {
        Assertions.checkNotNull(this.streamInfo);
        FlacStreamMetadata flacStreamInfo = this.streamInfo;
        // A seek table takes priority. Without one, a known length and a positive total sample
        // count allow binary search; otherwise the map is unseekable and carries only the
        // duration.
        if (flacStreamInfo.seekTable != null) {
            return new FlacSeekTableSeekMap(flacStreamInfo, firstFramePosition);
        } else if (streamLength != -1L && flacStreamInfo.totalSamples > 0) {
            this.seeker = new FlacBinarySearchSeeker(flacStreamInfo, currentFrame, firstFramePosition, streamLength);
            return seeker.getSeekMap();
        } else {
            return new SeekMap.Unseekable(flacStreamInfo.getDurationUs());
        }
    }

    private int readSamples(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        Assertions.checkNotNull(this.trackOutput);
        Assertions.checkNotNull(this.streamInfo);

        if (this.seeker != null && this.seeker.isSeeking()) {
            return this.seeker.handlePendingSeek(input, seekPosition);
        } else if (sampleOffset == -1L) {
            sampleOffset = FlacFrameReader.getFirstSampleNumber(input, this.streamInfo);
            return 0;
        } else {

            int collectedCount = this.buffer.limit();
            // Starts true whenever the buffer is below capacity, which triggers a read. It stays
            // true only if that read returns -1, and it is false when the buffer was already full.
            boolean inputExhausted = collectedCount < FRAME_BUFFER_SIZE;

            if (inputExhausted) {
                int bytesRead = input.read(this.buffer.getData(), collectedCount, FRAME_BUFFER_SIZE - collectedCount);
                inputExhausted = bytesRead == -1;

                if (!inputExhausted) {
                    collectedCount += bytesRead;
                    this.buffer.setLimit(collectedCount);
                } else if (this.buffer.bytesLeft() == 0) {

                    // End of input with nothing left in the buffer: the last frame is committed
                    // and -1 ends extraction.
                    emitBitrate();
                    return -1;
                }
            }

            int originalPosition = this.buffer.getPosition();
            // No frame is shorter than the minimum frame size, so skip ahead before searching for the next one.
            if (this.pendingSamples < maxFrameSize) {
                // E.g. with maxFrameSize 16 and 10 bytes already sent, 6 more are skipped, capped
                // at what is buffered.
                this.buffer.skipBytes(Math.min(maxFrameSize - this.pendingSamples, this.buffer.bytesLeft()));
            }

            long nextSampleOffset = this.findFrameEnd(this.buffer, inputExhausted);

            // Bytes from the original position up to where the search stopped belong to the
            // current frame and are sent to the track.
            int samplesToAppend = this.buffer.getPosition() - originalPosition;
            this.buffer.setPosition(originalPosition);
            trackOutput.sampleData(this.buffer, samplesToAppend);
            this.pendingSamples += samplesToAppend;
            // A new header was found. The finished frame is committed with its byte count, and the
            // new frame's sample number becomes the offset.
            if (nextSampleOffset != -1L) {
                this.emitBitrate();
                this.pendingSamples = 0;
                this.sampleOffset = nextSampleOffset;
            }

            // Scanning stops 16 bytes before the limit, so a shorter remainder is moved to the
            // front and the next call appends input after it; e.g. 5 bytes left become positions 0
            // to 4 with limit 5.
            if (this.buffer.bytesLeft() < AC3_SYNTAX_EXTENDED_BASIC_SYNC_WORD) {
                int bytesToShift = this.buffer.bytesLeft();
                System.arraycopy(this.buffer.getData(), this.buffer.getPosition(), this.buffer.getData(), 0, bytesToShift);
                this.buffer.setPosition(0);
                this.buffer.setLimit(bytesToShift);
            }

            return 0;
        }
    }

    private void emitBitrate() {
        // E.g. sampleOffset 88200 at a sample rate of 44100 gives 2 × 1000000 = 2000000 as the
        // sample time; the sample size is pendingSamples bytes.
        long nextSampleBitrate = AC3_SYNTAX_ENCRYPTED_WORD * sampleOffset / Util.castNonNull(streamInfo).sampleRate;
        Util.castNonNull(trackOutput).sampleMetadata(
                nextSampleBitrate,
                1,
                pendingSamples,
                0,
                null);
    }

    private long findFrameEnd(ParsableByteArray buffer, boolean inputExhausted) {
        Assertions.checkNotNull(streamInfo);
        // Normal scanning leaves the last 16 bytes unchecked so they can be joined with later
        // input.
        int searchEnd = buffer.limit() - AC3_SYNTAX_EXTENDED_BASIC_SYNC_WORD;

        int searchPosition = buffer.getPosition();
        while (searchPosition <= searchEnd) {
            buffer.setPosition(searchPosition);
            if (FlacFrameReader.checkAndReadFrameHeader(buffer, streamInfo, currentFrame, decoderState)) {
                buffer.setPosition(searchPosition);
                return this.decoderState.sampleNumber;
            }

            searchPosition++;
        }

        // With no more input coming, the tail is searched too, but only while at least
        // maxFrameSize bytes remain after the candidate.
        if (inputExhausted) {
            while (searchPosition <= buffer.limit() - maxFrameSize) {
                buffer.setPosition(searchPosition);


                boolean isFrame = false;
                try {
                    isFrame = FlacFrameReader.checkAndReadFrameHeader(buffer, streamInfo, currentFrame, decoderState);
                } catch (IndexOutOfBoundsException e) {
                    // A header truncated by the end of the input is not a frame.
                }

                // Reading past the limit means the header was incomplete.
                if (buffer.getPosition() > buffer.limit()) {
                    isFrame = false;
                }
                if (isFrame) {
                    buffer.setPosition(searchPosition);
                    return decoderState.sampleNumber;
                }
                searchPosition++;
            }


            // No header in the tail, so everything up to the limit belongs to the current frame.
            buffer.setPosition(buffer.limit());

        } else {
            // Leaves the position at the first unchecked byte: the bytes before it are sent now
            // and the rest wait for more input.
            buffer.setPosition(searchPosition);
        }

        return -1L;
    }

    public static final int AC3_SYNTAX_ENCRYPTED_WORD = 1000000;
    public static Extractor[] getExtractors() {
        return createExtractors();
    }
    private static final int AC3_SYNTAX_BASIC_SYNC_WORD = 6;
    private static final int AC3_SYNTAX_EXTENDED_BASIC_SYNC_WORD = 0x10;
    private static Extractor[] createExtractors() {
        return new Extractor[] {new FlacExtractor()};
    }
}
