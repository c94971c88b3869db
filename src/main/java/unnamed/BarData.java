package unnamed;

/** The data of a bar chart: its bar data sets and the width of a bar, in x units. */
public class BarData extends ChartData<ListItemStyle> {
    protected float barWidth = 0.8f;

    public float getBarWidth() {
        return barWidth;
    }
}
