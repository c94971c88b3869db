/*
 * Shows in-app notifications one at a time in the activity's customNotificationHolder container,
 * keeping the pending ones in a queue of Notification records. enqueue appends to the back, with
 * at most 5 pending, while showImmediately puts a forced one at the front; both start showNext
 * when nothing is showing. showNext fills a single reused view, waits for layout, and animateIn
 * slides it down. After 3 s, or on tap, animateOut slides it back up and its end action calls
 * showNext again, so the chain keeps isShowing true until the queue drains and reset removes the
 * view.
 */
package ru.pelraro.moosic.ui.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowInsets;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;

import androidx.core.view.ViewCompat;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.main.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NotificationViewHolder;
import java.util.ArrayDeque;
import kotlin.Unit;
import unnamed.InsetsUtils;

public final class CustomNotificationViewHolder {
   public static final CustomNotificationViewHolder.Companion companion = new CustomNotificationViewHolder.Companion(null);
   private final MainActivity activity;
   /**
    * A single instance, so removeCallbacks can cancel the 3 s auto-hide posted by
    * scheduleAutoHide.
    */
   private final Runnable autoHideRunnable;
   private final ViewGroup container;
   /**
    * Holds pending notifications only; showNext polls the head off before displaying it.
    */
   private final ArrayDeque<Notification> queue;
   private final LayoutInflater inflater;
   /**
    * True from the moment showNext takes a notification until it finds the queue empty; while
    * true, new items wait for the animateOut to showNext chain.
    */
   private boolean isShowing;
   /**
    * binding and notificationView are null until the first showNext inflates them and again after
    * reset; the same view is reused for every notification in between.
    */
   private NotificationViewHolder binding;
   private View notificationView;

   public CustomNotificationViewHolder(MainActivity mainActivity) {
      Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
      this.activity = mainActivity;
      this.container = (ViewGroup)this.activity.findViewById(R.id.customNotificationHolder);
      this.queue = new ArrayDeque<>();
      LayoutInflater layoutInflater = LayoutInflater.from(this.container.getContext());
      Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(root.context)");
      this.inflater = layoutInflater;
      this.autoHideRunnable = () -> onAutoHide(CustomNotificationViewHolder.this);
   }

   /**
    * Intrinsics.checkNotNull throws when binding is null, so this is only valid while a
    * notification view exists.
    */
   private final NotificationViewHolder getBinding() {
      NotificationViewHolder current = this.binding;
      if (current == null) {
         Intrinsics.checkNotNull(current);
         return current;
      } else {
         return current;
      }
   }

   /**
    * Runs the callback, then cancels the pending auto-hide so animateOut is not triggered a second
    * time, then slides the view out, which leads on to the next queued item.
    */
   private static final void onNotificationClick(Notification notification, CustomNotificationViewHolder holder, View view) {
      Intrinsics.checkNotNullParameter(notification, "$notification");
      Intrinsics.checkNotNullParameter(holder, "this$0");
      notification.getCallback().invoke();
      View shown = holder.notificationView;
      if (shown != null) {
         shown.removeCallbacks(holder.autoHideRunnable);
      }

      holder.animateOut();
   }

   /**
    * Called when the slide-in ends, so the 3 s count starts with the notification fully in place;
    * without a view nothing is scheduled.
    */
   private final void scheduleAutoHide() {
      View shown = this.notificationView;
      if (shown != null) {
         shown.postDelayed(this.autoHideRunnable, 3000L);
      }
   }

   public static final void animateInWhenLaidOut(CustomNotificationViewHolder holder) {
      holder.animateIn();
   }

   private static final void onAutoHide(CustomNotificationViewHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      holder.animateOut();
   }

   /**
    * True from first display until reset, including during the slides between queued items.
    */
   public final boolean isNotificationShown() {
      return this.notificationView != null;
   }

   /**
    * Appends a non-forced notification, since mask 16 makes the helper constructor use false for
    * forced. When 5 are already pending, the new one is dropped. Display starts only if idle;
    * otherwise the item waits in the queue.
    */
   public final void enqueue(String title, String text, String buttonText, Function0<Unit> callback) {
      if (this.queue.size() < 5) {
         this.queue.addLast(new CustomNotificationViewHolder.Notification(title, text, buttonText, callback, false, 16, null));
         if (!this.isShowing) {
            this.showNext();
         }
      }

   }

