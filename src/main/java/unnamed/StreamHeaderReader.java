/*
 * Reads Ogg page headers from an extractor input. seekHeaderWithin scans forward one byte at a
 * time for the capture pattern and stops on it. readHeader then reads the 27-byte fixed header and
 * the segment table into the public fields, summing the segment sizes into payloadSize. The fields
 * and segmentTable are reused across pages and cleared on each readHeader.
 */
package unnamed;

import java.io.IOException;

final class StreamHeaderReader {

    public long serialNumber;
    public int version;
    public int headerType;
    public long pageSequence;
    public long granulePosition;
    public long checksum;
    public int segmentCount;
    public int headerSize;
    public int payloadSize;

    /**
     * Sized for 255 entries, the most a one-byte segment count allows.
     */
    public final int[] segmentTable = new int[255];
    /**
     * Shared scratch for the pattern probe, the 27-byte header and the segment table, all of which
     * fit in 255 bytes.
     */
    private final ParsableByteArray scratchBuffer = new ParsableByteArray(255);

    public boolean seekHeader(ExtractorInput extractorInput) throws IOException {
        // -1 means no end limit.
        return seekHeaderWithin(extractorInput, -1);
    }

    public boolean seekHeaderWithin(
            ExtractorInput extractorInput, long endPosition) throws IOException {
        // Requires that no peeked bytes are pending, since the scan reads and rewinds relative to
        // the position.
        Assertions.checkArgument(extractorInput.getPosition() == extractorInput.getPeekPosition());
        scratchBuffer.reset(4);
        // position + 4 < end keeps the 4-byte probe inside the limit; with end 100, the last probe
        // starts at position 95.
        while ((endPosition == -1L || (extractorInput.getPosition() + 4 < endPosition))
                && InputReadUtil.tryReadFullyOrEof(
                extractorInput, scratchBuffer.getData(), 0, 4, true)) {
            scratchBuffer.setPosition(0);
            // 0x4F676753, the "OggS" capture pattern
            if (scratchBuffer.readUnsignedInt() == 1332176723L) {
                // Rewinds the probe so the next read starts at the first pattern byte, which
                // skipFully never passed.
                extractorInput.resetPeekPosition();
                return true;
            }
            // This byte is being skipped as part of resynchronization.
            extractorInput.skipFully(1);
        }
        // On failure, skips up to the limit or the end of input before returning false.
        while ((endPosition == -1L || (extractorInput.getPosition() < endPosition))
                && extractorInput.skip(1) != -1) {}
        return false;
    }

    public void reset() {
        version = 0;
        headerType = 0;
        serialNumber = 0;
        granulePosition = 0;
        pageSequence = 0;
        checksum = 0;
        segmentCount = 0;
        headerSize = 0;
        payloadSize = 0;
    }

    public boolean readHeader(ExtractorInput extractorInput, boolean canFail) throws IOException {
        // Clearing first means a failed read leaves zeros, and payloadSize does not add to the
        // previous page's total.
        reset();
        scratchBuffer.reset(27);
        byte[] headerData = scratchBuffer.getData();
        if (!InputReadUtil.tryReadFullyOrEof(
                extractorInput,
                headerData, 0, 27, canFail)
                || scratchBuffer.readUnsignedInt() != 1332176723L) {
            // A short read or a missing capture pattern returns false whatever canFail says.
            return false;
        }
        version = scratchBuffer.readUnsignedByte();
        // A non-zero revision returns false when canFail is set and throws otherwise.
        if (version != 0) {
            if (canFail) {
                return false;
            }
            throw RequestException.ofMessage("unsupported bit stream revision");
        }
        headerType = scratchBuffer.readUnsignedByte();
        serialNumber = scratchBuffer.readLittleEndianLong();
        granulePosition = scratchBuffer.readLittleEndianUnsignedInt();
        pageSequence = scratchBuffer.readLittleEndianUnsignedInt();
        checksum = scratchBuffer.readLittleEndianUnsignedInt();
        segmentCount = scratchBuffer.readUnsignedByte();
        // For example, 3 segments give a 30-byte header.
        headerSize = 27 + segmentCount;

        // A segment count of 0 reads nothing and leaves payloadSize at 0.
        scratchBuffer.reset(segmentCount);
        if (!InputReadUtil.tryReadFullyOrEof(
                extractorInput, scratchBuffer.getData(), 0, segmentCount, canFail)) {
            return false;
        }

        for (int i = 0; i < segmentCount; i++) {
            segmentTable[i] = scratchBuffer.readUnsignedByte();
            // For example, segment sizes 255, 255 and 10 give a payloadSize of 520.
            payloadSize += segmentTable[i];
        }

        return true;
    }
}
