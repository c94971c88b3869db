/*
 * Bitmap transformation that scales an image to fit inside the requested size through
 * BitmapTransforms.centerInside; all instances count as equal, so its hash and cache digest are
 * constants.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public class CenterInsideTransform extends BaseTransform
{
    
    private static final byte[] idBytes;
    
    @Override
    protected Bitmap transform(final BitmapPool2 pool, final Bitmap toTransform, final int outWidth, final int outHeight) {
        return BitmapTransforms.centerInside(pool, toTransform, outWidth, outHeight);
    }
    
    @Override
    public boolean equals(final Object o) {
        return o instanceof CenterInsideTransform;
    }
    
    @Override
    public int hashCode() {
        return -670243078;
    }
    
    @Override
    public void updateDigest(final MessageDigest messageDigest) {
        // The fixed id bytes give every instance the same digest, matching equals and hashCode.
        messageDigest.update(CenterInsideTransform.idBytes);
    }
    
    static {
        idBytes = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(Key.CHARSET);
    }
}
