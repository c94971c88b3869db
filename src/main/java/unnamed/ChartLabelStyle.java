/*
 * Holds shared label appearance settings for chart components: an optional typeface, horizontal
 * and vertical spacing, text size, color and an enabled flag. Subclasses read and change the
 * protected fields directly, while outside code can change only the color and the enabled flag.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ChartLabelStyle {
    protected Typeface typeface = null;
    protected float spacingX;
    protected float spacingY;
    protected float textSize;
    protected int color;
    protected boolean enabled;

    /**
     * Defaults are enabled, 5.0 spacing on both axes, 10 dp text converted to pixels by
     * ChartUtils.dpToPx, and black text; the typeface stays null.
     */
    public ChartLabelStyle() {
        this.enabled = true;
        this.spacingX = 5.0f;
        this.spacingY = 5.0f;
        this.textSize = ChartUtils.dpToPx(10);
        this.color = Color.BLACK;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }

    public float getSpacingX() {
        return this.spacingX;
    }

    public float getSpacingY() {
        return this.spacingY;
    }

    public float getTextSize() {
        return this.textSize;
    }

    public int getColor() {
        return this.color;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
