package unnamed;

/**
 * Wraps a byte array, providing a set of methods for parsing data from it. Bits are read starting
 * from the least significant bit of each byte.
 */
public final class BitReader {

    /** The underlying data. */
    private final byte[] data;

    /**
     * Cached length. The position may reach this value but never pass it.
     */
    private final int dataEnd;

    private int bytePosition;
    private int bitOffset;

    /**
     * Sets the input buffer to use.
     *
     * @param data The input buffer to use.
     */
    public BitReader(byte[] data) {
        this.data = data;
        dataEnd = data.length;
    }

    /**
     * Checks that bytePosition and bitOffset are within valid ranges.
     *
     * @throws IllegalStateException if checkInvariants fails.
     */
    private void checkInvariants() {
        // The end position is valid only on a byte boundary: bytePosition equal to the length
        // needs bitOffset 0.
        boolean checkState =
                bytePosition >= 0 && (bytePosition < dataEnd || (bytePosition == dataEnd && bitOffset == 0));
        StateChecks.checkState(checkState);
    }

    /**
     * Returns the number of bits that have been read.
     *
     * @return The position as the number of bits that have been read.
     */
    public int getBitPosition() {
        return bytePosition * 8 + bitOffset;
    }

    /**
     * Returns the next bit value, advancing the position to the next bit.
     *
     * @return The next bit value.
     */
    public boolean readBoolean() {
        // Takes the bit at bitOffset counting from the least significant end. At the end of the
        // data, the array access throws before advance runs.
        boolean returnValue = ((data[bytePosition] & 0xFF) >> bitOffset & 0x1) == 1;
        advance(1);
        return returnValue;
    }

    /**
     * Reads up to 32 bits, returning the result as the 'numBits' least-significant bits of an int,
     * with more significant bits set to zero. Advances the position to after the bits that were
     * read.
     *
     * @param numBits The number of bits to read (up to 32 inclusive).
     * @return The next 'numBits' bits, as the 'numBits' least-significant bits of an int.
     */
    public int readBits(int numBits) {
        int tmpByteOffset = bytePosition;
        int returnValue;
        // Read the bits left in the current byte, then continue with whole bytes.
        int wholeBytes = Math.min(numBits, 8 - bitOffset);
        // For example, with bitOffset 3 and numBits 10 it takes 5 bits from this byte, ORs the
        // next byte shifted left 5, then trims to 10 bits.
        returnValue = ((data[tmpByteOffset++] & 0xFF) >> bitOffset) & (0xFF >> (8 - wholeBytes));
        while (wholeBytes < numBits) {
            returnValue |= (data[tmpByteOffset++] & 0xFF) << wholeBytes;
            wholeBytes += 8;
        }

        // Advance runs after the bytes are read, so the invariant is checked only afterwards.
        advance(numBits);

        // Trim any most-significant bits that aren't part of the number we intended to read.
        returnValue &= 0xFFFFFFFF >>> (32 - numBits);

        return returnValue;
    }

    /**
     * Advances the position by a specified number of bits.
     *
     * @param bitsToSkip The number of bits to skip.
     */
    public void advance(int bitsToSkip) {

        bytePosition += (bitsToSkip / 8);
        // Adds bitsToSkip mod 8 for non-negative input. For example, offset 6 plus 11 bits gives
        // byte +1 and offset 9, carried to byte +2 and offset 1.
        bitOffset += (bitsToSkip - (bitsToSkip / 8) * 8);
        if (bitOffset > 7) {
            bytePosition++;
            bitOffset -= 8;
        }

        checkInvariants();
    }
}
