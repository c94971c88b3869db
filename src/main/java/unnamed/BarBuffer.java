package unnamed;

/**
 * The bars of one data set as rectangles, four floats each (left, top, right, bottom), in values
 * until the renderer maps them to pixels. feed lays vertical bars; BarChartRenderer2 lays them
 * horizontally.
 */
public class BarBuffer extends SampleBuffer<ListItemStyle> {
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected float barWidth = 1f;
    protected boolean inverted;
    protected final boolean containsStacks;
    protected int dataSetIndex;

    /** dataSetCount: how many sets the chart holds; each set's bars stand where their entries' x puts them. */
    public BarBuffer(int capacity, int dataSetCount, boolean containsStacks) {
        super(capacity);
        this.containsStacks = containsStacks;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setDataSet(int index) {
        this.dataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** The number of floats the last feed wrote. */
    public int size() {
        return size;
    }

    protected void addBar(float left, float top, float right, float bottom) {
        data[position++] = left;
        data[position++] = top;
        data[position++] = right;
        data[position++] = bottom;
    }

    /** Ends a feed: what was written is the buffer's content, and the next feed writes from the start. */
    protected void finish() {
        size = position;
        reset();
    }

    /**
     * One bar per entry of the part that phaseX shows, centred on its x and barWidth wide, from 0
     * to its value (a stacked entry: one per segment); values are scaled by phaseY.
     */
    public void feed(ListItemStyle dataSet) {
        float count = dataSet.getEntryCount() * phaseX;
        float half = barWidth / 2f;
        for (int i = 0; i < count; i++) {
            BarEntry entry = dataSet.getEntryForIndex(i);
            if (entry == null) {
                continue;
            }
            if (containsStacks && entry.getYVals() != null) {
                for (Range range : entry.getRanges()) {
                    addVerticalBar(entry.getX(), half, range.from * phaseY, range.to * phaseY);
                }
            } else {
                addVerticalBar(entry.getX(), half, 0f, entry.getY() * phaseY);
            }
        }
        finish();
    }

    /** The higher value is the top, or the bottom when the axis is inverted. */
    private void addVerticalBar(float x, float half, float from, float to) {
        float high = Math.max(from, to);
        float low = Math.min(from, to);
        addBar(x - half, inverted ? low : high, x + half, inverted ? high : low);
    }
}
