/*
 * A RecyclerView that adjusts the nested scrolling it passes to a parent. When an app bar tracker
 * is set and tracking is enabled, a non-touch pre-scroll is wholly consumed while the app bar is
 * in the state that should hold: expanded for positive dy, not expanded for other dy. Leftover
 * downward scroll is not dispatched once the list cannot scroll further that way.
 */
package ru.pelraro.moosic.ui.base.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
   private MyRecyclerView.AppBarTracker appBarTracker;

   public MyRecyclerView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   @Override
   public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
      if(this.appBarTracker == null) {
         return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
      } else {
         // on non-touch scrolls, consume the scroll while the app bar state blocks it
         if(type == 1 && this.isNestedScrollingEnabled() && this.appBarTracker.isTrackingEnabled()) {
            boolean appBarExpanded = this.appBarTracker.isAppBarExpanded();
            if(dy > 0) {
               if(appBarExpanded) {
                  consumed[1] = dy;
                  return true;
               }
            } else if(!appBarExpanded) {
               consumed[1] = dy;
               return true;
            }
         }

         boolean result = super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
         // With nested scrolling disabled, a vertical window offset reported by the parent is
         // reset to 0.
         if(offsetInWindow != null && !this.isNestedScrollingEnabled() && offsetInWindow[1] != 0) {
            offsetInWindow[1] = 0;
         }

         return result;
      }
   }

   @Override
   public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
      // Returns false without dispatching when positive unconsumed dy remains and the list cannot
      // scroll further down.
      return dyUnconsumed > 0 && !this.canScrollVertically(dyUnconsumed)?false:super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
   }

   public void setAppBarTracking(MyRecyclerView.AppBarTracker appBarTracker) {
   }

   /**
    * Supplies the app bar state read during non-touch pre-scrolls.
    */
   public interface AppBarTracker {
      boolean isTrackingEnabled();

      boolean isAppBarExpanded();
   }
}
