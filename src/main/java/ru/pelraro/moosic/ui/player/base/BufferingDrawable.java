/*
 * Draws a never-ending buffering indicator: a row of stroked circles one quarter padding apart
 * that drift right over time while their sizes pulse. Each draw call asks for the next frame, so
 * the drawable keeps animating for as long as it is drawn.
 */
package ru.pelraro.moosic.ui.player.base;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.uma.musicvl.R;

import unnamed.App2;

public final class BufferingDrawable extends Drawable {
   /**
    * The flag 1 turns on antialiasing for the circle outlines.
    */
   private final Paint paint = new Paint(1);
   private final float spacing;

   public BufferingDrawable() {
      this.spacing = App2.getLayoutDimensions().getQuarterPadding();
      this.paint.setColor(App2.getApp().getColor(R.color.colorProgressSecondary));
      this.paint.setStyle(Paint.Style.STROKE);
   }

   @Override
   public int getAlpha() {
      return this.paint.getAlpha();
   }

   @Override
   public int getOpacity() {
      return PixelFormat.UNKNOWN;
   }

   @Override
   public void setAlpha(int alpha) {
      this.paint.setAlpha(alpha);
   }

   @Override
   public void setColorFilter(ColorFilter filter) {
      this.paint.setColorFilter(filter);
   }

   // Draws a row of circles that drifts with time; each radius pulses over a period of three spacings.
   @Override
   public void draw(Canvas canvas) {
      Rect bounds = this.getBounds();
      float top = bounds.top;
      float bottom = bounds.bottom;
      float left = bounds.left;
      float spacing = this.spacing;
      // Starting one spacing left of the bounds keeps the left edge covered after the row is
      // shifted right by up to one spacing.
      float startX = left - spacing;
      float centerY = (top + bottom) / 2;
      // Whole milliseconds are divided by 10 before the modulo, so the row moves one pixel every
      // 10 ms and wraps every spacing. For example, with spacing 8 at 1234 ms, 123 % 8 gives an
      // offset of 3.
      float offset = (float)((double)(SystemClock.elapsedRealtime() / 10) % spacing);
      float maxRadius = spacing / 4;

      for(float x = startX; x < bounds.right; x += this.spacing) {
         float circleX = x + offset;
         float period = this.spacing * 3;
         // The radius is a triangle wave in x: maxRadius at multiples of the period and 0 halfway
         // between. For example, with spacing 8 the period is 24 and maxRadius is 2; circleX 0
         // gives radius 2, 6 gives 1, and 12 gives 0.
         canvas.drawCircle(circleX, centerY, Math.abs(circleX % period / period * 2 - 1) * maxRadius, this.paint);
      }

      // Requests another frame at once, which makes the animation continuous rather than
      // event-driven.
      this.invalidateSelf();
   }
}
