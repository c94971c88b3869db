/*
 * Static helpers route work to one of three places: a single-thread background executor, a
 * separate single-thread network executor, or the main thread through a Handler on the main
 * Looper. Each worker runs its tasks one at a time, in the order they were submitted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class AppExecutors {

  private static final Handler mainHandler = new Handler(Looper.getMainLooper());

  private static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();

  private static final Executor networkExecutor = Executors.newSingleThreadExecutor();

  private static final Executor mainThreadExecutor = new Executor() {
      @Override
      public void execute(Runnable command) {
          // Posting queues the task even when the caller is already on the main thread, so it runs
          // later rather than inline.
          mainHandler.post(command);
      }
  };

  public static void runInBackground(Runnable task) {
    backgroundExecutor.execute(task);
  }

  public static void runOnNetworkThread(Runnable task) {
    networkExecutor.execute(task);
  }

  public static boolean isMainThread() {
      return Looper.myLooper() == Looper.getMainLooper();
  }

  public static void runOnMainThread(Runnable task) {
    mainThreadExecutor.execute(task);
  }
}
