package unnamed;

/**
 * The x axis of the horizontal bar chart (drawn by LimitLinesRenderer): a value axis standing
 * upright, whose labels go right of the content (TOP), left of it (BOTTOM), inside either edge or on
 * both sides, and the label sizes the renderer measures.
 */
public class AxisSettings extends ChartConfig {
    public enum LabelPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    public int labelWidth;
    public int labelHeight;
    public int labelRotatedWidth;
    public int labelRotatedHeight;
    protected LabelPosition labelPosition = LabelPosition.BOTTOM;
    protected float labelRotationAngle;
    protected boolean inverted;

    public AxisSettings() {
        super(AxisPosition.LEFT);
    }

    public LabelPosition getLabelPosition() {
        return labelPosition;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    public boolean isInverted() {
        return inverted;
    }

    /** The longest label, by which the room for the labels is measured. */
    public String getLabelText() {
        String longest = "";
        for (int i = 0; i < entryCount; i++) {
            String label = getFormattedLabel(i);
            if (label.length() > longest.length()) {
                longest = label;
            }
        }
        return longest;
    }
}