   public final void showImmediately(String title, String text, String buttonText, Function0<Unit> callback) {
      // Only the head is inspected; an empty queue leaves lastForced false.
      CustomNotificationViewHolder.Notification last = this.queue.peekFirst();
      boolean lastForced = false;
      if (last != null) {
         if (last.isForced()) {
            lastForced = true;
         } else {
            lastForced = false;
         }
      }

      // a queued forced notification is replaced by the new one
      if (lastForced) {
         this.queue.removeFirst();
      }

      // Added at the front, so showNext picks it next.
      this.queue.addFirst(new CustomNotificationViewHolder.Notification(title, text, buttonText, callback, true));
      // When something is on screen, its auto-hide is cancelled and it slides out at once;
      // animateOut's end action calls showNext, which takes the new head.
      if (this.isShowing) {
         View shown = this.notificationView;
         if (shown != null) {
            shown.clearAnimation();
         }

         if (shown != null) {
            shown.removeCallbacks(this.autoHideRunnable);
         }

         this.animateOut();
      } else {
         this.showNext();
      }

   }

   /**
    * Shows the queue head or, when the queue is empty, tears down the view via reset and clears
    * isShowing, so the next enqueue starts display again.
    */
   private final void showNext() {
      if (this.queue.isEmpty()) {
         this.reset();
         this.isShowing = false;
      } else {
         this.isShowing = true;
         CustomNotificationViewHolder.Notification notification = this.queue.pollFirst();
         if (notification == null) {
            return;
         }

         if (this.notificationView == null) {
            // Inflated with attachToRoot true; reset removes all children first, so the new view
            // is child 0.
            this.binding = NotificationViewHolder.inflate(this.inflater, this.container, true);
            this.notificationView = this.container.getChildAt(0);
         }

         View view = this.notificationView;
         if (view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
               // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, letting the reused view resize to the
               // new content.
               lp.height = -2;
            }

            // Each of title, text and button is hidden when null, so a reused view never keeps the
            // previous notification's content.
            if (notification.getTitle() != null) {
               getBinding().titleView.setText(notification.getTitle());
               getBinding().titleView.setVisibility(View.VISIBLE);
            } else {
               getBinding().titleView.setVisibility(View.GONE);
            }

            if (notification.getText() != null) {
               getBinding().textView.setText(notification.getText());
               getBinding().textView.setVisibility(View.VISIBLE);
            } else {
               getBinding().textView.setVisibility(View.GONE);
            }

            if (notification.getButtonText() != null) {
               getBinding().buttonView.setText(notification.getButtonText());
               getBinding().buttonView.setVisibility(View.VISIBLE);
            } else {
               getBinding().buttonView.setVisibility(View.GONE);
            }

            // Kept invisible until animateIn has moved it above its resting place, so it does not
            // appear at its old position first.
            view.setAlpha(0.0F);
            if (notification.getCallback() != null) {
               // Without a callback the listener is cleared, so a tap cannot run the previous
               // notification's callback.
               view.setOnClickListener((v) -> onNotificationClick(notification, this, v));
            } else {
               view.setOnClickListener(null);
            }

            // animate only once the view has its real height
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
               animateInWhenLaidOut(this);
            } else {
               // The listener removes itself on the first layout, so animateIn runs once per
               // notification rather than on every later relayout.
               view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                  @Override
                  public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                     Intrinsics.checkNotNullParameter(view, "view");
                     view.removeOnLayoutChangeListener(this);
                     CustomNotificationViewHolder.animateInWhenLaidOut(CustomNotificationViewHolder.this);
                  }
               });
            }
         }

      }
   }

   /**
    * Places the view its own height plus the bottom inset above its resting spot, makes it
    * visible, then slides it over 400 ms to a translationY equal to the bottom inset. Example: a
    * height of 200 and an inset of 40 start it at -240 and end it at 40. checkNotNull throws if
    * the activity has no window insets.
    */
   private final void animateIn() {
      View nv = this.notificationView;
      if (nv != null) {
         float endY = -((float)nv.getHeight());
         WindowInsets insets = this.activity.getWindowInsets();
         Intrinsics.checkNotNull(insets);
         nv.setTranslationY(endY - InsetsUtils.getBottomInset(insets));
         if (this.notificationView != null) {
            this.notificationView.setAlpha(1.0F);
         }

         ViewPropertyAnimator animator = nv.animate().setDuration(400L).setInterpolator(new AccelerateDecelerateInterpolator());
         WindowInsets targetInsets = this.activity.getWindowInsets();
         Intrinsics.checkNotNull(targetInsets);
         animator.translationY(InsetsUtils.getBottomInset(targetInsets)).withEndAction(() -> onAnimateInEnd(this)).start();
      }

   }

   /**
    * Slide-in finished: start the 3 s auto-hide.
    */
   private static final void onAnimateInEnd(CustomNotificationViewHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      holder.scheduleAutoHide();
   }

   /**
    * Slides the view back up to the off-screen position that animateIn started from, over 300 ms;
    * the end action calls showNext. With no view it does nothing, so the chain stops.
    */
   private final void animateOut() {
      View nv = this.notificationView;
      if (nv != null) {
         ViewPropertyAnimator animator = nv.animate().setDuration(300L).setInterpolator(new AccelerateInterpolator());
         float endY = -((float)nv.getHeight());
         WindowInsets insets = this.activity.getWindowInsets();
         Intrinsics.checkNotNull(insets);
         animator.translationY(endY - InsetsUtils.getBottomInset(insets)).withEndAction(() -> onAnimateOutEnd(this)).start();
      }

   }

   /**
    * Drops the view and binding, so the next showNext inflates a fresh one.
    */
   private final void reset() {
      this.notificationView = null;
      this.container.removeAllViews();
      this.binding = null;
   }

   private static final void onAnimateOutEnd(CustomNotificationViewHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      holder.showNext();
   }

   /**
    * Notification record: title, text and buttonText may each be null and are then hidden; a null
    * callback leaves the view without a click listener; forced marks items added by
    * showImmediately.
    */
   public static final class Notification {
      private final String title;
      private final String text;
      private final String buttonText;
      private final Function0<Unit> callback;
      private final boolean forced;

      public Notification(String title, String text, String buttonText, Function0<Unit> callback, boolean forced) {
         this.title = title;
         this.text = text;
         this.buttonText = buttonText;
         this.callback = callback;
         this.forced = forced;
      }

      /**
       * Default-argument constructor: mask bit 4 replaces buttonText with null, bit 8 replaces the
       * callback with null, and bit 16 replaces forced with false. enqueue passes 16, so its
       * button text and callback are kept and forced becomes false.
       */
      public Notification(String title, String text, String buttonText, Function0 callback, boolean forced, int mask, DefaultConstructorMarker marker) {
         this(title, text, (mask & 4) != 0 ? null : buttonText, (mask & 8) != 0 ? null : callback, (mask & 16) != 0 ? false : forced);
      }

      public final String getTitle() {
         return this.title;
      }

      public final String getText() {
         return this.text;
      }

      public final String getButtonText() {
         return this.buttonText;
      }

      public final Function0<Unit> getCallback() {
         return this.callback;
      }

      public final boolean isForced() {
         return this.forced;
      }

      /**
       * Value equality over all five fields, with callbacks compared by their own equals.
       */
      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CustomNotificationViewHolder.Notification)) {
            return false;
         } else {
            CustomNotificationViewHolder.Notification that = (CustomNotificationViewHolder.Notification)other;
            if (!Intrinsics.areEqual(this.title, that.title)) {
               return false;
            } else if (!Intrinsics.areEqual(this.text, that.text)) {
               return false;
            } else if (!Intrinsics.areEqual(this.buttonText, that.buttonText)) {
               return false;
            } else if (!Intrinsics.areEqual(this.callback, that.callback)) {
               return false;
            } else {
               return this.forced == that.forced;
            }
         }
      }

      /**
       * Hash with multiplier 31 over title, text, buttonText and callback, where null counts as 0,
       * then forced as 1 or 0, consistent with equals.
       */
      @Override
      public int hashCode() {
         String value = this.title;
         int callbackHash = 0;
         int result = (value == null ? 0 : value.hashCode()) * 31;
         value = this.text;
         result = (result + (value == null ? 0 : value.hashCode())) * 31;
         value = this.buttonText;
         result = (result + (value == null ? 0 : value.hashCode())) * 31;
         Function0<Unit> action = this.callback;
         if (action != null) {
            callbackHash = action.hashCode();
         }

         result = (result + callbackHash) * 31;
         boolean isForced = this.forced;
         int forcedHash = isForced ? 1 : 0;
         if (isForced) {
            forcedHash = 1;
         }

         return result + forcedHash;
      }

      @Override
      public String toString() {
         String titleValue = this.title;
         String textValue = this.text;
         String buttonTextValue = this.buttonText;
         Function0<Unit> callbackValue = this.callback;
         boolean forcedValue = this.forced;
         StringBuilder builder = new StringBuilder();
         StringBuilder prefix = builder.append("Notification(title=").append(titleValue).append(", text=").append(textValue).append(", buttonText=").append(buttonTextValue).append(", callback=").append(callbackValue).append(", forced=");
         Object boxedForced = forcedValue;
         return prefix.append(boxedForced).append(")").toString();
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
