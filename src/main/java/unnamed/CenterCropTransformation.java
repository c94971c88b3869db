/*
 * Crops bitmaps to fill the requested size through TransformUtils and a bitmap pool, and writes a
 * fixed id into disk-cache keys.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public class CenterCropTransformation extends BitmapTransform {
    private static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.CHARSET);

    @Override
    protected Bitmap transform(BitmapPool2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    /**
     * Every instance equals every other, matching the constant hash and id, so caches treat all of
     * them as one transformation.
     */
    public boolean equals(Object o) {
        return o instanceof CenterCropTransformation;
    }

    public int hashCode() {
        return -599754482;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
