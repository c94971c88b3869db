package unnamed;

/**
 * An abstract TimedItem whose subclasses supply an AppMessage job and a clip owner id. Its
 * timestamp and retry count start at zero, and nothing here changes them.
 */
public abstract class TimestampedRetryTask extends TimedItem {
   private long timestamp;
   private int retryCount;

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final int getRetryCount() {
      return this.retryCount;
   }

   public abstract AppMessage createJob();

   public abstract long getClipOwnerId();

   protected TimestampedRetryTask() {
      super(0L, null, false, false, null);
   }
}
