/*
 * Target that shows a loaded Drawable by passing it unchanged to the wrapped ImageView's
 * setImageDrawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageViewTarget extends AnimatableImageViewTarget<Drawable> {
    public DrawableImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override // unnamed.AnimatableImageViewTarget
    protected void setResource(Drawable drawable) {
        this.view.setImageDrawable(drawable);
    }
}
