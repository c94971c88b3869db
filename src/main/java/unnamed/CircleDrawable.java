/*
 * Draws a wrapped drawable clipped to a circle. The constructor seeds the circle from the wrapped
 * drawable's intrinsic size, and each setBounds overload rebuilds it centred in the new bounds,
 * with a radius of half the shorter side.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CircleDrawable extends WrapperDrawable {
   /**
    * Clip shape used by draw; it is replaced in place by both setBounds overloads rather than
    * reallocated.
    */
   private final Path circlePath;

   public CircleDrawable(Drawable drawable) {
      super(drawable);
      int halfWidth = drawable.getIntrinsicWidth() / 2;
      int halfHeight = drawable.getIntrinsicHeight() / 2;
      this.circlePath = new Path();
      // A drawable with no intrinsic size reports -1, which divides to 0 here, so the circle is
      // empty until bounds are set.
      this.circlePath.addCircle((float)halfWidth, (float)halfHeight, (float)Math.min(halfWidth, halfHeight), Path.Direction.CCW);
   }

   @Override
   public void draw(Canvas canvas) {
      // save and restore keep the circular clip from applying to anything drawn on the canvas
      // afterwards.
      canvas.save();
      canvas.clipPath(this.circlePath);
      this.wrapped.draw(canvas);
      canvas.restore();
   }

   @Override
   public void setBounds(int left, int top, int right, int bottom) {
      super.setBounds(left, top, right, bottom);
      // Without reset, addCircle would add a second circle to the path instead of replacing the
      // old one.
      this.circlePath.reset();
      int centerX = (right + left) / 2;
      int centerY = (bottom + top) / 2;
      // For bounds 10,20,110,80 the centre is (60,50) and the radius is min(100,60)/2 = 30;
      // integer division drops halves, so a 61-pixel side gives radius 30.
      this.circlePath.addCircle((float)centerX, (float)centerY, (float)(Math.min(right - left, bottom - top) / 2), Path.Direction.CCW);
   }

   @Override
   public void setBounds(Rect bounds) {
      super.setBounds(bounds);
      this.circlePath.reset();
      int centerX = bounds.centerX();
      int centerY = bounds.centerY();
      this.circlePath.addCircle((float)centerX, (float)centerY, (float)(Math.min(bounds.width(), bounds.height()) / 2), Path.Direction.CCW);
   }
}
