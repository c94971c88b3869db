/*
 * Adds enabled state, an icon, alpha, and background and text colours to a dashed-line style.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface IconItem<T extends ChartEntry> extends DashedLineStyle<T> {

    boolean isEnabled();

    Drawable getIcon();

    float getAlpha();

    int getBackgroundColor();

    int getTextColor();
}
