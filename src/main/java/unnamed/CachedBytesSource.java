/*
 * Lazily loads bytes through loadBytes and holds them only weakly, so the garbage collector may
 * drop them and the next getBytes call reloads them.
 */
package unnamed;

import java.lang.ref.WeakReference;

abstract class CachedBytesSource extends ByteArrayBase {
    private final static WeakReference<byte[]> EMPTY_REF = new WeakReference<byte[]>(null);

    private WeakReference<byte[]> cachedBytes = EMPTY_REF;

    CachedBytesSource(byte[] bytes) {
        super(bytes);
    }

    @Override
    final byte[] getBytes() {
        // Holding the lock keeps concurrent callers from loading twice for the same miss.
        synchronized (this) {
            byte[] bytes = cachedBytes.get();
            if (bytes == null) {
                bytes = loadBytes();
                cachedBytes = new WeakReference<byte[]>(bytes);
            }
            return bytes;
        }
    }

    protected abstract byte[] loadBytes();
}
