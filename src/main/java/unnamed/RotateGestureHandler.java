/*
 * Turns one-finger drags into a rotation for a listener, corrected by the device's tilt. onDown
 * stores the touch point. Each onScroll turns the move since that point into a delta, rotates it
 * by the angle the rotation sensor last reported, and adds it to a shared PointF passed to the
 * listener. Taps are forwarded unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class RotateGestureHandler extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, RotationSensorListener.Listener {
   private final Listener listener;
   private final GestureDetector gestureDetector;
   private final PointF lastTouch = new PointF();
   /**
    * Accumulated rotation: x is unbounded, while y stays between -45 and 45. The same instance is
    * passed on every call, so a listener that keeps it must copy it.
    */
   private final PointF rotation = new PointF();
   private final float sensitivity;
   /**
    * Written by onRotationMatrix and read by onScroll; volatile makes a sensor update visible to
    * the touch code without locking.
    */
   private volatile float angle;

   public RotateGestureHandler(Context context, Listener listener, float sensitivity) {
      super();
      this.listener = listener;
      this.sensitivity = sensitivity;
      this.gestureDetector = new GestureDetector(context, this);
      this.angle = (float)Math.PI;
   }

   @Override
   public boolean onDown(MotionEvent e) {
      this.lastTouch.set(e.getX(), e.getY());
      // Returning true keeps the GestureDetector delivering the scroll and tap events that follow
      // this down.
      return true;
   }

   @Override
   public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      // Uses the stored last point rather than distanceX and distanceY, then updates it, so each
      // scroll adds only the move since the previous one.
      float dx = (e2.getX() - this.lastTouch.x) / this.sensitivity;
      float dy = (e2.getY() - this.lastTouch.y) / this.sensitivity;
      this.lastTouch.set(e2.getX(), e2.getY());
      double angleRad = (double)this.angle;
      float sinGamma = (float)Math.sin(angleRad);
      float cosGamma = (float)Math.cos(angleRad);
      // Example at the starting angle π: cos is -1 and sin is about 0. A 30 px drag right with
      // sensitivity 10 gives dx 3, so x grows by 3, and dy is added to y with its sign flipped.
      this.rotation.x -= cosGamma * dx - sinGamma * dy;
      this.rotation.y = Math.max(-45.0F, Math.min(45.0F, this.rotation.y + sinGamma * dx + cosGamma * dy));
      this.listener.onRotate(this.rotation);
      return true;
   }

   @Override
   public boolean onSingleTapUp(MotionEvent e) {
      return this.listener.onSingleTapUp(e);
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      return this.gestureDetector.onTouchEvent(event);
   }

   @Override
   public void onRotationMatrix(float[] matrix, float pitch) {
      // Only pitch is used; its negation becomes the angle that onScroll rotates by.
      this.angle = -pitch;
   }

   public interface Listener {
      void onRotate(PointF rotation);

      boolean onSingleTapUp(MotionEvent event);
   }
}
