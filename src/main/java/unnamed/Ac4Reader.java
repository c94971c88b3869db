/*
 * Splits an AC-4 elementary stream into frames and hands them to a SampleWriter. consume drives a
 * three-state machine: state 0 scans for the two-byte sync word, state 1 gathers a 16-byte header
 * into scratch storage and parses it, and state 2 copies the rest of the frame straight from the
 * input. parseHeader sets the frame size and duration that state 2 uses, and the sample time set
 * by packetStarted advances by one frame duration per finished frame. createTracks must run before
 * consume, which checks that output is set.
 */
package unnamed;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class Ac4Reader implements ElementaryStreamReader {
    private String formatId;
    private final String language;
    private int state = 0;
    /**
     * Both scratch views wrap the same 16-byte array, so bytes copied in through scratchBytes are
     * the ones parseHeader reads as bits.
     */
    private final ParsableBitArray scratchBits = new ParsableBitArray(new byte[16]);
    private final ParsableByteArray scratchBytes = new ParsableByteArray(this.scratchBits.data);
    private SampleWriter output;
    /**
     * Count of bytes of the current frame already handled; it spans header and body, so in state 2
     * it starts at 16.
     */
    private int bytesRead = 0;
    private boolean firstSyncByteFound = false;
    private boolean crcFlag = false;
    /**
     * Sample time in microseconds; this value is the unset marker that is tested before metadata
     * is written.
     */
    private long timeUs = -9223372036854775807L;

    private int sampleSize;
    private Format format;
    private long frameDurationUs;

    public Ac4Reader() {
        this((String)null);
    }

    public Ac4Reader(String language) {
        this.language = language;
    }

    /**
     * Tops up target from data until toRead bytes are held, resuming at bytesRead so that a header
     * split across buffers is joined; returns true only once all toRead bytes are in.
     */
    private boolean readBytes(ParsableByteArray data, byte[] target, int toRead) {
        int bytesToRead = Math.min(data.bytesLeft(), toRead - this.bytesRead);
        data.readBytes(target, this.bytesRead, bytesToRead);
        this.bytesRead += bytesToRead;
        return this.bytesRead == toRead;
    }

    @RequiresNonNull({"output"})
    private void parseHeader() {
        this.scratchBits.setPosition(0);
        Ac4Util.Ac4SyncHeader syncHeader = Ac4Util.parseSyncHeader(this.scratchBits);
        Format currentFormat = this.format;
        // The format is rebuilt and pushed to output only on the first header or when channel
        // count, sample rate or MIME type changes, so setFormat is not repeated for every frame.
        if (currentFormat == null || syncHeader.channelCount != currentFormat.channelCount || syncHeader.sampleRate != currentFormat.sampleRate || !"audio/ac4".equals(currentFormat.sampleMimeType)) {
            this.format = (new Format.Builder()).setId(this.formatId).setSampleMimeType("audio/ac4").setChannelCount(syncHeader.channelCount).setSampleRate(syncHeader.sampleRate).setLanguage(this.language).build();
            this.output.setFormat(this.format);
        }

        this.sampleSize = syncHeader.frameSize;
        // Example: 2048 samples at 48000 Hz gives 2048 * 1000000 / 48000 = 42666 µs, truncated by
        // integer division.
        this.frameDurationUs = (long)syncHeader.sampleCount * 1000000L / (long)this.format.sampleRate;
    }

    /**
     * firstSyncByteFound persists between calls, so a sync word split across two buffers is still
     * found. A failed second byte re-arms the search if it is itself 172, so 172 172 64 matches on
     * the last two bytes. Returns true right after the second byte, with crcFlag set from it.
     */
    private boolean findSyncWord(ParsableByteArray input) {
        while(true) {
            if (input.bytesLeft() > 0) {
                int syncByte2;
                if (!this.firstSyncByteFound) {
                    int firstSyncByte = input.readUnsignedByte();
                    this.firstSyncByteFound = firstSyncByte == 172;
                    continue;
                }

                syncByte2 = input.readUnsignedByte();
                this.firstSyncByteFound = syncByte2 == 172;
                if (syncByte2 != 64 && syncByte2 != 65) {
                    continue;
                }

                this.crcFlag = syncByte2 == 65;
                return true;
            }

            return false;
        }
    }

    @Override
    public void seek() {
        this.state = 0;
        this.bytesRead = 0;
        this.firstSyncByteFound = false;
        this.crcFlag = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public void packetStarted(long pesTimeUs, int flags) {
        // A packet without a time keeps the running time extrapolated from earlier frames.
        if (pesTimeUs != -9223372036854775807L) {
            this.timeUs = pesTimeUs;
        }

    }

    @Override
    public void consume(ParsableByteArray data) {
        Preconditions.checkStateNotNull(this.output);

        while(data.bytesLeft() > 0) {
            int toCopy;
            switch (this.state) {
            case 0:
                if (this.findSyncWord(data)) {
                    this.state = 1;
                    // findSyncWord already consumed the two sync bytes, so they are written back
                    // (-84 is 172 as a signed byte) and bytesRead starts at 2, which makes the
                    // header appended to output complete.
                    this.scratchBytes.getData()[0] = -84;
                    this.scratchBytes.getData()[1] = (byte)(this.crcFlag ? 65 : 64);
                    this.bytesRead = 2;
                }
                break;
            case 1:
                if (this.readBytes(data, this.scratchBytes.getData(), 16)) {
                    this.parseHeader();
                    this.scratchBytes.setPosition(0);
                    this.output.appendFrom(this.scratchBytes, 16);
                    this.state = 2;
                }
                break;
            case 2:
                // sampleSize counts the 16 header bytes already appended, so only the remainder is
                // copied here. Example: a 100-byte frame copies 84 more bytes, possibly over
                // several calls.
                toCopy = Math.min(data.bytesLeft(), this.sampleSize - this.bytesRead);
                this.output.appendFrom(data, toCopy);
                this.bytesRead += toCopy;
                if (this.bytesRead == this.sampleSize) {
                    // Without a time, the frame's bytes are appended but no sample metadata is
                    // written for them.
                    if (this.timeUs != -9223372036854775807L) {
                        this.output.writeSampleMetadata(this.timeUs, 1, this.sampleSize, 0, null);
                        this.timeUs += this.frameDurationUs;
                    }

                    this.state = 0;
                }
            default:
            }
        }

    }

    @Override
    public void packetFinished() {
    }

    @Override
    public void createTracks(NoOpCallback extractorOutput, PayloadReader.IdGenerator idGenerator) {
        // Assigns formatId and output; consume requires output, so this must come first.
        idGenerator.generateNewId();
        this.formatId = idGenerator.getIdString();
        this.output = extractorOutput.allocate(idGenerator.getId(), 1);
    }
}
