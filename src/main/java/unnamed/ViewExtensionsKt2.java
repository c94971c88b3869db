/*
 * Static helpers over Android views: padding, margin and size setters, visibility switches,
 * one-shot callbacks tied to layout and drawing, a depth-first search for a scrolling child, and
 * click throttling. Most padding and margin setters compare first and skip the write when the
 * value is already in place. Every throttled path, whether a wrapped click listener, runThrottled,
 * tryAcquire or isLocked, goes through the single DelayedTrigger from getThrottle, so their gating
 * is shared across all views rather than held per view.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public final class ViewExtensionsKt2 {
   /**
    * Created on the first getThrottle call by ThrottleFactory; Kotlin's default lazy synchronizes
    * that first creation, so every caller then sees the same instance.
    */
   private static final Lazy throttle$delegate = LazyKt.lazy(ThrottleFactory.INSTANCE);

   public static final void setPaddingStart(View view, int padding) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      // Writes only when the start padding differs; the other three sides are read back so they
      // are kept as they were.
      if (padding != view.getPaddingStart()) {
         view.setPaddingRelative(padding, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
      }

   }

   /**
    * Uses absolute left and right padding, unlike setPaddingStart and setPaddingEnd, which work in
    * start and end terms.
    */
   public static final void setPaddingTop(View view, int padding) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      if (padding != view.getPaddingTop()) {
         view.setPadding(view.getPaddingLeft(), padding, view.getPaddingRight(), view.getPaddingBottom());
      }

   }

   public static final void makeVisible(View view) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.setVisibility(View.VISIBLE);
   }

   public static final void setVisible(View view, boolean visible) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      byte visibility;
      // Maps true to VISIBLE (0) and false to GONE (8), so a hidden view gives up its layout
      // space; makeInvisible keeps the space instead.
      if (visible) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      view.setVisibility(visibility);
   }

   /**
    * Wraps a Kotlin lambda so each click passes through the shared throttle with the given delay;
    * throttledOnClickLambda holds the gating.
    */
   public static final View.OnClickListener createThrottledClickListener(final Function1<? super View, Unit> listener, final long delay) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      return view -> throttledOnClickLambda(delay, listener, view);
   }

   public static final View.OnClickListener throttleClickListener(View.OnClickListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      // Uses the same 400 delay as the other default-delay helpers in this class.
      return debounceClickListener(listener, 400L);
   }

   public static final View.OnClickListener debounceClickListener(final View.OnClickListener listener, final long delay) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      return view -> throttledOnClick(delay, listener, view);
   }

   /**
    * Runs the listener only while the shared trigger reports nothing scheduled, then calls
    * trySchedule(); because that call comes after the listener, an exception thrown by the
    * listener leaves the trigger untouched.
    */
   public static final void runThrottled(Function0<Unit> listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      if (!isLocked()) {
         listener.invoke();
         getThrottle().trySchedule();
      }

   }

   private static final View getPagerChild(ViewPager pager) {
      // The adapter is queried, but no page view is resolved from it.
      pager.getAdapter();
      return null;
   }

   /**
    * Registers a pre-draw listener that removes itself before running the action, so the action
    * runs once on the next pre-draw pass; returning true lets that frame draw. The listener is
    * returned so a caller can remove it before it fires.
    */
   public static final Object doOnPreDraw(final View view, final Function0<Unit> action) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      Intrinsics.checkNotNullParameter(action, "r");
      ViewTreeObserver.OnPreDrawListener listener = new ViewTreeObserver.OnPreDrawListener() {
         @Override
         public boolean onPreDraw() {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            action.invoke();
            return true;
         }
      };
      view.getViewTreeObserver().addOnPreDrawListener(listener);
      return listener;
   }

   /**
    * Returns the result of the shared trigger's no-argument trySchedule, the same call
    * runThrottled makes after its listener.
    */
   public static final boolean tryAcquire() {
      return getThrottle().trySchedule();
   }

   public static final void hide(View view) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.setVisibility(View.GONE);
   }

   /**
    * The callback is not posted immediately but only after the next layout change, then delayed by
    * delay milliseconds through View.postDelayed.
    */
   public static final void postOnLayoutDelayed(final View view, final long delay, final Function0<Unit> callback) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      Intrinsics.checkNotNullParameter(callback, "callback");
      // The listener removes itself on the first layout change, so the callback is posted once.
      view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
         private static final void runCallback(Function0 action) {
            Intrinsics.checkNotNullParameter(action, "$tmp0");
            action.invoke();
         }

         @Override
         public void onLayoutChange(View changedView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            view.removeOnLayoutChangeListener(this);
            view.postDelayed(() -> runCallback(callback), delay);
         }
      });
   }

   public static final void setPaddingBottom(View view, int padding) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      if (padding != view.getPaddingBottom()) {
         view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding);
      }

   }

   /**
    * A null listener clears the view's click listener instead of wrapping anything.
    */
   public static final void setThrottledClickListener(View view, long delay, View.OnClickListener listener) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      View.OnClickListener wrapped;
      if (listener == null) {
         wrapped = null;
      } else {
         wrapped = debounceClickListener(listener, delay);
      }

      view.setOnClickListener(wrapped);
   }

   /**
    * Requires layout params to be present already, as after inflation or addView; getLayoutParams
    * can return null before then. Reassigning the params through setLayoutParams makes the view
    * request layout, which writing the field alone would not.
    */
   public static final void setWidth(View view, int width) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      layoutParams.width = width;
      view.setLayoutParams(layoutParams);
   }

   /**
    * A null view counts as not visible, and INVISIBLE (4) is neither visible here nor gone in
    * isGone.
    */
   public static final boolean isVisible(View view) {
      return view != null && view.getVisibility() == 0;
   }

   public static final boolean isGone(View view) {
      return view != null && view.getVisibility() == 8;
   }

   /**
    * True while the shared trigger reports a scheduled run; runThrottled skips its listener in
    * that state.
    */
   public static final boolean isLocked() {
      return getThrottle().isScheduled();
   }

   /**
    * Width and height are changed together and committed with one setLayoutParams call, so a
    * single layout request follows.
    */
   public static final void setSize(View view, int width, int height) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      layoutParams.width = width;
      layoutParams.height = height;
      view.setLayoutParams(layoutParams);
   }

   /**
    * Does nothing when the params carry no margins or the bottom margin already matches.
    */
   public static final void setBottomMargin(View view, int bottomMargin) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if (layoutParams instanceof ViewGroup.MarginLayoutParams && ((ViewGroup.MarginLayoutParams)layoutParams).bottomMargin != bottomMargin) {
         ((ViewGroup.MarginLayoutParams)layoutParams).bottomMargin = bottomMargin;
         view.setLayoutParams(layoutParams);
      }

   }

   /**
    * Applies the 400 default delay to a lambda listener; a null lambda clears the click listener.
    */
   public static final void setClickListenerWithDefaultDelay(View view, Function1<? super View, Unit> listener) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      setClickListenerWithDelayAndLambda(view, 400L, listener);
   }

   public static final void setPadding(View view, int padding) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.setPadding(padding, padding, padding, padding);
   }

   /**
    * INVISIBLE keeps the view's layout space, unlike hide and setVisible(false).
    */
   public static final void makeInvisible(View view) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.setVisibility(View.INVISIBLE);
   }

   public static final void setPaddingEnd(View view, int padding) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      if (padding != view.getPaddingEnd()) {
         view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), padding, view.getPaddingBottom());
      }

   }

   /**
    * True when findScrollableChild finds anything, including the view itself if it is a
    * RecyclerView or NestedScrollView.
    */
   public static final boolean hasScrollableChild(View view) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      boolean found;
      if (findScrollableChild(view) != null) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   /**
    * Uses the layout-direction aware end margin, which is the right side in left-to-right layouts
    * and the left side in right-to-left ones.
    */
   public static final void setMarginEnd(View view, int margin) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if (layoutParams instanceof ViewGroup.MarginLayoutParams && ((ViewGroup.MarginLayoutParams)layoutParams).getMarginEnd() != margin) {
         ((ViewGroup.MarginLayoutParams)layoutParams).setMarginEnd(margin);
         view.setLayoutParams(layoutParams);
      }

   }

   /**
    * Applies the 400 default delay to a plain OnClickListener; a null listener clears the click
    * listener.
    */
   public static final void setClickListenerWithDelay(View view, View.OnClickListener listener) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      setThrottledClickListener(view, 400L, listener);
   }

   public static final void setMarginStart(View view, int margin) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if (layoutParams instanceof ViewGroup.MarginLayoutParams && ((ViewGroup.MarginLayoutParams)layoutParams).getMarginStart() != margin) {
         ((ViewGroup.MarginLayoutParams)layoutParams).setMarginStart(margin);
         view.setLayoutParams(layoutParams);
      }

   }

   /**
    * The listener unregisters itself before invoking the callback, so the callback runs once on
    * the first global layout after registration; unlike doOnPreDraw, nothing is returned to cancel
    * it early.
    */
   public static final void doOnGlobalLayout(final View view, final Function0<Unit> callback) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      Intrinsics.checkNotNullParameter(callback, "callback");
      view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            callback.invoke();
         }
      });
   }

   /**
    * Depth-first search returning the first RecyclerView or NestedScrollView met, checking the
    * view itself before its children and children in index order; a LinearLayout holding a
    * TextView and then a RecyclerView returns that RecyclerView. Returns null for a plain leaf or
    * when nothing scrollable is found.
    */
   public static final View findScrollableChild(View view) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      if (view instanceof RecyclerView) {
         return view;
      } else {
         if (view instanceof ViewPager) {
            // getPagerChild yields null, so a ViewPager goes on to the generic child scan below as
            // a ViewGroup.
            View pagerChild = getPagerChild((ViewPager)view);
            if (pagerChild != null) {
               View scrollable = findScrollableChild(pagerChild);
               if (scrollable != null) {
                  return scrollable;
               }
            }
         }

         if (view instanceof NestedScrollView) {
            return view;
         } else {
            if (view instanceof ViewGroup) {
               ViewGroup group = (ViewGroup)view;
               int index = 0;

               for(int count = group.getChildCount(); index < count; ++index) {
                  View child = group.getChildAt(index);
                  Intrinsics.checkNotNullExpressionValue(child, "getChildAt(i)");
                  View scrollable = findScrollableChild(child);
                  if (scrollable != null) {
                     return scrollable;
                  }
               }
            }

            return null;
         }
      }
   }

   public static final void setHeight(View view, int height) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      layoutParams.height = height;
      view.setLayoutParams(layoutParams);
   }

   /**
    * Bit 1 of mask marks delay as omitted and replaces it with 0, so the callback is posted right
    * after the first layout change.
    */
   public static void postOnLayoutDelayed$default(View view, long delay, Function0 callback, int mask, Object marker) {
      if ((mask & 1) != 0) {
         delay = 0L;
      }

      postOnLayoutDelayed(view, delay, callback);
   }

   /**
    * A null lambda clears the click listener; otherwise createThrottledClickListener wraps it with
    * the given delay.
    */
   public static final void setClickListenerWithDelayAndLambda(View view, long delay, Function1<? super View, Unit> listener) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      View.OnClickListener wrapped;
      if (listener == null) {
         wrapped = null;
      } else {
         wrapped = createThrottledClickListener(listener, delay);
      }

      view.setOnClickListener(wrapped);
   }

   /**
    * Same rule as setBottomMargin: skipped when the params carry no margins or the top margin
    * already matches.
    */
   public static final void setTopMargin(View view, int topMargin) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
         if (((ViewGroup.MarginLayoutParams)layoutParams).topMargin != topMargin) {
            ((ViewGroup.MarginLayoutParams)layoutParams).topMargin = topMargin;
            view.setLayoutParams(layoutParams);
         }
      }

   }

   /**
    * Calls the wrapped listener only when trySchedule(delay) on the shared trigger returns false;
    * a true result drops the click.
    */
   private static final void throttledOnClick(long delay, View.OnClickListener listener, View view) {
      Intrinsics.checkNotNullParameter(listener, "$listener");
      if (!getThrottle().trySchedule(delay)) {
         listener.onClick(view);
      }

   }

   /**
    * Same gating as throttledOnClick for a Kotlin lambda; the view is checked non-null before it
    * reaches the lambda.
    */
   private static final void throttledOnClickLambda(long delay, Function1 listener, View view) {
      Intrinsics.checkNotNullParameter(listener, "$listener");
      if (!getThrottle().trySchedule(delay)) {
         Intrinsics.checkNotNullExpressionValue(view, "v");
         listener.invoke(view);
      }

   }

   /**
    * Each call returns the one lazily built instance held by throttle$delegate.
    */
   public static final DelayedTrigger getThrottle() {
      return (DelayedTrigger)throttle$delegate.getValue();
   }

   /**
    * Writes all four margins and commits once if any of them differ; when all match, or the params
    * have no margins, nothing changes.
    */
   public static final void setMargins(View view, int marginStart, int topMargin, int marginEnd, int bottomMargin) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
         ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layoutParams;
         if (params.getMarginStart() != marginStart || params.topMargin != topMargin || params.getMarginEnd() != marginEnd || params.bottomMargin != bottomMargin) {
            params.setMarginStart(marginStart);
            params.topMargin = topMargin;
            params.setMarginEnd(marginEnd);
            params.bottomMargin = bottomMargin;
            view.setLayoutParams(layoutParams);
         }
      }

   }
}
