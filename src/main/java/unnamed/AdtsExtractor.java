/*
 * Reads ADTS audio from an ExtractorInput. sniff skips leading ID3 tags and accepts the input
 * after a run of consecutive sync words with sane frame lengths. read pulls the input in 2048-byte
 * chunks and hands them to the ElementaryStreamReader2, binding a seek map to the output once.
 * When flags 1 or 2 are set, the first read peeks up to 1000 frames ahead to get an average frame
 * length for a ConstantBitrateSeekMap. setOutput must be called before read, and seek resets the
 * reader so that the next read restarts the packet at the seek time.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class AdtsExtractor implements Extractor {

    public static final MediaSourceResolver FACTORY = DefaultExtractorsFactory.INSTANCE;

    private final ParsableByteArray audioBuffer;
    private final ParsableByteArray headerBuffer;
    private final ElementaryStreamReader2 reader;
    private final ParsableBitArray adtsHeader;
    private final int flags;
    /**
     * Byte offset just past the leading ID3 tags, recorded by the first skipId3Tag call; -1 until
     * then.
     */
    private long firstFramePosition;
    /**
     * Holds the average frame length in bytes as computed by calculateAverageBitrate, or -1 when
     * it is unknown.
     */
    private int averageBitrate;
    private NoOpCallback output;
    /**
     * Cleared by seek so that read calls packetStarted once with the new start time.
     */
    private boolean seeked;
    private boolean bitrateEstimated;
    /**
     * Set once a seek map is bound, so each later read skips outputSeekMap's work.
     */
    private boolean outputWritten;
    private long startPositionUs;

    public AdtsExtractor() {
        this(0);
    }

    public AdtsExtractor(int flags) {
        // Flag 2 implies flag 1.
        this.flags = ((flags & 2) != 0) ? (flags | 1) : flags;
        this.reader = new ElementaryStreamReader2(true);
        this.audioBuffer = new ParsableByteArray(2048);
        this.averageBitrate = -1;
        this.firstFramePosition = -1;
        // Ten bytes fit an ID3 tag header, the largest peek made here. adtsHeader wraps the same
        // array, so bytes peeked into headerBuffer are read as bits through it.
        this.headerBuffer = new ParsableByteArray(10);
        this.adtsHeader = new ParsableBitArray(this.headerBuffer.getData());
    }

    public static Extractor[] createExtractors() {
        return buildExtractors();
    }

    private static Extractor[] buildExtractors() {
        return new Extractor[] {new AdtsExtractor()};
    }

    @Override
    public void seek(long position, long timeUs) {
        this.seeked = false;
        this.reader.seek();
        this.startPositionUs = timeUs;
    }

    @Override
    public void setOutput(NoOpCallback output) {
        this.output = output;
        this.reader.createTracks(output, new Delivery.IdGenerator(0, 1));
        this.output.reset();
    }

    @Override
    public void release() {}

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        int startPosition;
        int endPosition;
        // The scan starts at the first frame after any ID3 tags. endPosition moves one byte on
        // each time a candidate frame fails.
        endPosition = startPosition = this.skipId3Tag(input);
        int frameBytesRead = 0;
        int numValidFrames = 0;
        // The loop stops once resyncing has moved 8192 bytes past the tags.
        do {
            input.peekFully(this.headerBuffer.getData(), 0, 2);
            this.headerBuffer.setPosition(0);
            if (!ElementaryStreamReader2.isSyncWord(this.headerBuffer.readUnsignedShort())) {
                // Frames must be back to back, so a miss resets both counters and restarts the
                // peek one byte further on.
                endPosition += 1;
                input.resetPeekPosition();
                input.advancePeekPosition(endPosition);
                numValidFrames = 0;
                frameBytesRead = 0;
            } else {
                numValidFrames += 1;
                // frameBytesRead counts only the frames already skipped, so the fourth sync word
                // needs more than 188 bytes in the three before it; for example, three 100-byte
                // frames give 300.
                if (numValidFrames >= 4 && frameBytesRead > 188) {
                    return true;
                }

                // These four bytes follow the two sync bytes, so bit 14 here is bit 30 of the
                // header, where the 13-bit frame length starts. After six peeked bytes, the rest
                // of the frame is frameSize - 6.
                input.peekFully(this.headerBuffer.getData(), 0, 4);
                this.adtsHeader.setPosition(14);
                final int frameSize = this.adtsHeader.readBits(13);
                // A length of 6 or less cannot even cover the bytes already peeked, so it is
                // treated as a false sync.
                if (frameSize <= 6) {
                    endPosition += 1;
                    input.resetPeekPosition();
                    input.advancePeekPosition(endPosition);
                    frameBytesRead = 0;
                    numValidFrames = 0;
                } else {
                    input.advancePeekPosition(frameSize - 6);
                    frameBytesRead += frameSize;
                }
            }
        } while ((endPosition - startPosition) < 8192);
        return false;

    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekHolder) throws IOException {
        Preconditions.checkStateNotNull(this.output);

        final long inputLength = input.getLength();
        // -1 marks an unknown input length.
        final boolean canUseConstantBitrateSeeking
                = (this.flags & 2) != 0
                || ((this.flags & 1) != 0 && inputLength != -1L);
        if (canUseConstantBitrateSeeking) {
            // Runs its peek scan only on the first call, because bitrateEstimated stays set after
            // it.
            this.calculateAverageBitrate(input);
        }

        int bytesRead = input.read(this.audioBuffer.getData(), 0, 2048);
        final boolean readEndOfStream = bytesRead == -1;
        // Called before the end check, so a seek map is still bound when the input ends on the
        // first read.
        this.outputSeekMap(inputLength, readEndOfStream);
        if (readEndOfStream) {
            return -1;
        }
        this.audioBuffer.setPosition(0);
        this.audioBuffer.setLimit(bytesRead);

        if (!this.seeked) {
            this.reader.packetStarted(this.startPositionUs, 4);
            this.seeked = true;
        }

        this.reader.consume(this.audioBuffer);
        return 0;
    }

    @RequiresNonNull("extractorOutput")
    private void outputSeekMap(long inputLength, boolean isEndOfInput) {
        if (this.outputWritten) {
            return;
        }

        // Example: with flags 1, averageBitrate 372 and the sample duration still unset, nothing
        // is bound until the reader reports a duration; if the input ends first, Unseekable is
        // bound.
        boolean canUseConstantBitrateSeeking =
                ((this.flags & 1) != 0)
                        && (this.averageBitrate > 0);
        // -9223372036854775807L marks an unset time.
        if (canUseConstantBitrateSeeking
                && this.reader.getSampleDurationUs() == -9223372036854775807L
                && !isEndOfInput) {
            return;
        }

        if (!canUseConstantBitrateSeeking || this.reader.getSampleDurationUs() == -9223372036854775807L) {
            this.output.bind(new SeekMap.Unseekable(-9223372036854775807L));
        } else {
            this.output.bind(
                    this.createSeekMap(inputLength, (this.flags & 2) != 0));
        }
        this.outputWritten = true;
    }

    // Internal methods.
    private int skipId3Tag(ExtractorInput input) throws IOException {
        int firstFramePosition = 0;
        while (true) {
            input.peekFully(this.headerBuffer.getData(), 0, 10);
            this.headerBuffer.setPosition(0);
            // 0x494433 is "ID3".
            if (this.headerBuffer.readUnsignedInt24() != 0x494433) {
                break;
            }
            // Skips the version and flags bytes. The next four bytes are the syncsafe tag size,
            // which excludes the 10-byte header, so a size of 100 moves firstFramePosition by 110.
            this.headerBuffer.skipBytes(3);
            int length = this.headerBuffer.readSynchSafeInt();
            firstFramePosition += 10 + length;
            input.advancePeekPosition(length);
        }

        // Leaves the peek position at the first frame, past all consecutive tags.
        input.resetPeekPosition();
        input.advancePeekPosition(firstFramePosition);
        if (this.firstFramePosition == -1) {
            this.firstFramePosition = firstFramePosition;
        }
        return firstFramePosition;
    }

    private void calculateAverageBitrate(ExtractorInput input) throws IOException {
        if (this.bitrateEstimated) {
            return;
        }
        // Uses peeks only, and resets the peek position afterwards so that read still starts from
        // the current position.
        this.averageBitrate = -1;
        input.resetPeekPosition();

        long length = 0;
        int frameCount = 0;
        // ID3 tags are skipped only at the start of the input.
        if (input.getPosition() == 0) {
            this.skipId3Tag(input);
        }

        int maxFramesToCheckBitrateStart = 1000;
        try {
            while (input.tryPeekFully(this.headerBuffer.getData(), 0, 2, true)) {
                this.headerBuffer.setPosition(0);
                if (!ElementaryStreamReader2.isSyncWord(this.headerBuffer.readUnsignedShort())) {
                    // No sync word: give no estimate.
                    frameCount = 0;
                    break;
                }

                if (!input.tryPeekFully(this.headerBuffer.getData(), 0, 4, true)) {
                    break;
                }

                this.adtsHeader.setPosition(14);
                int frameSize = this.adtsHeader.readBits(13);
                if (frameSize <= 6) {
                    // Marked as done before throwing, so a malformed stream is not rescanned on
                    // the next read.
                    this.bitrateEstimated = true;
                    throw RequestException.ioError("Malformed ADTS stream", null);
                }

                length += frameSize;
                if (++frameCount == maxFramesToCheckBitrateStart) {
                    break;
                }

                if (!input.tryAdvancePeekPosition(frameSize - 6, true)) {
                    break;
                }
            }
        } catch (EOFException e) {
            // Use the frames read so far.
        }

        input.resetPeekPosition();
        if (frameCount > 0) {
            // Integer division; for example, 3 frames totalling 1117 bytes give 372.
            this.averageBitrate = (int) (length / frameCount);
        } else {
            this.averageBitrate = -1;
        }
        this.bitrateEstimated = true;
    }

    private SeekMap createSeekMap(long inputLength, boolean allowSeeks) {
        int bitrate = computeBitrate(this.averageBitrate, this.reader.getSampleDurationUs());
        return new ConstantBitrateSeekMap(
                inputLength, this.firstFramePosition, bitrate, this.averageBitrate, allowSeeks);
    }

    private static int computeBitrate(int averageFrameSize, long durationUs) {
        // Converts bytes per frame to bits per second; for example, 372 bytes with a 23220 µs
        // duration gives 372*8*1000000/23220 = 128165.
        return (int) ((averageFrameSize * 8 * 1000000L) / durationUs);
    }
}
