/*
 * Reads values bit by bit, most significant bit first, from a byte range of an array, including
 * unsigned and signed Exp-Golomb codes. Bytes that are emulation prevention bytes are skipped as
 * the position moves. The state is byteOffset, bitOffset and limit. Every method that moves the
 * position ends with checkInvariants. reset points the reader at a new range and clears bitOffset,
 * and the constructor delegates to it.
 */
package unnamed;

public final class BitReader2 {
    /**
     * Index of the byte holding the next bit to read.
     */
    private int byteOffset;
    /**
     * Bit within the current byte, 0 to 7, where 0 is the most significant bit.
     */
    private int bitOffset;
    /**
     * End of the readable range. It is compared against the absolute byteOffset, so it is an index
     * into buffer, not a count from the start offset.
     */
    private int limit;
    private byte[] buffer;

    public BitReader2(byte[] data, int offset, int end) {
        this.reset(data, offset, end);
    }

    // True when the byte at offset is an emulation prevention byte (0x03 after 0x00 0x00).
    private boolean isEmulationPrevention(int offset) {
        boolean result;
        // Offsets below 2 have no two bytes before them, and offsets at or past limit are outside
        // the range, so neither can be a prevention byte.
        if (2 <= offset && offset < limit) {
            byte[] tempBuffer = this.buffer;
            if (tempBuffer[offset] == 3 &&
                    tempBuffer[offset - 2] == 0 &&
                    tempBuffer[offset - 1] == 0) {
                result = true;
            } else {
                result = false;
            }
            return result;
        } else {
            return false;
        }
    }

    private void checkInvariants() {
        boolean condition;
        if (byteOffset >= 0) {
            int tempLimit = limit;

            // Sitting exactly on limit is legal only at bit 0, which means every bit has been
            // consumed.
            if (byteOffset < tempLimit || byteOffset == tempLimit && bitOffset == 0) {
                condition = true;
            } else {
                condition = false;
            }
        } else {
            condition = false;
        }
        Preconditions.checkState(condition);
    }

    /**
     * Counts the zero bits up to the first 1, which is consumed, then reads that many bits.
     * Example: the bits 00101 give count 2, then (1<<2)-1 = 3, plus the bits 01 = 1, for a result
     * of 4.
     */
    private int readExpGolombCodeNum() {
        int count = 0;
        while (!readBit()) {
            count++;
        }
        int result = (1 << count) - 1;
        if (count > 0) {
            result += readBits(count);
        }
        return result;
    }

    public boolean canReadExpGolomb() {
        int tempByteOffset = byteOffset;
        int tempBitOffset = bitOffset;
        int numZeros = 0;

        // Scans leading zeros only to measure the code and stops at limit, so a run of zeros never
        // reads past the range.
        while (byteOffset < limit && !readBit()) {
            numZeros++;
        }
        boolean reachedLimit = byteOffset == limit;
        byteOffset = tempByteOffset;
        bitOffset = tempBitOffset;
        // The position is restored first, so canReadBits checks the whole code from its start: n
        // zeros, the 1 bit, then n value bits, which is 2n+1 bits.
        return !reachedLimit && canReadBits(numZeros * 2 + 1);
    }

    public boolean readBit() {
        // 0x80 >> bitOffset picks the bit, so bitOffset 0 tests the top bit and 7 tests the
        // lowest.
        boolean result = (buffer[byteOffset] & (0x80 >> bitOffset)) != 0;
        advanceBit();
        return result;
    }

    public void skipBits(int numBits) {
        int tempByteOffset = byteOffset;
        int numBytes = numBits / 8;
        byteOffset = tempByteOffset + numBytes;
        // The bits beyond whole bytes are added to bitOffset, and a carry past 7 moves one more
        // byte.
        bitOffset += numBits - numBytes * 8;
        if (bitOffset > 7) {
            byteOffset++;
            bitOffset -= 8;
        }
        // Walks each byte the skip crossed. Every prevention byte found pushes byteOffset one
        // further, so numBits counts payload bits only.
        int i = tempByteOffset + 1;
        while (i <= byteOffset) {
            if (isEmulationPrevention(i)) {
                byteOffset++;
                i += 2;
            }
            i++;
        }
        checkInvariants();
    }

    public void advanceBit() {
        bitOffset++;
        if (bitOffset == 8) {
            bitOffset = 0;
            int tempIndex = byteOffset + 1;
            byteOffset = tempIndex;
            // When a byte boundary is crossed, a prevention byte at the new offset is stepped over
            // before the next read.
            if (isEmulationPrevention(tempIndex)) {
                byteOffset++;
            }
        }
        checkInvariants();
    }

    public int readBits(int numBits) {
        // Adding numBits up front makes bitOffset the count of bits still to take. Each full byte
        // in the loop is shifted left by what remains after it.
        bitOffset += numBits;
        int cPos = byteOffset;
        int result = 0;

        while (bitOffset > 8) {
            bitOffset -= 8;
            result |= (buffer[cPos] & 0xFF) << bitOffset;
            cPos += isEmulationPrevention(cPos + 1) ? 2 : 1;
            byteOffset = cPos;
        }

        // Example: with bitOffset 4 and numBits 8, bitOffset becomes 12. The loop takes byte0 << 4
        // and leaves 4. This line adds the top 4 bits of byte1, and the mask keeps the low 8 bits.
        result |= (buffer[cPos] & 0xFF) >> (8 - bitOffset);
        result &= -1 >>> (32 - numBits);

        // A read that ends exactly on a byte boundary moves to the next byte, stepping over a
        // prevention byte if there is one.
        if (bitOffset == 8) {
            bitOffset = 0;
            byteOffset = cPos + (isEmulationPrevention(cPos + 1) ? 2 : 1);
        }

        checkInvariants();
        return result;
    }

    public void reset(byte[] data, int offset, int length) {
        buffer = data;
        byteOffset = offset;
        limit = length;
        bitOffset = 0;
        checkInvariants();
    }

    /**
     * Repeats the position arithmetic of skipBits without moving. The walk over prevention bytes
     * stops as soon as the projected position reaches limit.
     */
    public boolean canReadBits(int numBits) {
        int tempByteOffset = byteOffset;
        int numBytes = numBits / 8;
        int position = tempByteOffset + numBytes;
        int tempBitOffset = bitOffset;
        int bitOffsetIncrement = tempBitOffset + numBits - numBytes * 8;

        if (bitOffsetIncrement > 7) {
            bitOffsetIncrement -= 8;
            position++;
        }

        int tempIndex = tempByteOffset + 1;
        while (tempIndex <= position && position < limit) {
            if (isEmulationPrevention(tempIndex)) {
                position++;
                tempIndex += 2;
            }
            tempIndex++;
        }

        return position < limit || position == limit && bitOffsetIncrement == 0;
    }

    public int readSignedExpGolomb() {
        int valCodeNum = readExpGolombCodeNum();
        // Maps code numbers to signed values: odd k gives +(k+1)/2 and even k gives -k/2. So 0→0,
        // 1→1, 2→-1, 3→2, 4→-2.
        return (valCodeNum % 2 == 0 ? -1 : 1) * ((valCodeNum + 1) / 2);
    }

    public int readUnsignedExpGolomb() {
        return readExpGolombCodeNum();
    }
}
