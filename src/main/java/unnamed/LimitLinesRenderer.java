/*
 * Draws the vertical-value parts of a chart: horizontal limit lines with labels, axis lines at the
 * right and left content edges, and tick labels. It also computes the axis range and the label
 * sizes. It reuses the inherited pts buffer, clip rect and Paint objects, reconfiguring them for
 * each band or label, so drawing keeps state in these shared objects. Values become pixel
 * positions through transformer.pointsToPixel, while viewPortHandler supplies the content edges.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

public class LimitLinesRenderer extends AxisRenderer {
   /**
    * Reused for every limit line and reset after each draw.
    */
   protected Path linePath = new Path();
   protected PlotBand limitLine;
   /**
    * The same settings passed to the superclass, kept here to read limit lines, label options and
    * entries.
    */
   protected final AxisSettings axis;

   public LimitLinesRenderer(ZoomState zoomState, AxisSettings axisSettings, ChartTransformer chartTransformer, PlotBand limitLine) {
      super(zoomState, axisSettings, chartTransformer);
      this.limitLine = limitLine;
      this.axis = axisSettings;
   }

   @Override
   public void drawBands(Canvas canvas) {
      // Bands come from the axis settings; a null or empty list draws nothing.
      List bands = this.axis.getLimitLines();
      if(bands != null && bands.size() > 0) {
         // Only pts[1] carries a value; pts[0] stays 0 because a limit line is placed by its y
         // alone.
         this.pts[0] = 0.0F;
         this.pts[1] = 0.0F;
         Path path = this.linePath;
         path.reset();

         for(int i = 0; i < bands.size(); ++i) {
            PlotBand band = (PlotBand)bands.get(i);
            if(band.isVisible()) {
               // Each visible band is drawn between a save and restoreToCount, so its clip does
               // not carry over to the next band.
               int saveCount = canvas.save();
               this.clipRect.set(this.viewPortHandler.getContentRect());
               // The clip grows by the band width above and below the content; for width 2 it
               // reaches 2 px past the top and bottom edges.
               this.clipRect.inset(0.0F, -band.getWidth());
               canvas.clipRect(this.clipRect);
               this.limitPaint.setStyle(Paint.Style.STROKE);
               this.limitPaint.setColor(band.getColor());
               this.limitPaint.setStrokeWidth(band.getWidth());
               this.limitPaint.setPathEffect(band.getPathEffect());
               // The band value goes through pointsToPixel to get its pixel y, and the line then
               // runs from the left edge to the content right at that y.
               this.pts[1] = band.getValue();
               this.transformer.pointsToPixel(this.pts);
               path.moveTo(this.viewPortHandler.getLeftEdge(), this.pts[1]);
               path.lineTo(this.viewPortHandler.getContentRight(), this.pts[1]);
               canvas.drawPath(path, this.limitPaint);
               // Reset so the next band's path starts empty.
               path.reset();
               String label = band.getLabel();
               if(label != null && !label.equals("")) {
                  this.limitPaint.setStyle(band.getLabelStyle());
                  // The path effect is cleared and the stroke thinned so a dashed line style does
                  // not apply to the label text.
                  this.limitPaint.setPathEffect(null);
                  this.limitPaint.setColor(band.getLabelColor());
                  this.limitPaint.setStrokeWidth(0.5F);
                  this.limitPaint.setTextSize(band.getLabelTextSize());
                  float labelHeight = ChartUtils.calcTextHeight(this.limitPaint, label);
                  // 4 dp converted to pixels plus the band's own label offset.
                  float xOffset = ChartUtils.convertDpToPixel(4.0F) + band.getLabelOffset();
                  // With width 1, text height 20 and padding 3, yOffset is 24: top labels sit at
                  // y-4, bottom labels at y+24.
                  float yOffset = band.getWidth() + labelHeight + band.getLabelGap();
                  // RIGHT_TOP, RIGHT_BOTTOM and LEFT_TOP are matched explicitly; every other
                  // position is drawn left-aligned below the line from getContentLeft, while
                  // LEFT_TOP starts at getLeftEdge.
                  PlotBand.BandTextPosition position = band.getLabelPosition();
                  if(position == PlotBand.BandTextPosition.RIGHT_TOP) {
                     this.limitPaint.setTextAlign(Paint.Align.RIGHT);
                     canvas.drawText(label, this.viewPortHandler.getContentRight() - xOffset, this.pts[1] - yOffset + labelHeight, this.limitPaint);
                  } else if(position == PlotBand.BandTextPosition.RIGHT_BOTTOM) {
                     this.limitPaint.setTextAlign(Paint.Align.RIGHT);
                     canvas.drawText(label, this.viewPortHandler.getContentRight() - xOffset, this.pts[1] + yOffset, this.limitPaint);
                  } else if(position == PlotBand.BandTextPosition.LEFT_TOP) {
                     this.limitPaint.setTextAlign(Paint.Align.LEFT);
                     canvas.drawText(label, this.viewPortHandler.getLeftEdge() + xOffset, this.pts[1] - yOffset + labelHeight, this.limitPaint);
                  } else {
                     this.limitPaint.setTextAlign(Paint.Align.LEFT);
                     canvas.drawText(label, this.viewPortHandler.getContentLeft() + xOffset, this.pts[1] + yOffset, this.limitPaint);
                  }
               }

               canvas.restoreToCount(saveCount);
            }
         }
      }

   }

   @Override
   public void drawAxisLine(Canvas canvas) {
      // The axis lines are drawn only when the axis and its line are on.
      if(this.axis.isDrawAxisLine() && this.axis.isEnabled()) {
         this.gridPaint.setColor(this.axis.getAxisLineColor());
         this.gridPaint.setStrokeWidth(this.axis.getAxisLineWidth());
         // TOP, TOP_INSIDE and BOTH_SIDED draw the line at the content right; BOTTOM,
         // BOTTOM_INSIDE and BOTH_SIDED draw it at the left edge, so BOTH_SIDED gets both.
         if(this.axis.getLabelPosition() == AxisSettings.LabelPosition.TOP || this.axis.getLabelPosition() == AxisSettings.LabelPosition.TOP_INSIDE || this.axis.getLabelPosition() == AxisSettings.LabelPosition.BOTH_SIDED) {
            canvas.drawLine(this.viewPortHandler.getContentRight(), this.viewPortHandler.getTopEdge(), this.viewPortHandler.getContentRight(), this.viewPortHandler.getContentBottom(), this.gridPaint);
         }

         if(this.axis.getLabelPosition() == AxisSettings.LabelPosition.BOTTOM || this.axis.getLabelPosition() == AxisSettings.LabelPosition.BOTTOM_INSIDE || this.axis.getLabelPosition() == AxisSettings.LabelPosition.BOTH_SIDED) {
            canvas.drawLine(this.viewPortHandler.getLeftEdge(), this.viewPortHandler.getTopEdge(), this.viewPortHandler.getLeftEdge(), this.viewPortHandler.getContentBottom(), this.gridPaint);
         }
      }

   }

   public void computeAxis(float min, float max, boolean inverted) {
      // When the content is wider than 10 and not at minimum y scale, the given min and max are
      // replaced by the values at the content bottom and top. If bottom maps to 0 and top to 100,
      // min is 0 and max 100, or 100 and 0 when inverted. Otherwise the arguments pass through
      // unchanged.
      if(this.viewPortHandler.getContentWidth() > 10.0F && !this.viewPortHandler.isAtMinScaleY()) {
         PointD bottom = this.transformer.getValuesByTouchPoint(this.viewPortHandler.getLeftEdge(), this.viewPortHandler.getContentBottom());
         PointD top = this.transformer.getValuesByTouchPoint(this.viewPortHandler.getLeftEdge(), this.viewPortHandler.getTopEdge());
         if(inverted) {
            min = (float)top.y;
            max = (float)bottom.y;
         } else {
            min = (float)bottom.y;
            max = (float)top.y;
         }

         // Both points come from a pool and go back once their y values are read.
         PointD.recycle(bottom);
         PointD.recycle(top);
      }

      this.computeAxisRange(min, max);
   }

   protected void computeSize() {
      this.labelPaint.setTypeface(this.axis.getTypeface());
      this.labelPaint.setTextSize(this.axis.getTextSize());
      String labelText = this.axis.getLabelText();
      FSize labelSize = ChartUtils.calcTextSize(this.labelPaint, labelText);
      // Width is the offset times 3.5 plus the text width, cut to an int: offset 4 and width 30.6
      // give 44.6, stored as 44. Heights use Math.round instead, so 12.6 becomes 13.
      float labelWidth = (float)((int)(this.axis.getLabelOffset() * 3.5F + labelSize.width));
      float labelHeight = labelSize.height;
      FSize rotatedSize = ChartUtils.getRotatedSize(labelSize.width, labelSize.height, this.axis.getLabelRotationAngle());
      AxisSettings axisSettings = this.axis;
      axisSettings.labelWidth = Math.round(labelWidth);
      axisSettings = this.axis;
      axisSettings.labelHeight = Math.round(labelHeight);
      axisSettings = this.axis;
      // The rotated width is truncated the same way rather than rounded.
      axisSettings.labelRotatedWidth = (int)(axisSettings.getLabelOffset() * 3.5F + rotatedSize.width);
      axisSettings = this.axis;
      axisSettings.labelRotatedHeight = Math.round(rotatedSize.height);
      FSize.recycle(rotatedSize);
   }

   /**
    * The x argument is not used; the line runs from the content right to the left edge at y, and
    * the path is reset for the next call.
    */
   protected void drawLinePath(Canvas canvas, float x, float y, Path path) {
      path.moveTo(this.viewPortHandler.getContentRight(), y);
      path.lineTo(this.viewPortHandler.getLeftEdge(), y);
      canvas.drawPath(path, this.linePaint);
      path.reset();
   }

   protected void drawLabel(Canvas canvas, float x, ChartLayout anchor) {
      float rotationAngle = this.axis.getLabelRotationAngle();
      boolean inverted = this.axis.isInverted();
      // Positions hold x,y pairs with x left at 0; entryCount 3 gives six floats with y values at
      // 1, 3 and 5.
      int count = this.axis.entryCount * 2;
      float[] positions = new float[count];

      for(int i = 0; i < positions.length; i += 2) {
         int index = i + 1;
         if(inverted) {
            positions[index] = this.axis.invertedEntries[i / 2];
         } else {
            positions[index] = this.axis.entries[i / 2];
         }
      }

      this.transformer.pointsToPixel(positions);

      // Labels are drawn only where the pixel y lies vertically within the viewport. The text
      // always comes from entries[i / 2], even when the position came from invertedEntries.
      for(int i = 0; i < positions.length; i += 2) {
         float y = positions[i + 1];
         if(this.viewPortHandler.isVerticallyWithin(y)) {
            FloatFormatter formatter = this.axis.getValueFormatter();
            int entryIndex = i / 2;
            String text = formatter.formatWithOptions(this.axis.entries[entryIndex], this.axis);
            this.drawLabelAt(canvas, text, x, y, anchor, rotationAngle);
         }
      }

   }

   @Override
   public void drawTickLabels(Canvas canvas) {
      if(this.axis.isEnabled() && this.axis.isDrawLabels()) {
         // The label x is offset from the content right or left edge depending on position, with
         // anchor.x either 0 or 1 and anchor.y 0.5.
         float offset = this.axis.getLabelOffset();
         this.labelPaint.setTypeface(this.axis.getTypeface());
         this.labelPaint.setTextSize(this.axis.getTextSize());
         this.labelPaint.setColor(this.axis.getTextColor());
         ChartLayout anchor = ChartLayout.obtain(0.0F, 0.0F);
         float x;
         if(this.axis.getLabelPosition() == AxisSettings.LabelPosition.TOP) {
            anchor.x = 0.0F;
            anchor.y = 0.5F;
            x = this.viewPortHandler.getContentRight() + offset;
         } else if(this.axis.getLabelPosition() == AxisSettings.LabelPosition.TOP_INSIDE) {
            anchor.x = 1.0F;
            anchor.y = 0.5F;
            x = this.viewPortHandler.getContentRight() - offset;
         } else if(this.axis.getLabelPosition() == AxisSettings.LabelPosition.BOTTOM) {
            anchor.x = 1.0F;
            anchor.y = 0.5F;
            x = this.viewPortHandler.getLeftEdge() - offset;
         } else if(this.axis.getLabelPosition() == AxisSettings.LabelPosition.BOTTOM_INSIDE) {
            anchor.x = 1.0F;
            anchor.y = 0.5F;
            x = this.viewPortHandler.getLeftEdge() + offset;
         } else {
            // both sides: right labels first, then the left ones below
            anchor.x = 0.0F;
            anchor.y = 0.5F;
            this.drawLabel(canvas, this.viewPortHandler.getContentRight() + offset, anchor);
            anchor.x = 1.0F;
            anchor.y = 0.5F;
            x = this.viewPortHandler.getLeftEdge() - offset;
         }

         this.drawLabel(canvas, x, anchor);
         // The anchor comes from a pool and is returned once both sides are drawn.
         ChartLayout.recycle(anchor);
      }

   }

   @Override
   public RectF getGridBounds() {
      // The same bounds object is refilled and returned on every call: the content rect widened
      // vertically by the grid line width on each side.
      this.bounds.set(this.viewPortHandler.getContentRect());
      this.bounds.inset(0.0F, -this.axis.getGridLineWidth());
      return this.bounds;
   }
}
