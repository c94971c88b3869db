/*
 * Static byte-level helpers. One checks an offset and count against a size, and others format
 * values as hex through the HexChars digit table. Two reverse the byte order of a short or an int,
 * and one compares ranges of two byte arrays.
 */
package unnamed;

public final class ByteUtils {

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount keeps the sign bit, so one test catches either value being
        // negative; comparing size - offset with byteCount avoids the overflow that offset +
        // byteCount could hit.
        if (
            (offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static String toHexString(int value) {
        // Zero is returned here because the trim loop would otherwise strip all eight digits and
        // leave an empty string.
        if (value == 0) return "0";

        char[] result = new char[8];

        // Nibbles run from most to least significant into a fixed eight-char buffer, then leading
        // '0' digits are trimmed; for 0x1F the first six are dropped, leaving two characters.
        result[0] = HexChars.getDigits()[(value >> 28) & 0xf];
        result[1] = HexChars.getDigits()[(value >> 24) & 0xf];
        result[2] = HexChars.getDigits()[(value >> 20) & 0xf];
        result[3] = HexChars.getDigits()[(value >> 16) & 0xf];
        result[4] = HexChars.getDigits()[(value >> 12) & 0xf];
        result[5] = HexChars.getDigits()[(value >> 8) & 0xf];
        result[6] = HexChars.getDigits()[(value >> 4) & 0xf];
        result[7] = HexChars.getDigits()[value & 0xf];

        // Find the first non-'0' character.
        int i = 0;
        while (i < 8 && result[i] == '0') {
            i++;
        }

        return new String(result, i, 8 - i);
    }

    public static String toHex(byte value) {
        // Always two digits with any leading zero kept; the & 0xf masks discard the sign bits a
        // negative byte brings when shifted.
        char[] result = new char[] {HexChars.getDigits()[(value >> 4) & 0xf], HexChars.getDigits()[value & 0xf]};
        return new String(result);
    }

    public static short reverseShort(short value) {
        int i2 = value;
        // Masking to 16 bits removes sign extension so the high byte moves down cleanly; 0x1234
        // becomes 0x3412.
        int i = i2 & 0xffff;
        int reversed = (i & 0xff) << 8 | (i & 0xff00) >>> 8;
        return (short) reversed;
    }

    public static int reverseInt(int value) {
        int i = value;
        // Each of the four bytes moves to its mirror position, so 0x11223344 becomes 0x44332211;
        // the unsigned shift keeps the sign bit out of the low byte.
        int reversed = (i >>> 24)
                |
                ((i >>> 8) & 0x0000ff00)
                |
                ((i << 8) & 0x00ff0000)
                |
                (i << 24);
        return reversed;
    }

    /**
     * Offsets are not checked against the lengths, so a range past either array's end throws
     * ArrayIndexOutOfBoundsException; a byteCount of zero or less returns true.
     */
    public static boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        ParameterChecks.checkNotNull(a, "a");
        ParameterChecks.checkNotNull(b, "b");
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) return false;
        }
        return true;
    }

}
