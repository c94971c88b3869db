package unnamed;

/**
 * The key of the earlier app's saved track files: each byte of a file is the track's byte XOR the
 * key byte at the same position (the key repeating). onChunk turns a chunk read at offset back
 * into the track's bytes in place.
 */
public final class SecureKey {
    private final byte[] key;

    public SecureKey(byte[] key) {
        this.key = key;
    }

    public final void onChunk(int offset, byte[] buf, int start, int length) {
        for (int i = 0; i < length; i++) {
            buf[start + i] ^= key[(offset + i) % key.length];
        }
    }
}
