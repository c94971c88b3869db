/*
 * Draws bar chart data sets onto an Android Canvas: bar fills with optional shadows and borders,
 * value labels and icons, and highlight rectangles. initBuffers sizes one BarBuffer per data set,
 * and both drawBars and drawValues index barBuffers by data set position, so it has to run before
 * them and again when the number of sets changes. drawBarDataSet fills each buffer with
 * chart-value rectangles through feed and converts them to pixels in place; drawValues then reads
 * those same pixel rectangles to place labels. Each bar takes four consecutive floats in a buffer:
 * left, top, right, bottom. The paints and scratch rectangles are fields that are reused from one
 * draw to the next.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.List;

public class BarChartRenderer extends ChartDataRenderer {
    protected BarDataProvider dataProvider;
    /**
     * One buffer per data set, at the same index as the set; replaced wholesale by initBuffers.
     */
    protected BarBuffer[] barBuffers;
    protected Paint strokePaint;
    protected Paint shadowPaint;
    /**
     * Scratch rectangle filled by prepareBarRect and then read by drawHighlighted; its contents
     * are overwritten for each highlight.
     */
    protected RectF barRect = new RectF();
    /**
     * Scratch rectangle used only for shadow bars in drawBarDataSet.
     */
    private RectF tempRect = new RectF();

    public BarChartRenderer(BarDataProvider dataProvider, AnimatorScaleHolder animator, ZoomState viewPort) {
        super(animator, viewPort);
        this.dataProvider = dataProvider;
        // Paint flag 1 is ANTI_ALIAS_FLAG. Black at alpha 120 is only the default, because
        // drawHighlighted sets color and alpha from each data set before drawing.
        this.highlightPaint = new Paint(1);
        this.highlightPaint.setStyle(Paint.Style.FILL);
        this.highlightPaint.setColor(Color.rgb(0, 0, 0));
        this.highlightPaint.setAlpha(120);
        this.shadowPaint = new Paint(1);
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.strokePaint = new Paint(1);
        this.strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void initBuffers() {
        ChartData barData = this.dataProvider.getBarData();
        this.barBuffers = new BarBuffer[barData.getDataSetCount()];

        for (int i = 0; i < this.barBuffers.length; ++i) {
            ListItemStyle dataSet = (ListItemStyle) barData.getDataSetByIndex(i);
            // Capacity is four floats per bar, and a stacked set reserves one bar per stack
            // segment: 10 entries with stack size 3 give 10 * 4 * 3 = 120 floats, the same set
            // unstacked gives 40.
            this.barBuffers[i] = new BarBuffer(dataSet.getEntryCount() * 4 * (dataSet.isStacked() ? dataSet.getStackSize() : 1), barData.getDataSetCount(), dataSet.isStacked());
        }

    }

    /**
     * Builds the rectangle in chart values centered on x with the given half width, then converts
     * it to pixels with the animator's Y scale applied.
     */
    protected void prepareBarRect(float x, float top, float bottom, float halfWidth, ChartTransformer transformer) {
        this.barRect.set(x - halfWidth, top, x + halfWidth, bottom);
        transformer.rectToPixelVertical(this.barRect, this.animator.getScaleY());
    }

    @Override
    public void drawExtras(Canvas canvas) {
    }

    /**
     * For each highlight, looks up the entry at its x and y in the referenced set; only when the
     * set exists, has highlighting on and the entry lies within the set's x bounds is a rectangle
     * filled over that bar in the set's highlight color and alpha.
     */
    @Override
    public void drawHighlighted(Canvas canvas, MarkerDrawer[] highlights) {
        BarData barData = this.dataProvider.getBarData();
        for (MarkerDrawer highlight : highlights) {
            ListItemStyle dataSet = barData.getDataSetByIndex(highlight.getDataSetIndex());
            if (dataSet != null && dataSet.isHighlightEnabled()) {
                BarEntry entry = dataSet.getEntryForXY(highlight.getX(), highlight.getY());
                if (this.isInBoundsX(entry, dataSet)) {
                    ChartTransformer transformer = this.dataProvider.getHighlightFor(dataSet.getAxisDependency());
                    this.highlightPaint.setColor(dataSet.getHighlightColor());
                    this.highlightPaint.setAlpha(dataSet.getHighlightAlpha());
                    float top;
                    float bottom;
                    if (highlight.getStackIndex() >= 0 && entry.isStacked()) {
                        if (!this.dataProvider.isHighlightFullBarEnabled()) {
                            Range range = entry.getRanges()[highlight.getStackIndex()];
                            throw null;
                        }
                        // With full-bar highlighting on a stacked entry, the rectangle spans from
                        // minus the negative sum up to the positive sum, covering all segments; a
                        // plain bar spans from zero to its y.
                        top = entry.getPositiveSum();
                        bottom = -entry.getNegativeSum();
                    } else {
                        top = entry.getY();
                        bottom = 0.0F;
                    }
                    this.prepareBarRect(entry.getX(), top, bottom, barData.getBarWidth() / 2.0F, transformer);
                    this.setHighlightPoint(highlight, this.barRect);
                    canvas.drawRect(this.barRect, this.highlightPaint);
                }
            }
        }
    }

    /**
     * Sets the shared valuePaint's color each time, so every label must pass its own color.
     */
    public void drawValueText(Canvas canvas, String text, float x, float y, int color) {
        this.valuePaint.setColor(color);
        canvas.drawText(text, x, y, this.valuePaint);
    }

    @Override
    public void drawValues(Canvas canvas) {
        if (this.isDrawingValuesAllowed(this.dataProvider)) {
            List<ListItemStyle> dataSets = this.dataProvider.getBarData().getDataSets();
            // Gap of 4.5 dp between a bar end and its label, in pixels.
            float valueOffset = ChartUtils.convertDpToPixel(4.5F);
            boolean drawAboveBar = this.dataProvider.isDrawValueAboveBar();

            for (int i = 0; i < this.dataProvider.getBarData().getDataSetCount(); ++i) {
                ListItemStyle dataSet = dataSets.get(i);
                if (this.shouldDrawValues(dataSet)) {
                    this.applyValueTextStyle(dataSet);
                    boolean inverted = this.dataProvider.isInverted(dataSet.getAxisDependency());
                    // The height of a digit stands in for the label height in the offset math
                    // below.
                    float valueTextHeight = ChartUtils.calcTextHeight(this.valuePaint, "8");
                    // Screen y grows downward, so a label above a positive bar needs a negative
                    // offset, while a label drawn inside shifts down by text height plus gap;
                    // negative bars mirror this. With a 6 px gap and 10 px text, drawing above
                    // gives posOffset -6 and negOffset 16.
                    float posOffset = drawAboveBar ? -valueOffset : valueTextHeight + valueOffset;
                    float negOffset = drawAboveBar ? valueTextHeight + valueOffset : -valueOffset;
                    // On an inverted axis bars point the other way, so both offsets are negated
                    // and moved by the text height: posOffset -6 becomes 6 - 10 = -4, negOffset 16
                    // becomes -26.
                    if (inverted) {
                        posOffset = -posOffset - valueTextHeight;
                        negOffset = -negOffset - valueTextHeight;
                    }

                    SampleBuffer buffer = this.barBuffers[i];
                    float phaseY = this.animator.getScaleY();
                    FloatFormatter formatter = dataSet.getValueFormatterType();
                    // The object from copyOf has its icon offset converted from dp to pixels and
                    // is handed back to ChartLayout.recycle once this set is done.
                    ChartLayout iconsOffset = ChartLayout.copyOf(dataSet.getIconsOffset());
                    iconsOffset.x = ChartUtils.convertDpToPixel(iconsOffset.x);
                    iconsOffset.y = ChartUtils.convertDpToPixel(iconsOffset.y);
                    if (!dataSet.isStacked()) {
                        // Unstacked sets hold one bar per entry; scaling the buffer length by the
                        // X phase limits labels to the bars shown so far in the animation.
                        for (int j = 0; j < buffer.data.length * this.animator.getScaleX(); j += 4) {
                            // Labels sit at the bar's horizontal center, the midpoint of left and
                            // right.
                            float x = (buffer.data[j] + buffer.data[j + 2]) / 2.0F;
                            // A bar center beyond the right edge of the view port ends this set's
                            // loop; bars left of the view port are only skipped by the check
                            // below.
                            if (!this.viewPortHandler.isRightAtOrBeyond(x)) {
                                break;
                            }

                            if (this.viewPortHandler.isVerticallyWithin(buffer.data[j + 1]) && this.viewPortHandler.isLeftAtOrBefore(x)) {
                                // Buffer offset j maps back to entry j / 4, so j = 12 is entry 3.
                                int entryIndex = j / 4;
                                BarEntry entry = dataSet.getEntryForIndex(entryIndex);
                                float value = entry.getY();
                                float y;
                                if (dataSet.isDrawValuesEnabled()) {
                                    String label = formatter.formatWithUnit(entry);
                                    // Non-negative values are placed relative to the bar top,
                                    // data[j + 1], negative ones relative to the bar bottom,
                                    // data[j + 3].
                                    y = value >= 0.0F ? buffer.data[j + 1] + posOffset : buffer.data[j + 3] + negOffset;
                                    int color = dataSet.getValueTextColor(entryIndex);
                                    this.drawValueText(canvas, label, x, y, color);
                                }

                                if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
                                    Drawable icon = entry.getIcon();
                                    y = value >= 0.0F ? buffer.data[j + 1] + posOffset : buffer.data[j + 3] + negOffset;
                                    ChartUtils.drawImage(canvas, icon, (int) (x + iconsOffset.x), (int) (y + iconsOffset.y), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                                }
                            }
                        }
                    } else {
                        // Stacked sets hold one rectangle per stack segment, so bufferIndex walks
                        // the buffer separately from the entry index.
                        ChartTransformer transformer = this.dataProvider.getHighlightFor(dataSet.getAxisDependency());
                        int index = 0;

                        for (int bufferIndex = 0; index < dataSet.getEntryCount() * this.animator.getScaleX(); ++index) {
                            BarEntry entry = dataSet.getEntryForIndex(index);
                            float[] vals = entry.getYVals();
                            float x = (buffer.data[bufferIndex] + buffer.data[bufferIndex + 2]) / 2.0F;
                            int color = dataSet.getValueTextColor(index);
                            // Entries with per-segment values get one label per segment; entries
                            // without them use a single slot in the branch below.
                            if (vals != null) {
                                // Interleaved x and y pairs; only y is filled, and the labels use
                                // the bar center x instead of the converted x.
                                float[] transformed = new float[vals.length * 2];
                                float negY = -entry.getNegativeSum();
                                float posY = 0.0F;

                                // positive values stack upwards from zero, negative ones downwards from the negative sum
                                for (int k = 0, valueIndex = 0; k < transformed.length; k += 2, valueIndex++) {
                                    float value = vals[valueIndex];
                                    float y;
                                    // A zero segment stays at zero while either running sum is
                                    // still zero. Otherwise a positive value is placed at the new
                                    // running top and a negative one at the running bottom before
                                    // it moves. Values {3, -2, 4} with negative sum 2 give y = 3,
                                    // -2, 7.
                                    if (value == 0.0F && (posY == 0.0F || negY == 0.0F)) {
                                        y = value;
                                    } else if (value >= 0.0F) {
                                        posY += value;
                                        y = posY;
                                    } else {
                                        y = negY;
                                        negY -= value;
                                    }
                                    transformed[k + 1] = y * phaseY;
                                }

                                // Converts the y values to pixels in place.
                                transformer.pointsToPixel(transformed);

                                for (int k = 0; k < transformed.length; k += 2) {
                                    float value = vals[k / 2];
                                    // posY and negY keep their values from after the last segment:
                                    // a zero segment uses the below offset when negY ended at zero
                                    // and posY above zero, and every negative segment uses it.
                                    boolean drawBelow = value == 0.0F && negY == 0.0F && posY > 0.0F || value < 0.0F;
                                    float y = transformed[k + 1] + (drawBelow ? negOffset : posOffset);
                                    // This break only leaves the segment loop of the current
                                    // entry; the entry loop carries on.
                                    if (!this.viewPortHandler.isRightAtOrBeyond(x)) {
                                        break;
                                    }

                                    if (this.viewPortHandler.isVerticallyWithin(y) && this.viewPortHandler.isLeftAtOrBefore(x)) {
                                        if (dataSet.isDrawValuesEnabled()) {
                                            this.drawValueText(canvas, formatter.formatWithSpec(value, entry), x, y, color);
                                        }

                                        if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
                                            Drawable icon = entry.getIcon();
                                            ChartUtils.drawImage(canvas, icon, (int) (x + iconsOffset.x), (int) (y + iconsOffset.y), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                                        }
                                    }
                                }
                            } else {
                                // Here the right-edge check breaks out of the entry loop for the
                                // whole set.
                                if (!this.viewPortHandler.isRightAtOrBeyond(x)) {
                                    break;
                                }

                                if (this.viewPortHandler.isVerticallyWithin(buffer.data[bufferIndex + 1]) && this.viewPortHandler.isLeftAtOrBefore(x)) {
                                    if (dataSet.isDrawValuesEnabled()) {
                                        this.drawValueText(canvas, formatter.formatWithUnit(entry), x, buffer.data[bufferIndex + 1] + (entry.getY() >= 0.0F ? posOffset : negOffset), color);
                                    }

                                    if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
                                        Drawable icon = entry.getIcon();
                                        float y = buffer.data[bufferIndex + 1] + (entry.getY() >= 0.0F ? posOffset : negOffset);
                                        ChartUtils.drawImage(canvas, icon, (int) (iconsOffset.x + x), (int) (y + iconsOffset.y), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                                    }
                                }
                            }

                            // Steps past this entry's rectangles in the same way initBuffers sized
                            // them: 4 floats, or 4 per stack value.
                            if (vals == null) {
                                bufferIndex += 4;
                            } else {
                                bufferIndex += vals.length * 4;
                            }
                        }
                    }

                    ChartLayout.recycle(iconsOffset);
                }
            }

        }
    }

    /**
     * Draws each visible set, passing its index so drawBarDataSet picks the matching buffer.
     */
    @Override
    public void drawBars(Canvas canvas) {
        ChartData barData = this.dataProvider.getBarData();

        for (int i = 0; i < barData.getDataSetCount(); ++i) {
            ListItemStyle dataSet = (ListItemStyle) barData.getDataSetByIndex(i);
            if (dataSet.isVisible()) {
                this.drawBarDataSet(canvas, dataSet, i);
            }
        }

    }

    /**
     * The highlight's draw position is the top center of the bar rectangle in pixels.
     */
    protected void setHighlightPoint(MarkerDrawer highlight, RectF rect) {
        highlight.setDrawPosition(rect.centerX(), rect.top);
    }

    protected void drawBarDataSet(Canvas canvas, ListItemStyle dataSet, int index) {
        ChartTransformer transformer = this.dataProvider.getHighlightFor(dataSet.getAxisDependency());
        this.strokePaint.setColor(dataSet.getBarBorderColor());
        this.strokePaint.setStrokeWidth(ChartUtils.convertDpToPixel(dataSet.getBarBorderWidth()));
        // A border is drawn only for a positive width, although the stroke width is set from dp
        // either way.
        boolean drawBorder = dataSet.getBarBorderWidth() > 0.0F;
        float phaseX = this.animator.getScaleX();
        float phaseY = this.animator.getScaleY();
        if (this.dataProvider.isDrawBarShadowEnabled()) {
            this.shadowPaint.setColor(dataSet.getBarShadowColor());
            float halfWidth = this.dataProvider.getBarData().getBarWidth() / 2.0F;
            // Shadows cover the animated fraction of entries, rounded up and capped at the count:
            // 10 entries at phase 0.35 give ceil(3.5) = 4.
            int count = Math.min((int) Math.ceil(dataSet.getEntryCount() * phaseX), dataSet.getEntryCount());

            for (int i = 0; i < count; ++i) {
                float x = dataSet.getEntryForIndex(i).getX();
                this.tempRect.left = x - halfWidth;
                this.tempRect.right = x + halfWidth;
                // Only left and right are meaningful at this point; top and bottom are replaced
                // with the content bounds after conversion.
                transformer.rectValueToPixel(this.tempRect);
                // Shadows left of the view port are skipped, and the first one that starts beyond
                // its right edge ends the shadow loop.
                if (this.viewPortHandler.isLeftAtOrBefore(this.tempRect.right)) {
                    if (!this.viewPortHandler.isRightAtOrBeyond(this.tempRect.left)) {
                        break;
                    }

                    this.tempRect.top = this.viewPortHandler.getContentTop();
                    this.tempRect.bottom = this.viewPortHandler.getContentBottom();
                    canvas.drawRect(this.tempRect, this.shadowPaint);
                }
            }
        }

        BarBuffer buffer = this.barBuffers[index];
        // The buffer is refilled on every draw: phases, set index, inversion and bar width are set
        // before feed writes chart-value rectangles, which pointsToPixel then turns into pixels in
        // place.
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(this.dataProvider.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(this.dataProvider.getBarData().getBarWidth());
        buffer.feed(dataSet);
        transformer.pointsToPixel(buffer.data);
        // With one color the paint is set once; otherwise each bar takes the color at its index j
        // / 4.
        boolean singleColor = dataSet.getColors().size() == 1;
        if (singleColor) {
            this.renderPaint.setColor(dataSet.getColor());
        }

        for (int j = 0; j < buffer.size(); j += 4) {
            // Same view port rule as the shadows: skip bars to the left, and return at the first
            // bar that starts past the right edge.
            if (this.viewPortHandler.isLeftAtOrBefore(buffer.data[j + 2])) {
                if (!this.viewPortHandler.isRightAtOrBeyond(buffer.data[j])) {
                    return;
                }

                if (!singleColor) {
                    this.renderPaint.setColor(dataSet.getColorAt(j / 4));
                }

                dataSet.getGradientColor();
                if (dataSet.getGradientColors() != null) {
                    float startX = buffer.data[j];
                    float startY = buffer.data[j + 3];
                    float endX = buffer.data[j];
                    float endY = buffer.data[j + 1];
                    dataSet.getGradientColorAt(j / 4);
                    throw null;
                }

                // The fill goes first, then the border on top of it with the stroke paint.
                canvas.drawRect(buffer.data[j], buffer.data[j + 1], buffer.data[j + 2], buffer.data[j + 3], this.renderPaint);
                if (drawBorder) {
                    canvas.drawRect(buffer.data[j], buffer.data[j + 1], buffer.data[j + 2], buffer.data[j + 3], this.strokePaint);
                }
            }
        }

    }
}
