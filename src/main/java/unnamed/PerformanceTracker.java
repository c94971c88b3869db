/*
 * Times a span from load start to save and reports device info when a save follows a load.
 * markLoadStart and save record elapsed-realtime stamps under the object's lock. When a load stamp
 * exists, save hands both stamps to a background task, which calls onStored and then clears the
 * stamps unless they were replaced in the meantime. Subclasses implement onStored and can read the
 * stamps through the getters.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public abstract class PerformanceTracker {
   private volatile long saveStart;
   private volatile long loadStart;

   private static final void onSaved(PerformanceTracker tracker, Context context, long load, long save) {
      Intrinsics.checkNotNullParameter(tracker, "this$0");
      String info;
      if(context != null) {
         info = DeviceInfoProvider.INSTANCE.getInfo(context);
      } else {
         info = null;
      }

      // A null context or null device info reaches onStored as an empty string.
      tracker.onStored(info == null ? "" : info);
      synchronized (tracker) {
         // Only stamps still equal to the captured ones are cleared, so a markLoadStart or save
         // made while this task ran is kept.
         if(tracker.loadStart == load) {
            tracker.loadStart = 0L;
         }
         if(tracker.saveStart == save) {
            tracker.saveStart = 0L;
         }
      }
   }

   public final synchronized void markLoadStart() {
      this.loadStart = ElapsedClock.INSTANCE.elapsedRealtime();
   }

   public final synchronized void save(Context context) {
      this.saveStart = ElapsedClock.INSTANCE.elapsedRealtime();
      // Without a prior load stamp there is nothing to report, so both stamps are reset.
      if(this.loadStart > 0L) {
         String executorName = "SAKPerfChecker_Saver_" + this.getClass().getSimpleName();
         PerformanceTracker tracker = this;
         final long load = this.loadStart;
         final long save = this.saveStart;
         // The executor is requested from the factory on each save and is named after the concrete
         // subclass.
         ExecutorFactory.Default.INSTANCE.create(AppConfigManager.INSTANCE.getNetworkConfig(), executorName, 0, 0L, 6, (Object)null).execute(() -> onSaved(tracker, context, load, save));
      } else {
         this.loadStart = 0L;
         this.saveStart = 0L;
      }

   }

   protected final long getSaveStart() {
      return this.saveStart;
   }

   protected final long getLoadStart() {
      return this.loadStart;
   }

   protected abstract void onStored(String var1);
}
