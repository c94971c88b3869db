/*
 * Adapts a Resource<Bitmap> into a Resource<BitmapDrawable>. Each get wraps the bitmap with the
 * given Resources, while size, release and recycling go through to the wrapped bitmap resource.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Recyclable {
    private final Resource<Bitmap> bitmapResource;
    private final Resources resources;

    private BitmapDrawableResource(Resources resources, Resource<Bitmap> bitmapResource) {
        this.resources = Preconditions.checkNotNull(resources);
        this.bitmapResource = Preconditions.checkNotNull(bitmapResource);
    }

    /**
     * Returns null instead of a wrapper when there is no bitmap resource, so callers must check
     * the result.
     */
    public static Resource<BitmapDrawable> create(Resources resources, Resource<Bitmap> bitmapResource) {
        return bitmapResource == null ? null : new BitmapDrawableResource(resources, bitmapResource);
    }

    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public BitmapDrawable get() {
        // Builds a new drawable on every call around whatever the wrapped resource returns.
        return new BitmapDrawable(this.resources, this.bitmapResource.get());
    }

    @Override
    public int getSize() {
        return this.bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        Resource<Bitmap> resource = this.bitmapResource;
        // Recycling is forwarded only when the wrapped resource also implements Recyclable;
        // otherwise this does nothing.
        if (resource instanceof Recyclable) {
            ((Recyclable) resource).recycle();
        }

    }

    @Override
    public void release() {
        this.bitmapResource.release();
    }
}
