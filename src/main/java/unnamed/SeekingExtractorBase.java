/*
 * Runs a page-reading state machine over OggPageReader. It first gives each page's payload to the
 * subclass's readSetupHeaders until that reports setup complete, then picks a RecordSource seeker
 * and writes page payloads as samples to a SampleWriter. init must run before read, because read
 * checks that both outputs are set. read dispatches on state: 0 parses headers and sets the
 * format, 1 skips the known header bytes, 2 lets the seeker act and then reads pages, and 3
 * returns -1. seek either restarts from the beginning or hands a target to the seeker.
 */
package unnamed;

import java.io.IOException;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;
import org.checkerframework.checker.nullness.qual.RequiresNonNull;

abstract class SeekingExtractorBase {
    /**
     * Used when the input length is unknown: seekTo does nothing and read always returns -1, so
     * readFromSeeker goes straight to page reading.
     */
    private static final class UnseekableSeeker implements RecordSource {
        @Override
        public void seekTo(long timeUs) {
        }

        @Override
        public long read(ExtractorInput extractorInput) {
            return -1;
        }

        @Override
        public SeekMap getMetadata() {
            return new SeekMap.Unseekable(-9223372036854775807L);
        }
    }

    static class SetupData {
        RecordSource seeker;
        Format format;
    }

    private NoOpCallback extractorOutput;
    private RecordSource oggSeeker;

    private long startPosition;
    // 0: read setup headers, 1: skip setup headers, 2: read payload, 3: end of input
    private int state;

    private SampleWriter trackOutput;
    private boolean outputFormatSet;
    private int sampleRate;

    private long lastPosition;
    private long targetGranule;
    private SetupData setupData = new SetupData();

    private long bytesConsumed;
    private boolean seekMapSent;

    private final OggPageReader pageReader = new OggPageReader();

    public SeekingExtractorBase() {
    }

    @RequiresNonNull({"trackOutput", "oggSeeker", "extractorOutput"})
    private int readFromSeeker(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // A result of 0 or more is a position the caller must move to (result 1), -1 means no seek
        // work, and anything below -1 carries a granule as -(g + 2), so -7 gives 5.
        long position = oggSeeker.read(input);
        if (position >= 0) {
            seekPosition.position = position;
            return 1;
        }
        if (position < -1) {
            onSeekEnd(-(position + 2));
        }
        // The seek map is bound only once, on the first pass that gets past the seeker.
        if (!seekMapSent) {
            SeekMap seekMap = Preconditions.checkStateNotNull(oggSeeker.getMetadata());
            extractorOutput.bind(seekMap);
            seekMapSent = true;
        }
        // After setup, lastPosition is above 0 while pageReader still holds the first page that
        // readSetupHeaders did not take, so that page is used before a new one is read.
        if (lastPosition > 0 || pageReader.readPage(input)) {
            lastPosition = 0;
            ParsableByteArray payload = pageReader.getPayload();
            long granulesInPacket = readGranulePosition(payload);
            // While targetGranule is -1, any page with a non-negative count is written; a page
            // written after a seek clears the target again.
            if (granulesInPacket >= 0 && bytesConsumed + granulesInPacket >= targetGranule) {
                long timeUs = usToGranule(bytesConsumed);
                int size = payload.bytesLeft();
                trackOutput.appendFrom(payload, size);
                trackOutput.writeSampleMetadata(timeUs, 1, size, 0, null);
                targetGranule = -1;
            }
            bytesConsumed += granulesInPacket;
            return 0;
        }
        state = 3;
        return -1;
    }

    @RequiresNonNull("trackOutput")
    private int setupOutput(ExtractorInput input) throws IOException {
        // A false result means the input ended during setup, and skipToPage has already moved to
        // state 3.
        if (!skipToPage(input)) {
            return -1;
        }
        this.sampleRate = setupData.format.sampleRate;
        if (!outputFormatSet) {
            this.trackOutput.setFormat(setupData.format);
            outputFormatSet = true;
        }
        // The subclass's seeker takes priority, then the unseekable one when length is -1;
        // otherwise a DefaultOggSeeker is built from the header of the last page read.
        if (setupData.seeker != null) {
            oggSeeker = setupData.seeker;
        } else if (input.getLength() == -1) {
            oggSeeker = new UnseekableSeeker();
        } else {
            StreamHeaderReader oggPacket = pageReader.getHeader();
            // As we know the length, we can use the DefaultOggSeeker.
            oggSeeker = new DefaultOggSeeker(
                    this,
                    startPosition,
                    input.getLength(),
                    oggPacket.headerSize + oggPacket.payloadSize,
                    oggPacket.serialNumber,
                    (oggPacket.headerType & 4) != 0);
        }
        state = 2;
        pageReader.trimPayload();
        return 0;
    }

    @EnsuresNonNull({"trackOutput", "extractorOutput"})
    private void releaseOutputs() {
        Preconditions.checkStateNotNull(trackOutput);
        MathUtils.checkNotNull(extractorOutput);
    }


    @EnsuresNonNullIf(expression = "setupData.format", result = true)
    private boolean skipToPage(ExtractorInput input) throws IOException {
        while (pageReader.readPage(input)) {
            // startPosition moves past only the pages taken as headers, so once setup ends it
            // holds the header byte count that state 1 skips.
            lastPosition = input.getPosition() - startPosition;
            if (!readSetupHeaders(pageReader.getPayload(), startPosition, setupData)) {
                return true;
            }
            startPosition = input.getPosition();
        }
        state = 3;
        return false;
    }

    protected long granuleToUs(long granule) {
        return sampleRate * granule / 1_000_000L;
    }

    void init(NoOpCallback output, SampleWriter trackOutput) {
        this.extractorOutput = output;
        this.trackOutput = trackOutput;
        resetState(true);
    }

    protected void onSeekEnd(long currentGranule) {
        this.bytesConsumed = currentGranule;
    }

    protected void resetState(boolean resetSetupData) {
        // true restarts header parsing from byte 0 with fresh SetupData; false keeps them and goes
        // to state 1 to skip the known headers.
        this.state = resetSetupData ? 0 : 1;
        this.targetGranule = -1;
        this.bytesConsumed = 0;
        if (resetSetupData) {
            this.setupData = new SetupData();
            startPosition = 0;
        }
    }

    @EnsuresNonNullIf(expression = "#3.format", result = false)
    protected abstract boolean readSetupHeaders(ParsableByteArray buffer, long position, SetupData setupData) throws IOException;

    protected long usToGranule(long timeUs) {
        return (timeUs * 1_000_000) / sampleRate;
    }

    final void seek(long offset, long timeUs) {
        pageReader.reset();
        // Seeking to 0 restarts the stream, keeping setup data only once the seek map has been
        // sent; otherwise the seeker gets a target and reading resumes, unless headers are still
        // unparsed.
        if (offset == 0) {
            resetState(!seekMapSent);
        } else if (state != 0) {
            targetGranule = granuleToUs(timeUs);
            MathUtils.checkNotNull(oggSeeker)
                    .seekTo(targetGranule);
            state = 2;
        }
    }


    final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // releaseOutputs only checks that init supplied both outputs and throws if either is
        // missing.
        releaseOutputs();
        switch (state) {
            case 0:
                return setupOutput(input);
            case 1:
                input.skipFully((int) startPosition);
                state = 2;
                return 0;
            case 2:
                MathUtils.checkNotNull(oggSeeker);
                return readFromSeeker(input, seekPosition);
            case 3:
                return -1;
            default:
                throw new IllegalStateException();
        }
    }

    protected abstract long readGranulePosition(ParsableByteArray buffer);
}
