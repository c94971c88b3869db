/*
 * A timer that stops the player after a set delay. schedule stores the length and an absolute
 * deadline taken from the app time source, then posts this runnable on the main handler. cancel
 * clears the deadline and removes the post, and run stops the player and logs an auto_off event.
 * Each of these three calls then notifies the listeners.
 */
package unnamed;

import kotlin.Unit;

public final class AutoOffTimer implements Runnable {
   private long deadline;
   private long delay;

   public final long getDeadline() {
      return this.deadline;
   }

   public final long getDelay() {
      return this.delay;
   }

   /**
    * A second call removes an earlier post before posting again.
    */
   public final void schedule(long milliseconds) {
      this.delay = milliseconds;
      this.deadline = App2.getTimeSource().getCurrentTime() + milliseconds;
      PriorityExecutors.mainHandler.removeCallbacks(this);
      PriorityExecutors.mainHandler.postDelayed(this, milliseconds);
      this.listeners.invoke(Unit.INSTANCE);
   }

   public final void cancel() {
      this.deadline = 0L;
      PriorityExecutors.mainHandler.removeCallbacks(this);
      this.listeners.invoke(Unit.INSTANCE);
   }

   public final boolean isScheduled() {
      // True only while the deadline lies ahead, so both the zero left by cancel and a deadline
      // that has already passed give false.
      return this.deadline > App2.getTimeSource().getCurrentTime();
   }

   @Override
   public void run() {
      App2.getPlayer().stop();
      App2.getAnalytics().logEvent("auto_off");
      this.listeners.invoke(Unit.INSTANCE);
   }

   /** Told when the timer is set, cancelled or has stopped the player (the player screen's title). */
   public interface Listener {
      void onSleepTimerChanged();
   }

   private final SenderBoundHandler<Listener, AutoOffTimer, Unit> listeners = new SenderBoundHandler<Listener, AutoOffTimer, Unit>(this) {
      @Override
      protected void notifyHandler(Listener handler, AutoOffTimer sender, Unit args) {
         handler.onSleepTimerChanged();
      }
   };

   public final SenderBoundHandler<Listener, AutoOffTimer, Unit> getListeners() {
      return this.listeners;
   }
}
