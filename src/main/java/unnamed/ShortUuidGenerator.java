/*
 * Produces a 22-character text ID from a random UUID. It writes the UUID's 16 bytes into a 17-byte
 * buffer, rearranges the first byte and Base64-encodes the result.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public class ShortUuidGenerator {
    private static final byte versionBits = Byte.parseByte("01110000", 2);
    private static final byte lowNibbleMask = Byte.parseByte("00001111", 2);

    public ShortUuidGenerator() {}

    private static byte[] uuidToBytes(UUID uuid, byte[] array) {
        ByteBuffer bb = ByteBuffer.wrap(array);
        bb.putLong(uuid.getMostSignificantBits());
        bb.putLong(uuid.getLeastSignificantBits());
        return bb.array();
    }

    private static String toUrlSafeBase64(byte[] array) {
        String s = new String(Base64.encode(array, 11), Charset.defaultCharset());
        // Each Base64 character carries 6 bits, so 22 characters cover 132 bits. That is the 16
        // leading bytes plus the high four bits of byte 16, which are the high nibble of the
        // original first byte; its low nibble stays in byte 0.
        return s.substring(0, 22);
    }

    public String generate() {
        // ByteBuffer writes the two longs big-endian into bytes 0 through 15, leaving byte 16 free
        // for the relocated byte.
        byte[] array = uuidToBytes(UUID.randomUUID(), new byte[17]);
        // The original first byte moves to the end; the first byte keeps its low nibble with fixed high bits.
        array[16] = array[0];
        // For example, 0xAB becomes (0xAB & 0x0F) | 0x70 = 0x7B.
        array[0] = (byte)(array[0] & lowNibbleMask | versionBits);
        return toUrlSafeBase64(array);
    }
}
