/*
 * Adapter that serves a frame decoder's bitmap and array requests from a bitmap pool and an
 * optional array pool.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapPoolAdapter2 implements FrameDecoder2.BitmapAllocator {
    private final BitmapPool2 bitmapPool;
    private final BitmapPool3 arrayPool;

    public BitmapPoolAdapter2(BitmapPool2 bitmapPool, BitmapPool3 arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool  = arrayPool;
    }

    @Override
    public Bitmap obtainBitmap(int i, int i2, Bitmap.Config config) {
        // Bitmaps always go through bitmapPool, which has no null fallback and must be supplied.
        return this.bitmapPool.get(i, i2, config);
    }
    @Override
    public byte[] obtainByteArray(int i) {
        // Without an array pool, arrays are allocated fresh at the requested length, and the
        // matching release methods do nothing, leaving the arrays to garbage collection.
        return arrayPool == null ? new byte[i] : arrayPool.get(i, byte[].class);
    }

    @
    Override
    public int[] obtainIntArray(int i) {
        return arrayPool == null ? new int[i] : arrayPool.get(i, int[].class);
    }

    @
    Override
    public void releaseBitmap(Bitmap bitmap) {
        this.bitmapPool.put(bitmap);
    }
    @
    Override
    public void releaseByteArray(byte[] bArr) {
        if (arrayPool == null) {
            return;
        }
        arrayPool.put(bArr);
    }
    @
    Override
    public void releaseIntArray(int[] iArr) {
        if (arrayPool == null) {
            return;
        }
        this.arrayPool.put(iArr);
    }
}
