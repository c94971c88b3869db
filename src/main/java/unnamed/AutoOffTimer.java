package unnamed;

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
    * A second call posts again without removing an earlier post.
    */
   public final void schedule(long milliseconds) {
      this.delay = milliseconds;
      this.deadline = App2.getMusicPlayer().getCurrentTime() + milliseconds;
      PriorityExecutors.mainHandler.postDelayed(this, milliseconds);
   }

   public final void cancel() {
      this.deadline = 0L;
      PriorityExecutors.mainHandler.removeCallbacks(this);
   }

   /**
    * Turns false once the deadline passes or after cancel zeroes it.
    */
   public final boolean isScheduled() {
      return this.deadline > App2.getMusicPlayer().getCurrentTime();
   }

   @Override
   public void run() {
      App2.getPaymentManager().stop();
      App2.getStatistics().logEvent("auto_off");
   }
}
