/*
 * Wraps another NoticeDialog so that dismiss requests reach it only after a fixed delay, while
 * show and dismissNow act at once. The shown flag and one shared dismiss runnable tie the calls
 * together: show sets the flag and cancels queued dismissals, dismiss queues the runnable, and the
 * runnable clears the flag before hiding the wrapped dialog.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

public final class DelayedProgressDialog implements NoticeDialog {
   public static final DelayedProgressDialog.Companion Companion = new DelayedProgressDialog.Companion((DefaultConstructorMarker)null);
   private final NoticeDialog dialog;
   private final long delay;
   private final Handler handler;
   private final Runnable dismissRunnable;
   /**
    * Whether the wrapped dialog is up as far as this wrapper knows; only show and dismissIfShown
    * change it.
    */
   private boolean shown;

   public DelayedProgressDialog(NoticeDialog dialog, long delay) {
      Intrinsics.checkNotNullParameter(dialog, "progressDialog");
      this.dialog = dialog;
      this.delay = delay;
      // new Handler() binds to the constructing thread's Looper, so delayed dismissals run on that
      // thread.
      Handler handler = new Handler();
      this.handler = handler;
      this.dismissRunnable = () -> dismissIfShown(this);
   }

   public DelayedProgressDialog(NoticeDialog dialog, long delay, int mask, DefaultConstructorMarker marker) {
      // When bit 2 of mask is set the delay argument is ignored; mask 2 with delay 0 gives 150 ms.
      this(dialog, (mask & 2) != 0 ? 150L : delay);
   }

   private static final void dismissIfShown(DelayedProgressDialog owner) {
      Intrinsics.checkNotNullParameter(owner, "this$0");
      // The guard makes extra queued copies harmless: two dismiss calls post two runnables, and
      // the second finds shown false.
      if (owner.shown) {
         owner.shown = false;
         owner.dialog.dismiss();
      }
   }

   public final void dismissNow() {
      if (this.shown) {
         // Any copy already posted stays queued and later finds shown false.
         this.dismissRunnable.run();
      }
   }

   @Override
   public void dismiss() {
      if (this.shown) {
         this.handler.postDelayed(this.dismissRunnable, this.delay);
      }
   }

   @Override
   public void setListener(Function1<? super NoticeDialog, Unit> listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.dialog.setListener(listener);
   }

   @Override
   public void show() {
      if (!this.shown) {
         // Removes dismissals still queued from before a dismissNow, which would otherwise hide
         // the dialog just shown.
         this.handler.removeCallbacks(this.dismissRunnable);
         this.shown = true;
         this.dialog.show();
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
