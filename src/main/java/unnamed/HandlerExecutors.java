/*
 * Adapts an Android Handler to the Executor interface, so each submitted task is posted to the
 * handler's message queue and runs on its looper thread.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutors {
   public static Executor from(Handler handler) {
      return new HandlerExecutors.HandlerExecutor(handler);
   }

   private static class HandlerExecutor implements Executor {
      private final Handler handler;

      HandlerExecutor(Handler handler) {
         Intrinsics.checkNotNull(handler);
         this.handler = handler;
      }

      @Override
      public void execute(Runnable runnable) {
         Intrinsics.checkNotNull(runnable);
         // Handler.post returns false when the looper is quitting. That case is raised as
         // RejectedExecutionException instead of dropping the task silently.
         if(!this.handler.post(runnable)) {
            throw new RejectedExecutionException(this.handler + " is shutting down");
         }
      }
   }
}
