package unnamed;

/** The value span of one segment of a stacked bar (BarEntry.getRanges). */
public final class Range {
    public final float from;
    public final float to;

    public Range(float from, float to) {
        this.from = from;
        this.to = to;
    }
}
