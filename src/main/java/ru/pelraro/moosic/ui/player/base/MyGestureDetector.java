/*
 * Touch listener that turns raw touch events into either a scroll locked to one direction or a
 * tap. The constructor records the directions a subclass supports. During a move, once the finger
 * travels more than slop along its dominant axis, an allowed direction is locked until the next
 * down. Positions are taken in screen coordinates. Subclasses get onTouchStart, onScrollDecided,
 * onMove, scroll callbacks with the total and the per-event delta, and then onScrollEnd or
 * onTouchEnd. A release without a locked scroll goes to the GestureDetector, whose single tap
 * clicks the touched view.
 */
package ru.pelraro.moosic.ui.player.base;

import unnamed.DimenUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import unnamed.App2;
import unnamed.CrashReporter;
import unnamed.Logger2;

public abstract class MyGestureDetector extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, View.OnClickListener {
   public static final MyGestureDetector.Companion companion = new MyGestureDetector.Companion();
   /**
    * 5 dp converted to pixels once, when the class is loaded.
    */
   private static final float slop;
   private final boolean canScrollDown;
   private final boolean canScrollUp;
   /**
    * Left, right and horizontal can be changed later through the setters, while the vertical
    * permissions are fixed by the constructor.
    */
   private boolean canScrollLeft;
   private boolean canScrollRight;
   private final boolean canScrollVertical;
   private boolean canScrollHorizontal;
   private final GestureDetector gestureDetector;
   private float startX;
   private float startY;
   private float lastX;
   private float lastY;
   private MyGestureDetector.ScrollDirection scrollDirection;
   private final int[] location;
   private View touchedView;

   public static final float getSlop() {
      return companion.getSlop();
   }

   public MyGestureDetector(MyGestureDetector.ScrollDirection... supportedScrollDirections) {
      super();
      this.gestureDetector = new GestureDetector(App2.getApp(), this);
      this.scrollDirection = MyGestureDetector.ScrollDirection.NONE;
      this.location = new int[2];
      boolean down = false;
      boolean up = false;
      boolean left = false;
      boolean right = false;
      boolean vertical = false;
      boolean horizontal = false;

      // Listing a direction twice is harmless. NONE is reported to the crash reporter and
      // otherwise ignored.
      for (MyGestureDetector.ScrollDirection direction : supportedScrollDirections) {
         switch (direction) {
            case DOWN:
               down = true;
               break;
            case UP:
               up = true;
               break;
            case LEFT:
               left = true;
               break;
            case RIGHT:
               right = true;
               break;
            case VERTICAL:
               vertical = true;
               break;
            case HORIZONTAL:
               horizontal = true;
               break;
            case NONE:
               CrashReporter.INSTANCE.logException(new IllegalArgumentException("Unexpected direction " + direction + " passed"), true);
               break;
            default:
               break;
         }
      }

      this.canScrollDown = down;
      this.canScrollUp = up;
      this.canScrollLeft = left;
      this.canScrollRight = right;
      this.canScrollVertical = vertical;
      this.canScrollHorizontal = horizontal;
   }

   static {
      slop = DimenUtils.dpToPx(App2.getApp().getResources(), 5.0F);
   }

   protected final MyGestureDetector.ScrollDirection getScrollDirection() {
      return this.scrollDirection;
   }

   public final void setCanScrollLeft(boolean canScrollLeft) {
      this.canScrollLeft = canScrollLeft;
   }

   public final void setCanScrollRight(boolean canScrollRight) {
      this.canScrollRight = canScrollRight;
   }

   public final void setCanScrollHorizontal(boolean canScrollHorizontal) {
      this.canScrollHorizontal = canScrollHorizontal;
   }

   public void onTouchStart() {
   }

   public void onScrollDecided() {
   }

   public void onHorizontalScroll(float dx, float stepX) {
   }

   public abstract void onVerticalScroll(float dy, float stepY);

   public void onMove(float dx, float dy) {
   }

   public abstract void onScrollEnd(float dx, float dy);

   public abstract void onTouchEnd();

   @Override
   public boolean onSingleTapUp(MotionEvent e) {
      View touchedView = this.touchedView;
      if (touchedView != null) {
         this.onClick(touchedView);
      }

      return true;
   }

   /**
    * Resets Logger2 before performing the click, for taps routed here through onSingleTapUp as
    * well.
    */
   @Override
   public void onClick(View v) {
      Logger2.reset();
      v.performClick();
   }

