package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * TutorialActivity's canvas background: the screen dimmed everywhere but over the anchor, which
 * shows through at its place on the canvas (left, top), with the page's own lines drawn on top.
 */
public final class TutorialDrawable extends Drawable {
    private static final int DIM_COLOR = 0xB3000000;

    private final TutorialTooltip page;
    private final View anchor;
    private final int left;
    private final int top;

    public TutorialDrawable(TutorialTooltip page, View anchor, int left, int top) {
        this.page = page;
        this.anchor = anchor;
        this.left = left;
        this.top = top;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(left, top, left + anchor.getWidth(), top + anchor.getHeight(), Region.Op.DIFFERENCE);
        canvas.drawColor(DIM_COLOR);
        canvas.restore();
        page.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
