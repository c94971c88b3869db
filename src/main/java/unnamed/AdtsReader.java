/*
 * Splits a LATM-framed audio stream into frames and writes each frame's payload to a SampleWriter
 * track. consume scans the input byte by byte through four states: it finds byte 86, then a byte
 * with its top three bits set, then reads a 13-bit frame length, then gathers the frame into a
 * buffer shared with bitReader. Each complete frame goes to parsePayload, which reads a mux
 * configuration when the frame carries one (publishing a new Format when it changes), then the
 * payload length, the sample bytes and any trailing other data. createTracks must run before
 * consume. packetStarted supplies the timestamp, each written sample advances it by one frame
 * duration, and seek resets the scanner, the time and the seen-configuration flag.
 */
package unnamed;

import java.util.Collections;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class AdtsReader implements ElementaryStreamReader {
    private static final int STATE_FINDING_SAMPLE = 0;
    /**
     * Set once a frame carrying its own mux configuration has been parsed; until then, frames that
     * reuse a configuration are dropped.
     */
    private boolean seenSyncWord;
    /**
     * Holds the six bits read after the framing bit in parseAudioMux; parsePayload rejects every
     * frame while it is nonzero.
     */
    private int audioObjectType;
    private long frameDurationUs;
    private SampleWriter trackOutput;
    private int frameLengthType;
    /**
     * Assembles the current frame. Its array is also bitReader's array, so bytes copied in through
     * bitReader.data are what both the bit parser and appendFrom read.
     */
    private final FlvDataReader dataBuffer;
    private boolean otherDataPresent;
    private Format currentFormat;
    private int audioMuxVersion;
    private int channelCount;
    private long sampleTimeUs;
    private int sampleRate;
    /**
     * Length of the current frame in bytes, from the 13 bits of the sync header.
     */
    private int frameLength;
    private int bytesRead;
    /**
     * Number of bits skipped after each payload while otherDataPresent is set.
     */
    private long otherDataLength;
    private String language;
    private int headerByte;
    private String trackId;
    /**
     * One of the four STATE_ constants; it drives the loop in consume and persists between calls.
     */
    private int state;
    private final String defaultLanguage;
    private final BitReader bitReader;
    private static final int STATE_READING_PACKET = 3;

    private static final int STATE_FINDING_SYNC = 1;
    private static final int STATE_READING_HEADER = 2;

    public AdtsReader(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
        dataBuffer = new FlvDataReader(1024);
        bitReader = new BitReader(dataBuffer.getData());
        // Starts with an unknown time, so no sample metadata is written until packetStarted
        // supplies one.
        sampleTimeUs = -9223372036854775807L;
    }

    @RequiresNonNull("output")
    private void parseAudioMux(BitReader bitReader) throws RequestException {
        // A leading 1 bit means a version bit follows, and then config lengths are read as LATM
        // values. Only version 0 is accepted.
        boolean extraFlag = bitReader.readBits(1) == 1;
        int audioMuxVersion = extraFlag ? bitReader.readBits(1) : 0;
        this.audioMuxVersion = audioMuxVersion;
        if (audioMuxVersion != 0) {
            throw RequestException.ioError(null, null);
        } else {
            if (extraFlag) {
                readLatmValue(bitReader);
            }

            // This bit must be 1, or the configuration is rejected.
            if (!bitReader.readBit()) {
                throw RequestException.ioError(null, null);
            } else {
                audioObjectType = bitReader.readBits(6);
                int layerValue = bitReader.readBits(4);
                int numLayers = bitReader.readBits(3);
                // Only the case where both fields are zero is handled; any other combination
                // throws.
                if (layerValue == 0 && numLayers == 0) {
                    if (!extraFlag) {
                        // The config is parsed once to learn its length in bits, then the reader
                        // is rewound so the same bits can be copied out as initialization data.
                        // For example, 21 bits give a 3-byte array.
                        int position = bitReader.getBitPosition();
                        int totalBits = parseAudioSpecificConfig(bitReader);
                        bitReader.setPosition(position);
                        byte[] config = new byte[(totalBits + 7) / 8];
                        bitReader.readBytes(config, 0, totalBits);
                        Format format = new Format.Builder()
                                .setId(trackId)
                                .setSampleMimeType("audio/mp4a-latm")
                                .setLanguage(language)
                                .setSampleRate(sampleRate)
                                .setChannelCount(channelCount)
                                .setInitData(Collections.singletonList(config))
                                .setLabel(defaultLanguage).build();

                        // A Format is published only when it differs from the last one, and
                        // frameDurationUs is updated with it. For example, 1024 samples at 48000
                        // Hz give 21333 µs per frame.
                        if (!format.equals(currentFormat)) {
                            currentFormat = format;
                            frameDurationUs = 1024000000L / format.sampleRate;
                            trackOutput.setFormat(format);
                        }
                    } else {
                        // Here the config is preceded by its length. Any bits of that length
                        // beyond what the config parser consumed are skipped.
                        long muxSlotLengthBytes = readLatmValue(bitReader);
                        int newLen = parseAudioSpecificConfig(bitReader);
                        bitReader.skipBits((int) muxSlotLengthBytes - newLen);
                    }

                    readFrameLengthType(bitReader);
                    otherDataPresent = bitReader.readBit();
                    otherDataLength = 0L;
                    if (otherDataPresent) {
                        if (extraFlag) {
                            otherDataLength = readLatmValue(bitReader);
                        } else {
                            // The length is built 8 bits at a time while each escape bit is set.
                            // For example, escape 1 with 0x01 followed by escape 0 with 0x02 gives
                            // 258.
                            boolean otherDataLenEsc;
                            do {
                                otherDataLenEsc = bitReader.readBit();
                                otherDataLength = otherDataLength << 8;
                                otherDataLength = otherDataLength + (long) bitReader.readBits(8);
                            } while (otherDataLenEsc);
                        }
                    }

                    // A set flag means 8 more bits follow, and they are skipped.
                    if (bitReader.readBit()) {
                        bitReader.skipBits(8);
                    }

                } else {
                    throw RequestException.ioError(null, null);
                }
            }
        }
    }

    @RequiresNonNull("output")
    private void outputSamples(BitReader bitReader, int sampleSize) {
        // When the payload starts on a byte boundary, dataBuffer is simply pointed at it.
        // Otherwise sampleSize bytes are copied from the current bit position to the start of the
        // same array, so appendFrom reads them from offset 0.
        int basePosition = bitReader.getBitPosition();
        if ((basePosition & 7) == 0) {
            dataBuffer.setPosition(basePosition >> 3);
        } else {
            bitReader.readBytes(dataBuffer.getData(), 0, sampleSize * 8);
            dataBuffer.setPosition(0);
        }

        trackOutput.appendFrom(dataBuffer, sampleSize);
        // Metadata is written only when the time is known; each written sample then moves the time
        // forward by one frame duration.
        if (sampleTimeUs != -9223372036854775807L) {
            trackOutput.writeSampleMetadata(sampleTimeUs, 1, sampleSize, 0, null);
            sampleTimeUs += frameDurationUs;
        }
    }

    /**
     * Stores the 3-bit type and skips the bits after it: 8 bits for type 0, 9 for type 1, 6 for
     * types 3 to 5 and 1 for types 6 and 7. Type 2 throws IllegalStateException.
     */
    private void readFrameLengthType(BitReader bitReader) {
        frameLengthType = bitReader.readBits(3);
        switch (frameLengthType) {
            case 0:
                bitReader.skipBits(8);
                break;
            case 1:
                bitReader.skipBits(9);
                break;
            case 3:
            case 4:
            case 5:
                bitReader.skipBits(6);
                break;
            case 6:
            case 7:
                bitReader.skipBits(1);
                break;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Two bits give a byte count from one to four. For example, a count field of 1 reads a 16-bit
     * value.
     */
    private static long readLatmValue(BitReader bitReader) {
        int bytesForValue = 1 + bitReader.readBits(2);
        return bitReader.readBits(8 * bytesForValue);
    }

    /**
     * Both objects are reset together so they keep sharing one array of the new size.
     */
    private void resizeBuffer(int newSize) {
        dataBuffer.reset(newSize);
        bitReader.reset(dataBuffer.getData());
    }

    /**
     * Only frame length type 0 is supported. Its length is a sum of bytes that continues while a
     * byte equals 255, so 255, 255, 10 gives 520.
     */
    private int readPayloadLength(BitReader bitReader) throws RequestException {
        if (frameLengthType != 0) {
            throw RequestException.ioError(null, null);
        } else {
            int muxSlotLengthBytes = 0;

            int muxlengthPart;
            do {
                muxlengthPart = bitReader.readBits(8);
                muxSlotLengthBytes += muxlengthPart;
            } while (muxlengthPart == 255);

            return muxSlotLengthBytes;
        }
    }

    @RequiresNonNull("output")
    private void parsePayload(BitReader bitReader) throws RequestException {
        // A 0 bit means the frame carries a fresh mux configuration. A 1 bit reuses the last one,
        // and such frames are dropped while no configuration has been seen.
        if (!bitReader.readBit()) {
            seenSyncWord = true;
            parseAudioMux(bitReader);
        } else if (!seenSyncWord) {
            return;
        }

        // audioMuxVersion and audioObjectType are kept in fields, so frames that reuse a
        // configuration are checked against the last one parsed.
        if (audioMuxVersion != 0) {
            throw RequestException.ioError(null, null);
        } else if (audioObjectType != 0) {
            throw RequestException.ioError(null, null);
        } else {
            int frameLength = readPayloadLength(bitReader);
            outputSamples(bitReader, frameLength);
            if (otherDataPresent) {
                // otherDataLength counts bits, which are skipped after the payload.
                bitReader.skipBits((int) otherDataLength);
            }

        }
    }

    /**
     * Delegates to LifecycleObserver.parseConfig and copies language, channel count and sample
     * rate into the fields used for the next Format. Returns the number of bits consumed.
     */
    private int parseAudioSpecificConfig(BitReader bitReader) throws RequestException {
        int startPosition = bitReader.getBitPosition();
        LifecycleObserver.ParsedConfig config = LifecycleObserver.parseConfig(bitReader, true);
        language = config.language;
        channelCount = config.channelCount;
        sampleRate = config.sampleRate;
        return bitReader.getBitPosition() - startPosition;
    }

    @Override
    public void seek() {
        // Clearing seenSyncWord drops frames that rely on an earlier configuration until a new one
        // arrives. currentFormat is kept, so an unchanged format is not sent again.
        state = STATE_FINDING_SAMPLE;
        sampleTimeUs = -9223372036854775807L;
        seenSyncWord = false;
    }

    @Override
    public void packetFinished() {
        // Do nothing.
    }

    @Override
    public void packetStarted(long timeUs, int flags) {
        // An unknown time leaves the running sample time as it is.
        if (timeUs != -9223372036854775807L) {
            sampleTimeUs = timeUs;
        }

    }

    @Override
    public void consume(FlvDataReader data) throws RequestException {
        // createTracks must have run first.
        Preconditions.checkStateNotNull(trackOutput);

        // state, bytesRead and headerByte persist between calls, so a frame split across several
        // data chunks resumes where it stopped.
        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_SAMPLE:
                    if (data.readUnsignedByte() == 86) {
                        state = STATE_FINDING_SYNC;
                    }
                    break;

                case STATE_FINDING_SYNC:
                    int secondByte = data.readUnsignedByte();
                    // The second sync byte needs its top three bits set (mask 224). Another 86
                    // keeps the scanner in this state, since it may start a new sync.
                    if ((secondByte & 224) == 224) {
                        headerByte = secondByte;
                        state = STATE_READING_HEADER;
                    } else if (secondByte != 86) {
                        state = STATE_FINDING_SAMPLE;
                    }
                    break;

                case STATE_READING_HEADER:
                    // The low bits of the header byte and the next byte form the frame length.
                    frameLength = (headerByte & -225) << 8;
                    // Masking with -225 clears the top three bits, leaving at most 8191. For
                    // example, 0xE1 followed by 0x20 gives (1 << 8) | 32 = 288 bytes.
                    frameLength |= data.readUnsignedByte();
                    // A frame larger than the current array, which starts at 1024 bytes, grows
                    // both buffers before any bytes are copied.
                    if (frameLength > dataBuffer.getData().length) {
                        resizeBuffer(frameLength);
                    }

                    bytesRead = 0;
                    state = STATE_READING_PACKET;
                    break;

                case STATE_READING_PACKET:
                    // Copies no more than the rest of the frame, writing into the array shared
                    // with dataBuffer.
                    int bytesToRead = Math.min(data.bytesLeft(), frameLength - bytesRead);
                    data.readBytes(bitReader.data, bytesRead, bytesToRead);
                    bytesRead += bytesToRead;
                    if (bytesRead == frameLength) {
                        // Parsing starts at bit 0 of the assembled frame; afterwards the scanner
                        // searches for the next sync byte.
                        bitReader.setPosition(0);
                        parsePayload(bitReader);
                        state = STATE_FINDING_SAMPLE;
                    }
                    break;

                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public void createTracks(NoOpCallback extractorOutput, PayloadReader.IdGenerator idGenerator) {
        // A fresh id is generated first so that getId and getIdString both refer to it; trackId is
        // then set on every Format built later.
        idGenerator.generateNewId2();
        trackOutput = extractorOutput.allocate(idGenerator.getId(), 1);
        trackId = idGenerator.getIdString();
    }
}
