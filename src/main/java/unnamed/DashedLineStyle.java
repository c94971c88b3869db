/*
 * Dash settings that a chart series uses for lines: the effect, whether dashing is on and closed,
 * and the stroke width.
 */
package unnamed;

import android.graphics.DashPathEffect;

public interface DashedLineStyle<T extends ChartEntry> extends ColorProvider<T> {
    DashPathEffect getDashPathEffect2();

    boolean isDashClosed();

    boolean isDashEnabled();

    float getStrokeWidth();
}
