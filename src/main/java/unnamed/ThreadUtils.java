package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Helpers for running callables on background threads
 */
class ThreadUtils {

  /**
   * Run callable in separate thread and block current until callable was executed
   *
   * @param service       service
   * @param callable      callable
   * @param timeoutMillis timeout in milliseconds
   * @param <T>           result type
   * @return result
   * @throws InterruptedException if interrupted or the timeout elapsed
   */
  static <T> T awaitWithTimeout(ExecutorService service, Callable<T> callable, int timeoutMillis)
      throws InterruptedException {
    Future<T> future = service.submit(callable);
    try {
      // On timeout the task is not cancelled and may keep running. The timeout surfaces as an
      // InterruptedException with message "timeout".
      return future.get(timeoutMillis, TimeUnit.MILLISECONDS);
    } catch (ExecutionException e) {
      // A failure inside the callable arrives as a RuntimeException wrapping the
      // ExecutionException.
      throw new RuntimeException(e);
    } catch (InterruptedException e) {
      throw e;
    } catch (TimeoutException e) {
      throw new InterruptedException("timeout");
    }
  }

  /**
   * Run callable on the executor and deliver its result through a handler after callable
   * completion
   *
   * @param executor executor service
   * @param callable callable for execution
   * @param callback callback for result
   * @param <T>      result type
   */
  static <T> void executeWithCallback(Executor executor, Callable<T> callable,
      ResultCallback<T> callback) {
    Handler handler = HandlerFactory.createHandler();
    executor.execute(new CallbackRunnable<>(handler, callable, callback));
  }

  static ThreadPoolExecutor newThreadPool(String poolName, int priority, int keepAliveMills) {
    ThreadFactory threadFactory = new NamedThreadFactory(poolName, priority);

    // Zero core threads, one maximum and an unbounded queue mean tasks run one at a time in
    // submission order. The single thread exits after keepAliveMills idle. allowCoreThreadTimeOut
    // requires keepAliveMills above zero.
    ThreadPoolExecutor threadPoolExecutor =
        new ThreadPoolExecutor(0,
            1,
            keepAliveMills,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingDeque<Runnable>(),
            threadFactory);
    threadPoolExecutor.allowCoreThreadTimeOut(true);
    return threadPoolExecutor;
  }

  private static class NamedThreadFactory implements ThreadFactory {
    /**
     * Used as the full thread name, so every thread of a pool has the same name.
     */
    private String namePrefix;
    private int priority;

    NamedThreadFactory(String poolName, int priority) {
      this.namePrefix = poolName;
      this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable target) {
      return new PriorityThread(target, namePrefix, priority);
    }

    private static class PriorityThread extends Thread {
      private final int priority;

      PriorityThread(Runnable runnable, String threadName, int priority) {
        super(runnable, threadName);
        this.priority = priority;
      }

      // applies the thread priority before running the task
      @Override
      public void run() {
        // Sets the Android thread priority, not Java's Thread priority. It is called here because
        // the call affects the calling thread, which is this new thread.
        android.os.Process.setThreadPriority(priority);
        super.run();
      }
    }
  }

  private static class CallbackRunnable<T> implements Runnable {

    private Callable<T> callable;
    private ResultCallback<T> callback;
    private Handler handler;

    CallbackRunnable(Handler handler, Callable<T> callable, ResultCallback<T> callback) {
      this.callable = callable;
      this.callback = callback;
      this.handler = handler;
    }

    @Override
    public void run() {
      T result = null;
      // Exceptions are swallowed, and the callback then receives null, the same as a callable that
      // returned null.
      try {
        result = callable.call();
      } catch (Exception ignored) {
      }
      final ResultCallback<T> resultCallback = callback;
      final T finalResult = result;
      // The callback runs on the handler's thread, not the executor's.
      handler.post(new Runnable() {
        @Override
        public void run() {
          resultCallback.accept(finalResult);
        }
      });
    }
  }
}
