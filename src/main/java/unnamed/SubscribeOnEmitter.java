/*
 * Subscribes a ResultCallback4 source on a Scheduler2 instead of on the caller's thread.
 * subscribeActual hands the observer a SubscribeOnObserver first, then schedules it. When the task
 * runs, the source receives that same object, whose onError and onComplete forward downstream.
 * Disposing it cancels both the disposable the source set and the scheduled task.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnEmitter extends Observable4 {
   final ResultCallback4 source;
   final Scheduler2 scheduler;

   public SubscribeOnEmitter(ResultCallback4 source, Scheduler2 scheduler) {
      this.source = source;
      this.scheduler = scheduler;
   }

   // The source is subscribed from the scheduler; its task can be cancelled through the observer.
   @Override
   protected void subscribeActual(Observer observer) {
      SubscribeOnEmitter.SubscribeOnObserver parent = new SubscribeOnEmitter.SubscribeOnObserver(observer, this.source);
      // onSubscribe is called before scheduling, so the downstream holds a disposable before the
      // source starts.
      observer.onSubscribe(parent);
      Disposable task = this.scheduler.scheduleDirect(parent);
      // The scheduled task is stored in tasks so that dispose() can cancel it too.
      parent.tasks.replaceDisposable(task);
   }

   static final class SubscribeOnObserver extends AtomicReference<Disposable> implements Observer, Disposable, Runnable {
      final Observer downstream;
      final ResultCallback4 source;
      final SequentialDisposable tasks;

      SubscribeOnObserver(Observer downstream, ResultCallback4 source) {
         this.downstream = downstream;
         this.source = source;
         this.tasks = new SequentialDisposable();
      }

      @Override
      public void dispose() {
         DisposableHelper.dispose(this);
         this.tasks.dispose();
      }

      @Override
      public boolean isDisposed() {
         return DisposableHelper.isDisposed(this.get());
      }

      @Override
      public void onComplete() {
         this.downstream.onComplete();
      }

      @Override
      public void onError(Throwable error) {
         this.downstream.onError(error);
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         DisposableHelper.setOnce(this, disposable);
      }

      @Override
      public void run() {
         this.source.accept(this);
      }
   }
}
