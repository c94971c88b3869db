// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. A value (y) axis: the side it stands on, where its labels go, its zero line.
package unnamed;

public class ChartConfig extends AxisBase {
    public enum AxisPosition {
        LEFT, RIGHT
    }

    public enum LabelPlacement {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisPosition axisPosition;
    private LabelPlacement labelPlacement = LabelPlacement.OUTSIDE_CHART;
    private boolean drawFirstLabel = true;
    private boolean drawLastLabel = true;
    private boolean drawBaseline;
    private int baselineColor = 0xFF808080;
    private float baselineWidth = 1f;

    public ChartConfig(AxisPosition axisPosition) {
        this.axisPosition = axisPosition;
    }

    public AxisPosition getAxisPosition() {
        return axisPosition;
    }

    public LabelPlacement getLabelPlacement() {
        return labelPlacement;
    }

    public boolean isDrawFirstLabel() {
        return drawFirstLabel;
    }

    public boolean isDrawLastLabel() {
        return drawLastLabel;
    }

    public boolean isDrawBaseline() {
        return drawBaseline;
    }

    public int getBaselineColor() {
        return baselineColor;
    }

    public float getBaselineWidth() {
        return baselineWidth;
    }

    // The settings the equalizer graph gives its value axis (AudioFxTitleViewHolder).
    private float spaceTop;
    private float spaceBottom;

    public void setLabelPosition(LabelPlacement labelPlacement) {
        this.labelPlacement = labelPlacement;
    }

    public void setSpaceTop(float spaceTop) {
        this.spaceTop = spaceTop;
    }

    public void setSpaceBottom(float spaceBottom) {
        this.spaceBottom = spaceBottom;
    }
}
