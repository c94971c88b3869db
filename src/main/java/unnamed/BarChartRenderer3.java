/*
 * Renders bar charts whose bars lie horizontally: each bar runs between two values along x and is
 * centred on its position along y. drawBarDataSet fills each data set's buffer, converts it to
 * pixels and draws optional full-width shadows, then the bars and borders. drawValues reads the
 * same barBuffers to place labels and icons at bar ends, so their pixel data must be filled before
 * labels are placed. initBuffers sizes one buffer per data set, with four floats (left, top,
 * right, bottom) per bar or per stack segment.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.List;

public class BarChartRenderer3 extends BarChartRenderer {
    /**
     * Scratch rectangle reused for every shadow, so no RectF is allocated per bar; its left and
     * right are overwritten after the pixel transform.
     */
    private RectF barRect2 = new RectF();

    public BarChartRenderer3(
            final BarDataProvider animator,
            final AnimatorScaleHolder scaleHolder,
            final ZoomState viewPortHandler) {
        super(animator, scaleHolder, viewPortHandler);

        // Left alignment makes the x passed to drawValueText the label's left edge, which is why
        // the offsets below subtract the text width when a label must end at a point.
        valuePaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected void prepareBarRect(float center, float d1, float d2,
                                  float width, ChartTransformer transformer) {
        // The bar runs from d1 to d2 along x, and width is a half-extent along y: center 3 with
        // width 0.4 gives 2.6 to 3.4.
        barRect.set(d1, center - width, d2, center + width);
        // Converts the value-space rectangle to pixels, using the horizontal scale factor from
        // animator.
        transformer.rectToPixelHorizontal(barRect, animator.getScaleX());
    }

    @Override
    public void drawValueText(Canvas c, String valueText, float x, float y, int color) {
        // valuePaint is shared by all labels, so the colour is set on every call before drawing.
        valuePaint.setColor(color);
        c.drawText(valueText, x, y, valuePaint);
    }

    @Override
    public void drawValues(Canvas c) {
        // if values are drawn
        if (isDrawingValuesAllowed(dataProvider)) {
            List<ListItemStyle> dataSets = dataProvider.getBarData().getDataSets();

            // Gap in pixels between a label and the bar end it is placed against.
            final float valueOffsetPlus = DpUtils.toPx( 5f);
            // Chart-wide inversion chooses the side for positive and negative labels; isInverse
            // below is per axis and mirrors that choice again.
            boolean isInverted = dataProvider.isInverted();

            for (int i = 0; i < dataProvider.getBarData().getDataSetCount(); i++) {

                ListItemStyle dataSet = dataSets.get(i);
                if (!shouldDrawValues(dataSet))
                    continue;

                boolean isInverse = dataProvider.isInverted(dataSet.getAxisDependency());

                applyValueTextStyle(dataSet);

                // half the text height, used to center the value vertically on the bar
                final float posOffset = DpUtils.calcTextHeight(valuePaint, "10") / 2.0f;

                FloatFormatter valueFormatter = dataSet.getValueFormatterType();

                SampleBuffer buffer = barBuffers[i];

                final float phaseX = animator.getScaleX();
                // Icon offsets are converted from dp to pixels on a pooled layout object, which is
                // returned at the end of each data set.
                final ChartLayout layoutProps = ChartLayout.create(dataSet.getIconsOffset());
                layoutProps.offsetX = DpUtils.toPx(layoutProps.offsetX);
                layoutProps.offsetY = DpUtils.toPx(layoutProps.offsetY);

                // if only single values are drawn (sum)
                if (!dataSet.isStacked()) {

                    // Each bar takes four floats, so j steps by 4 and j / 4 is the entry index.
                    // Scaling the bound by the animation phase limits labels to the bars revealed
                    // so far.
                    for (int j = 0; j < buffer.data.length * animator.getScaleY(); j += 4) {

                        // The label row is the vertical centre of the bar, the average of its top
                        // and bottom.
                        float y = (buffer.data[j + 1] + buffer.data[j + 3]) / 2.0f;

                        // Bars are visited in buffer order, and the first one failing the top
                        // check ends the loop instead of being skipped.
                        if (!viewPortHandler.isTopAtOrAbove(buffer.data[j + 1]))
                            break;

                        if (!viewPortHandler.isHorizontallyWithin(buffer.data[j])
                                || !viewPortHandler.isBottomAtOrBelow(buffer.data[j + 1]))
                            continue;

                        BarEntry entry = dataSet.getEntryForIndex(j / 4);
                        float val = entry.getY();

                        String formatted = valueFormatter.formatWithUnit(entry);
                        float textWidth = DpUtils.calcTextWidth(valuePaint, formatted);
                        // Worked example with textWidth 40 px and gap 5 px, not inverted. A
                        // positive label starts at right − 45, so its text ends 5 px inside the
                        // bar's right edge. A negative label starts at left + 5.
                        float posOffset1 = isInverted ? valueOffsetPlus : -(textWidth + valueOffsetPlus);
                        float negOffset1 = (isInverted ? -(textWidth + valueOffsetPlus) : valueOffsetPlus)
                                - (buffer.data[j + 2] - buffer.data[j]);

                        if (isInverse) {
                            // Mirrors each offset around the label width. A positive offset of −45
                            // with width 40 becomes 5, so the label starts 5 px beyond the right
                            // edge instead of ending inside it.
                            posOffset1 = -posOffset1 - textWidth;
                            negOffset1 = -negOffset1 - textWidth;
                        }

                        if (dataSet.isDrawValuesEnabled()) {
                            drawValueText(
                                    c,
                                    formatted,
                                    buffer.data[j + 2] + (val >= 0 ? posOffset1 : negOffset1),
                                    y + posOffset,
                                    dataSet.getValueTextColor(j / 4));
                        }

                        if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                            Drawable icon = entry.getIcon();

                            // The icon reuses the label's x position, shifted by the icon offset.
                            DpUtils.drawDrawable(
                                    c,
                                    icon,
                                    (int) (buffer.data[j + 2] + (val >= 0 ? posOffset1 : negOffset1) + layoutProps.offsetX),
                                    (int) (y + layoutProps.offsetY),
                                    icon.getIntrinsicWidth(),
                                    icon.getIntrinsicHeight());
                        }
                    }

                } else {

                    // The transformer for this data set's axis converts the stack boundary values
                    // computed below into pixels.
                    ChartTransformer transformer = dataProvider.getHighlightFor(dataSet.getAxisDependency());

                    // if we have stacks
                    int bufferIndex = 0;
                    int index = 0;

                    // As in the plain branch, the animation phase limits how many entries get
                    // labels.
                    while (index < dataSet.getEntryCount() * animator.getScaleY()) {

                        BarEntry entry = dataSet.getEntryForIndex(index);

                        int color = dataSet.getValueTextColor(index);

                        float[] vals = entry.getYVals();

                        // we still draw stacked bars, but there is one
                        // non-stacked in between
                        if (vals == null) {

                            if (!viewPortHandler.isTopAtOrAbove(buffer.data[bufferIndex + 1]))
                                break;

                            if (!viewPortHandler.isHorizontallyWithin(buffer.data[bufferIndex]) || !viewPortHandler.isBottomAtOrBelow(buffer.data[bufferIndex + 1])) {
                                // Skipping an off-screen plain bar must still advance both
                                // counters, or later labels would read the wrong rectangle.
                                bufferIndex += 4;
                                index += 1;
                                continue;
                            }

                            String formatted = valueFormatter.formatWithUnit(entry);
                            float textWidth = DpUtils.calcTextWidth(valuePaint, formatted);
                            float posOffset1 = isInverted ? valueOffsetPlus : -(textWidth + valueOffsetPlus);
                            float negOffset1 = (isInverted ? -(textWidth + valueOffsetPlus) : valueOffsetPlus)
                                    - (buffer.data[bufferIndex + 2] - buffer.data[bufferIndex]);

                            if (isInverse) {
                                posOffset1 = -posOffset1 - textWidth;
                                negOffset1 = -negOffset1 - textWidth;
                            }

                            // draw the value
                            if (dataSet.isDrawValuesEnabled()) {
                                drawValueText(
                                        c,
                                        formatted,
                                        buffer.data[bufferIndex + 2] + (entry.getY() >= 0 ? posOffset1 : negOffset1),
                                        buffer.data[bufferIndex + 1] + posOffset,
                                        color);
                            }

                            if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                                Drawable icon = entry.getIcon();

                                DpUtils.drawDrawable(
                                        c,
                                        icon,
                                        (int) (buffer.data[bufferIndex + 2] + ((entry.getY() >= 0) ? posOffset1 : negOffset1) + layoutProps.offsetX),
                                        (int) (buffer.data[bufferIndex + 1] + layoutProps.offsetY),
                                        icon.getIntrinsicWidth(),
                                        icon.getIntrinsicHeight());
                            }
                        } else {

                            // Holds x,y pairs. Only the x slots receive stack boundaries and the y
                            // slots stay 0, since only the x results are read for label placement.
                            float[] transformed = new float[vals.length * 2];

                            float posY = 0f;
                            // Positive segments stack up from 0, while negative ones are
                            // positioned starting from the negated negative sum.
                            float negY = -entry.getNegativeSum();

                            for (int k = 0, idx = 0; k < transformed.length; k += 2, idx++) {

                                float value = vals[idx];
                                float y;

                                // A zero segment is placed at 0 while either running total is
                                // still 0. Otherwise, with vals {2, 3}, the positive segments end
                                // at 2 and 5.
                                if (value == 0.0f && (posY == 0.0f || negY == 0.0f)) {
                                    y = value;
                                } else if (value >= 0.0f) {
                                    posY += value;
                                    y = posY;
                                } else {
                                    y = negY;
                                    negY -= value;
                                }

                                // Applies the horizontal animation phase before the pixel
                                // conversion.
                                transformed[k] = y * phaseX;
                            }

                            transformer.pointsToPixel(transformed);

                            for (int j = 0; j < transformed.length; j += 2) {

                                float val = vals[j / 2];

                                String formatted = valueFormatter.formatWithSpec(val, entry);
                                float textWidth = DpUtils.calcTextWidth(valuePaint, formatted);
                                float posOffset1 = isInverted ? valueOffsetPlus : -(textWidth + valueOffsetPlus);
                                // Unlike the plain case, no bar width is subtracted, because
                                // transformed[j] is already the segment's own end point rather
                                // than the bar's right edge.
                                float negOffset1 = isInverted ? -(textWidth + valueOffsetPlus) : valueOffsetPlus;

                                if (isInverse) {
                                    posOffset1 = -posOffset1 - textWidth;
                                    negOffset1 = -negOffset1 - textWidth;
                                }

                                // Negative segments take the negative-side offset. So does a zero
                                // segment in a stack whose final totals leave negY at 0 and posY
                                // above 0.
                                final boolean isRight = (val == 0 && negY == 0 && posY > 0) || val < 0;

                                final float x = transformed[j] + (isRight
                                        ? negOffset1
                                        : posOffset1);
                                // Every label of one stack uses the rectangle at bufferIndex, the
                                // stack's first segment, so they all share one row.
                                final float y = (buffer.data[bufferIndex + 1] + buffer.data[bufferIndex + 3]) / 2f;

                                // Breaking here ends only this stack's label loop; the outer loop
                                // still advances to the next entry.
                                if (!viewPortHandler.isTopAtOrAbove(y))
                                    break;

                                if (!viewPortHandler.isHorizontallyWithin(x) || !viewPortHandler.isBottomAtOrBelow(y))
                                    continue;

                                if (dataSet.isDrawValuesEnabled()) {
                                    drawValueText(
                                            c,
                                            formatted,
                                            x,
                                            y + posOffset,
                                            color);
                                }

                                if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                                    Drawable icon = entry.getIcon();

                                    DpUtils.drawDrawable(
                                            c,
                                            icon,
                                            (int)(x + layoutProps.offsetX),
                                            (int)(y + layoutProps.offsetY),
                                            icon.getIntrinsicWidth(),
                                            icon.getIntrinsicHeight());
                                }
                            }
                        }

                        // Advances past this entry's rectangles so the next entry reads its own
                        // floats.
                        if (vals == null) {
                            bufferIndex += 4;
                        } else {
                            bufferIndex += 4 * vals.length;
                        }

                        index += 1;
                    }
                }

                // Returns the pooled layout object once per data set, after all its labels are
                // done.
                ChartLayout.recycle(layoutProps);
            }
        }
    }

    @Override
    protected void setHighlightPoint(MarkerDrawer marker, RectF mBarRect) {

        // right side middle
        marker.setDrawPosition(mBarRect.centerY(), mBarRect.right);
    }

    @Override
    protected void drawBarDataSet(Canvas c, ListItemStyle mDataSet, int mIndex) {
        ChartTransformer trans = dataProvider.getHighlightFor(mDataSet.getAxisDependency());

        strokePaint.setColor(mDataSet.getBarBorderColor());
        // Border width is configured in dp and converted to pixels; a width of 0 disables borders
        // below.
        strokePaint.setStrokeWidth(DpUtils.toPx(mDataSet.getBarBorderWidth()));

        final boolean drawBorder = mDataSet.getBarBorderWidth() > 0.f;

        final float phaseY = animator.getScaleY();
        final float phaseX = animator.getScaleX();

        // Draw the bar shadow before drawing the bars
        if (dataProvider.isDrawBarShadowEnabled()) {
            shadowPaint.setColor(mDataSet.getBarShadowColor());

            float barWidthHalf = dataProvider.getBarData().getBarWidth() / 2.0f;

            // Shadows follow the vertical animation phase: 10 entries at phase 0.35 give ceil(3.5)
            // = 4, capped at the entry count.
            int count = Math.min((int) Math.ceil(mDataSet.getEntryCount() * phaseY), mDataSet.getEntryCount());

            for (int i = 0; i < count; i++) {
                float x = mDataSet.getEntryForIndex(i).getX();

                RectF barShadow = barRect2;
                // Only top and bottom come from the entry; they span the bar width around its x
                // value, which runs vertically here.
                barShadow.top = x - barWidthHalf;
                barShadow.bottom = x + barWidthHalf;

                trans.rectValueToPixel(barShadow);

                // A shadow failing the top check is skipped, while the first one failing the
                // bottom check stops the loop and skips the rest.
                if (!viewPortHandler.isTopAtOrAbove(barRect2.bottom))
                    continue;

                if (!viewPortHandler.isBottomAtOrBelow(barRect2.top))
                    break;

                // Shadows span the full content width whatever the bar's value.
                barRect2.left = viewPortHandler.getContentLeft();
                barRect2.right = viewPortHandler.getContentRight();

                c.drawRect(barRect2, shadowPaint);
            }
        }

        // initialize the buffer
        BarBuffer buffer = barBuffers[mIndex];
        // The buffer gets its phases, data set index, axis inversion and bar width before feed
        // fills buffer.data for this data set.
        buffer.setPhases(phaseY, phaseX);
        buffer.setDataSet(mIndex);
        buffer.setInverted(dataProvider.isInverted(mDataSet.getAxisDependency()));
        buffer.setBarWidth(dataProvider.getBarData().getBarWidth());

        buffer.feed(mDataSet);

        // Converts the buffer from value coordinates to pixels before the viewport checks below.
        trans.pointsToPixel(buffer.data);

        // With one colour the paint is set once; otherwise each bar picks its colour by entry
        // index j / 4.
        final boolean isSingleColor = mDataSet.getColors().size() == 1;

        if (isSingleColor) {
            renderPaint.setColor(mDataSet.getColor());
        }

        for (int j = 0; j < buffer.size(); j += 4) {

            if (!viewPortHandler.isTopAtOrAbove(buffer.data[j + 3]))
                break;

            if (!viewPortHandler.isBottomAtOrBelow(buffer.data[j + 1]))
                continue;

            if (!isSingleColor) {
                // Set the color for the currently drawn value. If the index
                // is out of bounds, reuse colors.
                renderPaint.setColor(mDataSet.getColorAt(j / 4));
            }

            c.drawRect(buffer.data[j], buffer.data[j + 1], buffer.data[j + 2],
                    buffer.data[j + 3], renderPaint);

            // The border is drawn after the fill with the stroke paint, so it sits on top of the
            // bar.
            if (drawBorder) {
                c.drawRect(buffer.data[j], buffer.data[j + 1], buffer.data[j + 2],
                        buffer.data[j + 3], strokePaint);
            }
        }
    }

    @Override
    protected boolean isDrawingValuesAllowed(ChartDataSource provider) {
        // Labels are drawn only while the total entry count is below the max visible count scaled
        // by the zoom: a max of 100 at scale 2 allows up to 199 entries.
        return provider.getData().getTotalEntryCount() < provider.getMaxVisibleCount() * viewPortHandler.getScaleY();
    }

    @Override
    public void initBuffers() {

        ChartData barData = dataProvider.getBarData();
        // Rebuilds the array, so earlier buffers are dropped and the sizes follow the current
        // data.
        barBuffers = new BarChartRenderer2[barData.getDataSetCount()];

        for (int i = 0; i < barBuffers.length; i++) {
            ListItemStyle set = (ListItemStyle) barData.getDataSetByIndex(i);
            // Four floats per rectangle times segments per entry: 10 stacked entries of 3 segments
            // need 120 floats, and 10 plain entries need 40.
            barBuffers[i] = new BarChartRenderer2(
                    4 * set.getEntryCount() * (set.isStacked() ? set.getStackSize() : 1),
                    barData.getDataSetCount(),
                    set.isStacked());
        }
    }

}
