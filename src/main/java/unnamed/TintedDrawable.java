/*
 * Wraps a drawable and recolors it by state: each state change picks a color from the tint list,
 * applies it through an SRC_IN color filter, and sets the inner alpha to one value when the state
 * includes state_selected and another otherwise. Drawing, size, opacity and bounds go straight to
 * the inner drawable, and its invalidate and scheduling requests come back through this wrapper.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class TintedDrawable extends Drawable implements Drawable.Callback {
    private Drawable drawable;
    private int selectedAlpha;
    private ColorStateList tint;
    private int unselectedAlpha;

    public TintedDrawable(Drawable drawable, int normalColor) {
        // A single empty state set matches every state, so normalColor applies whatever the state.
        this(drawable, new ColorStateList(new int[][]{new int[0]}, new int[]{normalColor}));
    }

    public TintedDrawable(Drawable drawable, ColorStateList tint) {
        this.selectedAlpha = 255;
        this.unselectedAlpha = 255;
        // mutate gives the wrapper its own drawable state, so the filter and alpha set here don't
        // spill into other drawables made from the same resource.
        Drawable mutate = drawable.mutate();
        this.drawable = mutate;
        mutate.setCallback(this);
        this.tint = tint;
        // Applies the tint once with an empty state so the drawable is colored before any real
        // state arrives.
        onStateChange(new int[0]);
    }

    public void draw(Canvas canvas) {
        this.drawable.draw(canvas);
    }

    public int getIntrinsicHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    public int getIntrinsicWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    public int getOpacity() {
        return this.drawable.getOpacity();
    }

    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    public boolean isStateful() {
        // Statefulness depends only on the tint list, not on the inner drawable.
        return this.tint.isStateful();
    }

    protected boolean onStateChange(int[] state) {
        super.onStateChange(state);
        this.drawable.setColorFilter(this.tint.getColorForState(state, this.tint.getDefaultColor()), PorterDuff.Mode.SRC_IN);
        boolean selected = false;
        int i = 0;
        int length = state.length;
        while (true) {
            if (i >= length) {
                break;
            } else if (state[i] == android.R.attr.state_selected) {
                selected = true;
                break;
            } else {
                i++;
            }
        }
        this.drawable.setState(state);
        this.drawable.setAlpha(selected ? this.selectedAlpha : this.unselectedAlpha);
        // Always reports a change, so a redraw follows every state update.
        return true;
    }

    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    public void setAlpha(int alpha) {
        this.selectedAlpha = alpha;
        this.unselectedAlpha = alpha;
        this.drawable.setAlpha(alpha);
    }

    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        this.drawable.setBounds(left, top, right, bottom);
    }

    /**
     * Outside color filters are ignored, so the tint filter set in onStateChange stays in place.
     */
    public void setColorFilter(ColorFilter filter) {
    }

    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
