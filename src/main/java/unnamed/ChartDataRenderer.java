package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Base of the chart's data renderers (BarChartRenderer and its horizontal form): the animation
 * phase and view port of BaseRenderer, the paints of the data, its highlight and its value labels,
 * and the checks that decide which values get labels.
 */
public abstract class ChartDataRenderer extends BaseRenderer {
    /** The view port under the name the data renderers use. */
    protected final ZoomState viewPortHandler;
    protected final Paint renderPaint = paint;
    protected Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChartDataRenderer(AnimatorScaleHolder animator, ZoomState viewPortHandler) {
        super(animator, viewPortHandler);
        this.viewPortHandler = viewPortHandler;
        renderPaint.setStyle(Paint.Style.FILL);
        // Labels are centred on the bar; the horizontal renderer anchors them by their left edge.
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(ChartUtils.convertDpToPixel(9f));
    }

    public abstract void initBuffers();

    public abstract void drawBars(Canvas canvas);

    public abstract void drawValues(Canvas canvas);

    public abstract void drawExtras(Canvas canvas);

    public abstract void drawHighlighted(Canvas canvas, MarkerDrawer[] highlights);

    /** Labels are drawn only while the data holds fewer entries than the visible maximum times the x zoom. */
    protected boolean isDrawingValuesAllowed(ChartDataSource provider) {
        return provider.getData().getTotalEntryCount() < provider.getMaxVisibleCount() * viewPortHandler.getScaleX();
    }

    protected boolean shouldDrawValues(ChartDataSet2<?> set) {
        return set.isVisible() && (set.isDrawValuesEnabled() || set.isDrawIconsEnabled());
    }

    protected void applyValueTextStyle(ChartDataSet2<?> set) {
        valuePaint.setTypeface(set.getTypeface());
    }

    /** Whether the entry lies in the part of its set that the animation phase shows. */
    protected boolean isInBoundsX(BarEntry entry, ListItemStyle set) {
        return entry != null && set.getEntryIndex(entry) < set.getEntryCount() * animator.getScaleX();
    }
}
