// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. A line across the chart at one value, with an optional label.
package unnamed;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

public class PlotBand {
    public enum BandTextPosition {
        LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    private final float value;
    private final String label;
    /**
     * Nothing here changes these fields after construction, so every band stays visible, 2 wide,
     * in the fixed red, with a right-top label of 10 dp.
     */
    private boolean visible = true;
    private float width = 2f;
    private int color = 0xFFED5B5B;
    private DashPathEffect pathEffect;
    private Paint.Style labelStyle = Paint.Style.FILL_AND_STROKE;
    private int labelColor = 0xFF000000;
    private Typeface labelTypeface;
    private float labelTextSize = ChartUtils.convertDpToPixel(10f);
    private float labelOffset;
    private float labelGap;
    private BandTextPosition labelPosition = BandTextPosition.RIGHT_TOP;

    public PlotBand(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public boolean isVisible() {
        return visible;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public DashPathEffect getPathEffect() {
        return pathEffect;
    }

    public Paint.Style getLabelStyle() {
        return labelStyle;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public Typeface getLabelTypeface() {
        return labelTypeface;
    }

    public float getLabelTextSize() {
        return labelTextSize;
    }

    public float getLabelOffset() {
        return labelOffset;
    }

    public float getLabelGap() {
        return labelGap;
    }

    public BandTextPosition getLabelPosition() {
        return labelPosition;
    }
}
