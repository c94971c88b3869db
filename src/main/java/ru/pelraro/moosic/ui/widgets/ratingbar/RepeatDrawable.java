/*
 * Draws one child drawable repeatedly in a row, scaled so that the child's intrinsic height fills
 * the available height. With a negative count (the default), copies are laid side by side from the
 * left until the width is covered, and the last one may reach past the right edge. With a count of
 * zero or more, exactly that many copies are centred in equal slots across the width.
 */
package ru.pelraro.moosic.ui.widgets.ratingbar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class RepeatDrawable extends BaseDrawable {
    private int count = -1;
    private Drawable drawable;

    public RepeatDrawable(Drawable drawable2) {
        this.drawable = drawable2;
    }

    public Drawable getDrawable() {
        return this.drawable;
    }

    public void setCount(int count2) {
        this.count = count2;
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public Drawable mutate() {
        // Mutates the child so that the alpha and filter pushed into it here don't reach other
        // drawables sharing its state; returns this, not a new drawable.
        this.drawable = this.drawable.mutate();
        return this;
    }

    @Override // ru.pelraro.moosic.ui.widgets.ratingbar.BaseDrawable
    protected void drawContent(Canvas canvas, int availWidth, int availHeight) {
        // Alpha and filter are copied into the child on every draw, because the child does the
        // actual painting.
        this.drawable.setAlpha(this.alpha);
        ColorFilter filter = effectiveColorFilter();
        if (filter != null) {
            this.drawable.setColorFilter(filter);
        }
        int height = this.drawable.getIntrinsicHeight();
        // Example: an intrinsic height of 24 in a 48-pixel-high area gives scale 2, so 200
        // available pixels become 100 units in child coordinates.
        float scale = ((float) availHeight) / ((float) height);
        canvas.scale(scale, scale);
        float availWidth2 = ((float) availWidth) / scale;
        if (this.count < 0) {
            int width = this.drawable.getIntrinsicWidth();
            int i = 0;
            // Copies are placed while their left edge is inside the width: 100 units with a child
            // width of 24 gives copies at 0, 24, 48, 72 and 96.
            while (((float) i) < availWidth2) {
                this.drawable.setBounds(i, 0, i + width, height);
                this.drawable.draw(canvas);
                i += width;
            }
            return;
        }
        // Each copy is centred in its slot. With 100 units, a count of 5 and a width of 16, step
        // is 20 and the first copy spans round(10-8)=2 to round(10+8)=18.
        float step = availWidth2 / ((float) this.count);
        for (int i2 = 0; i2 < this.count; i2++) {
            int width2 = this.drawable.getIntrinsicWidth();
            float cx = ((float) i2) + 0.5f;
            this.drawable.setBounds(Math.round((step * cx) - (((float) width2) / 2.0f)), 0, Math.round((step * cx) + (((float) width2) / 2.0f)), height);
            this.drawable.draw(canvas);
        }
    }
}
