/*
 * Reads the parts of a FLAC stream that come before the audio frames: the stream marker, optional
 * ID3 data, the metadata blocks and the first frame's sync code. Block parsing collects into a
 * MetadataHolder: the stream-info block must be read first, and each later seek table, comment or
 * picture block replaces the held info with a copy that adds the new data. Peeking methods reset
 * the peek position and leave the read position alone, while read and skip methods consume bytes.
 */
package unnamed;

import com.google.common.collect.w;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class FlacMetadataReader {

    public static boolean checkAndPeekStreamMarker(ExtractorInput input) throws IOException {
        ParsableByteArray scratch = new ParsableByteArray(4);
        input.peekFully(scratch.getData(), 0, 4);
        // Compares the first four bytes, peeked without consuming them, against the same value as
        // MAGIC.
        return scratch.readUnsignedInt() == 0x664C6143;
    }

    public static Metadata2 peekId3Metadata(ExtractorInput input, boolean parseData)
            throws IOException {
        Id3FrameParser.FramePredicate framePredicate = parseData ? null : Id3FrameParser.SKIP_ALL_FRAMES;
        MetadataDecoderFactory decoderFactory = new MetadataDecoderFactory();

        Metadata2 newMetadata = decoderFactory.create(input, framePredicate);

        // A null result and an empty result are both reported as null.
        if(newMetadata == null || newMetadata.size() == 0) {
            return null;
        }
        return newMetadata;
    }


    public static Metadata2 peekId3MetadataAndRewind(ExtractorInput input, boolean parseData)
            throws IOException {
        input.resetPeekPosition();
        long originalPeekPosition = input.getPeekPosition();
        Metadata2 id3Metadata = peekId3Metadata(input, parseData);
        // Consumes exactly the bytes peeked while parsing the ID3 data, so the read position ends
        // just after them instead of returning to the start.
        input.skipFully((int) (input.getPeekPosition() - originalPeekPosition));
        return id3Metadata;
    }

    public static boolean readMetadataBlock(
            ExtractorInput input, MetadataHolder metadataHolder)
            throws IOException {
        input.resetPeekPosition();
        ParsableBitArray scratch = new ParsableBitArray(new byte[4]);
        input.peekFully(scratch.data, 0, 4);
        // The 4-byte header holds a last-block bit, a 7-bit type and a 24-bit length. 4 is added
        // because the body reads below take the header again, so a length field of 34 gives 38.
        boolean isLastMetadataBlock = scratch.readBit();
        int type = scratch.readBits(7);
        int length = scratch.readBits(24) + 4;

        FlacStreamInfo streamInfo;
        if (type == 0) {
            streamInfo = readStreamInfo(input);
        } else {
            FlacStreamInfo streamInfo2 = metadataHolder.metadata;
            // Every block other than type 0 needs stream info from an earlier call; otherwise an
            // IllegalArgumentException is thrown.
            if (streamInfo2 == null) {
                throw new IllegalArgumentException();
            }
            if (type == 3) {
                FlacStreamInfo.SeekTable seekTable = readSeekTable(input, length);
                streamInfo = streamInfo2.withSeekTable(seekTable);
            } else if (type == 4) {
                streamInfo = streamInfo2.withVorbisComments(readVorbisComments(input, length));
            } else if (type == 6) {
                ParsableByteArray parsableByteArray = new ParsableByteArray(length);
                input.readFully(parsableByteArray.getData(), 0, length);
                // Skips the re-read header before the picture data.
                parsableByteArray.skipBytes(4);
                streamInfo = streamInfo2.withPictureFrames(w.t(PictureFrame.parse(parsableByteArray)));
            } else {
                // Unrecognized block types are consumed and leave the holder unchanged.
                input.skipFully(length);
                return isLastMetadataBlock;
            }
        }
        metadataHolder.metadata = streamInfo;
        return isLastMetadataBlock;
    }


    public static void readStreamMarker(ExtractorInput input) throws IOException {
        ParsableByteArray scratch = new ParsableByteArray(4);
        input.readFully(scratch.getData(), 0, 4);
        if (scratch.readUnsignedInt() != MAGIC) {
            throw RequestException.ioError("Failed to read FLAC stream marker.", null);
        }
    }

    public static int readFrameSyncCode(ExtractorInput input) throws IOException {
        input.resetPeekPosition();
        ParsableByteArray frameStartMarker = new ParsableByteArray(2);
        input.peekFully(frameStartMarker.getData(), 0, 2);
        int syncCode = frameStartMarker.readUnsignedShort();
        input.resetPeekPosition();

        // Shifting out the low 2 bits leaves the top 14 bits, which must equal 16382; the peek
        // position was reset, so the frame is not consumed either way.
        if ((syncCode >> 2) != 16382) {
            throw RequestException.ioError("First frame does not start with sync code.", null);
        }
        return syncCode;
    }


    private static FlacStreamInfo.SeekTable readSeekTable(ExtractorInput input, int length) throws IOException {
        ParsableByteArray buffer = new ParsableByteArray(length);
        input.readFully(buffer.getData(), 0, length);
        return parseSeekTable(buffer);
    }

    public static FlacStreamInfo.SeekTable parseSeekTable(ParsableByteArray buffer) {
        // The buffer starts at the block header: one byte for the last-block bit and the type,
        // then the 24-bit body length.
        buffer.skipBytes(1);
        int seekTableLength = buffer.readUnsignedInt24();
        long nextEndPosition = (long) buffer.getPosition() + seekTableLength;
        // Each seek point takes 18 bytes (an 8-byte sample number, an 8-byte offset and 2 skipped
        // bytes), so a 54-byte body holds 3 points.
        int pointCount = seekTableLength / 18;
        long[] pointSampleNumbers = new long[pointCount];
        long[] pointOffsets = new long[pointCount];

        for (int i = 0; i < pointCount; i++) {
            long sampleNumber = buffer.readLong();
            // -1 marks a placeholder point, which ends the table
            if (sampleNumber == -1) {
                // The arrays are trimmed to the i points read before the placeholder.
                pointSampleNumbers = Arrays.copyOf(pointSampleNumbers, i);
                pointOffsets = Arrays.copyOf(pointOffsets, i);
                break;
            }
            pointSampleNumbers[i] = sampleNumber;
            pointOffsets[i] = buffer.readLong();
            buffer.skipBytes(2);
        }
        // Moves to the end of the body, past any placeholder points left after the break.
        buffer.skipBytes((int) (nextEndPosition - buffer.getPosition()));

        return new FlacStreamInfo.SeekTable(pointSampleNumbers, pointOffsets);
    }

    private static List<String> readVorbisComments(ExtractorInput input, int length) throws IOException {
        ParsableByteArray buffer = new ParsableByteArray(length);
        input.readFully(buffer.getData(), 0, length);
        // Skips the 4-byte block header before the comment header.
        buffer.skipBytes(METADATA_LENGTH);

        return Arrays.asList(MetadataFactory.readCommentHeader(buffer, false,
                false).comments);
    }

    private static FlacStreamInfo readStreamInfo(ExtractorInput input) throws IOException {
        byte[] scratchData = new byte[38];
        // 38 bytes are the 4-byte header plus the 34-byte body, and the header length is passed to
        // FlacStreamInfo as the offset.
        input.readFully(scratchData, 0, 38);
        return new FlacStreamInfo(scratchData, METADATA_LENGTH);
    }

    private static final int METADATA_LENGTH = 4;

    private static final int MAGIC = 0x664C6143; // fLaC

    /**
     * Mutable carrier that readMetadataBlock updates in place, so callers see the latest stream
     * info across successive calls.
     */
    public static final class MetadataHolder {

        public FlacStreamInfo metadata;

        public MetadataHolder(FlacStreamInfo metadata) {
            super();
            this.metadata = metadata;
        }
    }
}