   private final void startTouch(View view, float x, float y) {
      this.scrollDirection = MyGestureDetector.ScrollDirection.NONE;
      this.startX = x;
      this.startY = y;
      this.touchedView = view;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      // Screen coordinates keep the deltas correct even if the view moves under the finger while
      // it is being dragged.
      v.getLocationOnScreen(this.location);
      float x = this.location[0] + event.getX();
      float y = this.location[1] + event.getY();
      float dx = x - this.startX;
      float dy = y - this.startY;
      // The step is measured from the previous event. lastX is updated on every event, including
      // the down, so the first move's step is taken from the touch-down point.
      float stepX = x - this.lastX;
      float stepY = y - this.lastY;
      this.lastX = x;
      this.lastY = y;
      int action = event.getActionMasked();
      // Masked action codes are 0 down, 1 up, 2 move and 3 cancel. A cancel ends the touch and
      // consumes it; any other action, such as a second pointer, ends the touch and is not
      // consumed.
      if (action != 0) {
         if (action != 1) {
            if (action != 2) {
               if (action != 3) {
                  this.onTouchEnd();
                  return false;
               }

               this.onTouchEnd();
               return true;
            } else {
               this.onMove(dx, dy);
               this.handleScroll(dx, dy, stepX, stepY);
            }
         } else if (this.scrollDirection != MyGestureDetector.ScrollDirection.NONE) {
            this.onScrollEnd(dx, dy);
            return true;
         } else if (this.gestureDetector.onTouchEvent(event)) {
            return true;
         } else {
            this.onTouchEnd();
            return false;
         }
      } else {
         this.onTouchStart();
         this.startTouch(v, x, y);
      }

      // Down and move events are also fed to the gesture detector so that it can recognise a tap
      // on release.
      this.gestureDetector.onTouchEvent(event);
      return true;
   }

   private final void handleScroll(float dx, float dy, float stepX, float stepY) {
      if (this.scrollDirection == MyGestureDetector.ScrollDirection.NONE) {
         float absX = Math.abs(dx);
         float absY = Math.abs(dy);
         MyGestureDetector.ScrollDirection direction = MyGestureDetector.ScrollDirection.NONE;
         // Ties go to the vertical branch. For example, with slop 5, dx 6 and dy -4 pick the
         // horizontal branch, but with only canScrollLeft allowed and dx positive, the direction
         // stays NONE and is decided again on the next move.
         if (absX > absY) {
            if (absX > slop) {
               if (this.canScrollHorizontal) {
                  direction = MyGestureDetector.ScrollDirection.HORIZONTAL;
               } else if (this.canScrollLeft && dx < 0) {
                  direction = MyGestureDetector.ScrollDirection.LEFT;
               } else if (this.canScrollRight && dx > 0) {
                  direction = MyGestureDetector.ScrollDirection.RIGHT;
               }

               this.scrollDirection = direction;
            }
         } else if (absY > slop) {
            if (this.canScrollVertical) {
               direction = MyGestureDetector.ScrollDirection.VERTICAL;
            } else if (this.canScrollUp && dy < 0) {
               direction = MyGestureDetector.ScrollDirection.UP;
            } else if (this.canScrollDown && dy > 0) {
               direction = MyGestureDetector.ScrollDirection.DOWN;
            }

            this.scrollDirection = direction;
         }

         if (this.scrollDirection != MyGestureDetector.ScrollDirection.NONE) {
            this.onScrollDecided();
         }
      }

      float clamped;
      switch (this.scrollDirection) {
         // One-way directions clamp the total delta to 0 once the finger crosses back past the
         // start. For example, locked UP with dy +10 reports 0, while the step is still passed
         // through unchanged.
         case DOWN:
            clamped = dy;
            if (dy < 0) {
               clamped = 0.0F;
            }

            this.onVerticalScroll(clamped, stepY);
            break;
         case UP:
            clamped = dy;
            if (dy > 0) {
               clamped = 0.0F;
            }

            this.onVerticalScroll(clamped, stepY);
            break;
         case LEFT:
            clamped = dx;
            if (dx > 0) {
               clamped = 0.0F;
            }

            this.onHorizontalScroll(clamped, stepX);
            break;
         case RIGHT:
            clamped = dx;
            if (dx < 0) {
               clamped = 0.0F;
            }

            this.onHorizontalScroll(clamped, stepX);
            break;
         case VERTICAL:
            this.onVerticalScroll(dy, stepY);
            break;
         case HORIZONTAL:
            this.onHorizontalScroll(dx, stepX);
            break;
         // Before a direction is locked, the deltas still go to the callbacks for every direction
         // that is allowed, so content can follow the finger within the slop distance.
         case NONE:
            if (this.canScrollVertical || this.canScrollUp && dy <= 0 || this.canScrollDown && dy >= 0) {
               this.onVerticalScroll(dy, stepY);
            }

            if (this.canScrollHorizontal || this.canScrollLeft && dx <= 0 || this.canScrollRight && dx >= 0) {
               this.onHorizontalScroll(dx, stepX);
            }
         default:
      }

   }

   public enum ScrollDirection {
      NONE,
      UP,
      DOWN,
      LEFT,
      RIGHT,
      VERTICAL,
      HORIZONTAL
   }

   public static final class Companion {
      private Companion() {
      }

      public final float getSlop() {
         return MyGestureDetector.slop;
      }
   }
}
