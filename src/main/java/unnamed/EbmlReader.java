/*
 * Checks whether an input starts like an EBML stream using only peeks. It scans up to 1024 bytes
 * for the header id, reads the header size, then walks the header's child elements. It accepts the
 * input only when those elements end exactly at the header boundary.
 */
package unnamed;

import java.io.IOException;

final class EbmlReader {

    private int bytesRead;
    private final ParsableByteArray buffer;

    public EbmlReader() {
        super();
        this.buffer = new ParsableByteArray(8);
    }

    /**
     * Reads one variable-length integer. The position of the first set bit in the first byte gives
     * how many more bytes follow, and that bit is cleared from the value. Example: bytes 64, 5
     * give mask 64, one extra byte and value 5. A zero first byte returns Long.MIN_VALUE as an
     * invalid marker. bytesRead grows by the total length.
     */
    private long readVint(ExtractorInput input) throws IOException {
        byte[] data = this.buffer.getData();
        input.peekFully(data, 0, 1);
        int value = this.buffer.getData()[0] & 255;
        if (value == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        while ((value & mask) == 0) {
            extraBytes++;
            mask >>= 1;
        }
        value &= ~mask;
        input.peekFully(this.buffer.getData(), 1, extraBytes);
        int index = 0;
        while (index < extraBytes) {
            index++;
            value = (value << 8) + (this.buffer.getData()[index] & 255);
        }
        this.bytesRead += extraBytes + 1;
        return value;
    }

    public boolean isWebM(ExtractorInput input) throws IOException {
        long length = input.getLength();
        // An unknown length (-1) or any input longer than 1024 bytes caps the search at 1024
        // bytes.
        int bytesToSearch = (int) ((length == -1 || length > 1024) ? 1024L : length);
        input.peekFully(this.buffer.getData(), 0, 4);
        long tag = this.buffer.readUnsignedInt();
        bytesRead = 4;

        // scan for the EBML header id
        for (; tag != 440786851L; tag = tag << 8 & 0xffffff00L | this.buffer.getData()[0] & 0xff) {
            ++bytesRead;
            if (bytesRead == bytesToSearch) {
                return false;
            }

            input.peekFully(this.buffer.getData(), 0, 1);
        }

        long headerSize = readVint(input);
        long headerStart = bytesRead;
        // Rejects an invalid size, and a header that would reach or pass the end of an input of
        // known length.
        if (headerSize != Long.MIN_VALUE && (length == (long) -1 || headerStart + headerSize < length)) {
            while (bytesRead < headerStart + headerSize) {
                if (readVint(input) == Long.MIN_VALUE) {
                    return false;
                }
                long elementSize = readVint(input);
                // Sizes beyond int range cannot be passed to advancePeekPosition, so they reject
                // the stream.
                if (elementSize < 0L || elementSize > 2147483647L) {
                    return false;
                }
                if (elementSize != 0L) {
                    int skip = (int) elementSize;
                    input.advancePeekPosition(skip);
                    bytesRead += skip;
                }
            }
            return bytesRead == headerStart + headerSize;
        } else {
            return false;
        }
    }
}
