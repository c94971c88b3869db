/*
 * Adapts a bitmap transformation so it can run on a RenderTarget resource. The target's current
 * bitmap is wrapped and passed through the wrapped transformation, and the result is handed back
 * to the target together with that transformation. Equality, hash and disk-cache key all come from
 * the wrapped transformation, so two adapters over equal transformations count as the same for
 * caching.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public class GifBitmapTransformation implements ImageTransformation<RenderTarget> {

    private final ImageTransformation<Bitmap> delegate;

    public GifBitmapTransformation(ImageTransformation<Bitmap> transformation) {
        this.delegate = GlidePreconditions.checkNotNull(transformation);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifBitmapTransformation) {
            GifBitmapTransformation other = (GifBitmapTransformation)o;
            return this.delegate.equals(other.delegate);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.delegate.updateDiskCacheKey(messageDigest);
    }

    @Override
    public Resource<RenderTarget> transform(Context context, Resource<RenderTarget> first, int width, int height) {
        RenderTarget renderTarget = first.get();
        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        Bitmap bitmap = renderTarget.getBitmap();
        Resource<Bitmap> firstBitmap = new BitmapResource(bitmap, bitmapPool);
        Resource<Bitmap> transformedBitmap = this.delegate.transform(context, firstBitmap, width, height);
        // The wrapped transformation may hand back its input unchanged, so the input wrapper is
        // recycled only when a different resource came back; a result that is the input itself is
        // not recycled before its bitmap is read below.
        if (!firstBitmap.equals(transformedBitmap)) {
            firstBitmap.recycle();
        }

        Bitmap tBitmap = transformedBitmap.get();
        renderTarget.applyTransformation(this.delegate, tBitmap);
        // The incoming resource is returned as is, because the change is stored inside the render
        // target rather than in a new resource.
        return first;
    }
}
