package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

/**
 * One step of an image request's transformations (ImageRequestBuilder): wraps the loaded drawable.
 * A clipping step (circle, rounded rectangle) is drawn into a bitmap of the request's size, so that
 * targets that take only bitmaps get the clipped picture.
 */
public class DrawableTransform {
    private final Function1<Drawable, Drawable> transform;
    private final boolean rasterize;

    public DrawableTransform(Function1<Drawable, Drawable> transform, boolean rasterize) {
        this.transform = transform;
        this.rasterize = rasterize;
    }

    public Drawable apply(Drawable drawable) {
        return this.transform.invoke(drawable);
    }

    public boolean isRasterize() {
        return this.rasterize;
    }
}
