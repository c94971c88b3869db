/*
 * Abstract chart data set that adds styling: a light blue color, an alpha of 85, a line width of
 * 2.5, fill disabled, and an optional drawable. These are exposed through the IconItem getters,
 * with getAmbientColor returning the alpha and getShadowRadius returning the line width.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.List;

public abstract class LineDataSetBase<T extends ChartEntry> extends EntryDataSet<T> implements IconItem<T> {

    private int color = Color.rgb(140, 234, 255);
    private int alpha = 85;
    private float lineWidth = 2.5f;
    private boolean drawFilled = false;

    protected Drawable drawable;

    public LineDataSetBase(List<T> data, String label) {
        super(data, label);
    }

    @Override
    public int getForegroundColor() {
        return color;
    }

    @Override
    public int getAmbientColor() {
        return alpha;
    }

    @Override
    public boolean isShadowEnabled() {
        return drawFilled;
    }

    public void setLineWidth(float width) {
        // Limits the width to 0..10 before ChartUtils.clamp runs. For example, 12 becomes 10 and
        // -1 becomes 0.
        if (width < 0.0f) width = 0.0f;
        if (width > 10.0f) width = 10.0f;
        lineWidth = ChartUtils.clamp(width);
    }

    @Override
    public float getShadowRadius() {
        return lineWidth;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
