/*
 * Repeats a Runnable on an executor until disposed: call runs it and then submits itself again.
 * The two atomic slots hold the future of the first submission and of the latest resubmission.
 * dispose swaps FINISHED into both slots and cancels what they held, and a future set after that
 * is cancelled instead of stored. Cancelling interrupts only when it comes from a thread other
 * than the one running the task.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

final class ScheduledRunnable implements Callable<Void>, Disposable {
   // Stored in both slots once disposed.
   static final FutureTask<Void> FINISHED = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);
   final Runnable actual;
   final AtomicReference<Future<?>> first;
   final AtomicReference<Future<?>> second;
   final ExecutorService executor;
   Thread runner;

   ScheduledRunnable(Runnable actual, ExecutorService executor) {
      this.actual = actual;
      first = new AtomicReference<>();
      second = new AtomicReference<>();
      this.executor = executor;
   }

   @Override
   public Void call() {
      runner = Thread.currentThread();
      try {
         actual.run();
         // The resubmission comes after the run, so an exception skips it and ends the repetition.
         // A fatal exception is rethrown, and any other goes to RxJavaPlugins.
         setSecondFuture(executor.submit(this));
         runner = null;
      } catch (Throwable e) {
         Exceptions.throwIfFatal(e);
         runner = null;
         RxJavaPlugins.onError(e);
      }
      return null;
   }

   void setFirstFuture(Future<?> future) {
      Future<?> current;
      do {
         current = first.get();
         if (current == FINISHED) {
            future.cancel(runner != Thread.currentThread());
            return;
         }
      } while (!first.compareAndSet(current, future));
   }

   void setSecondFuture(Future<?> future) {
      Future<?> current;
      do {
         current = second.get();
         if (current == FINISHED) {
            future.cancel(runner != Thread.currentThread());
            return;
         }
      } while (!second.compareAndSet(current, future));
   }

   @Override
   public void dispose() {
      Future<?> future = first.getAndSet(FINISHED);
      if (future != null && future != FINISHED) {
         future.cancel(runner != Thread.currentThread());
      }
      future = second.getAndSet(FINISHED);
      if (future != null && future != FINISHED) {
         future.cancel(runner != Thread.currentThread());
      }
   }

   @Override
   public boolean isDisposed() {
      // Only the first slot is checked, and dispose fills it first.
      return first.get() == FINISHED;
   }
}
