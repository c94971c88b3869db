package unnamed;

/** The bar chart as its renderers and highlighters see it. */
public interface BarDataProvider extends ChartDataProvider {
    BarData getBarData();

    boolean isDrawBarShadowEnabled();

    boolean isDrawValueAboveBar();

    boolean isHighlightFullBarEnabled();

    boolean isInverted(ChartConfig.AxisPosition axis);

    /** Whether the whole chart is drawn mirrored (the horizontal bar chart puts labels on the other side). */
    boolean isInverted();
}
