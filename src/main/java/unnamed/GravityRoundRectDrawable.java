/*
 * Rounded bitmap drawable that places the bitmap with the platform Gravity.apply and reports a
 * rounded-rectangle outline.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.Gravity;

class GravityRoundRectDrawable extends RoundedBitmapDrawable {
    protected GravityRoundRectDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    @Override
    void gravityCompatApply(int gravity, int bitmapWidth, int bitmapHeight, Rect bounds, Rect outRect) {
        // The trailing 0 is the layout-direction argument.
        Gravity.apply(gravity, bitmapWidth, bitmapHeight, bounds, outRect, 0);
    }

    @Override
    public void getOutline(Outline outline) {
        // Called first so mDstRect is current before the outline is built from it.
        updateDstRect();
        outline.setRoundRect(mDstRect, getCornerRadius());
    }
}
