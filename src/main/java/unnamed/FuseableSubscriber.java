/*
 * Base for an operator that sits between an upstream Subscription and a downstream Observer2. It
 * forwards request and cancel upstream and, when possible, captures the upstream as a
 * QueueSubscription so subclasses can negotiate queue fusion. The done flag guards terminal
 * events, so the downstream sees at most one of onComplete or onError. Subclasses plug into
 * subscription through beforeDownstream and afterSubscribe.
 */
package unnamed;

public abstract class FuseableSubscriber<T, R> implements FlowSubscriber<T>, QueueSubscription<R> {
   protected int requestedFusion;
   protected QueueSubscription<T> queueSubscription;
   protected boolean done;
   protected Subscription upstream;
   protected final Observer2<? super R> downstream;

   public FuseableSubscriber(Observer2<? super R> downstream) {
      this.downstream = downstream;
   }

   @Override
   public final void onSubscribe(Subscription s) {
      // Proceeds only when SubscriptionHelper.validate accepts the new subscription against the
      // current one.
      if (SubscriptionHelper.validate(this.upstream, s)) {
         this.upstream = s;
         if (s instanceof QueueSubscription) {
            this.queueSubscription = (QueueSubscription)s;
         }

         // A subclass that returns false keeps the downstream from ever receiving onSubscribe, and
         // afterSubscribe is then skipped as well.
         if (this.beforeDownstream()) {
            this.downstream.onSubscribe(this);
            this.afterSubscribe();
         }
      }

   }

   @Override
   public void request(long n) {
      this.upstream.request(n);
   }

   @Override
   public void cancel() {
      this.upstream.cancel();
   }

   /**
    * clear and isEmpty delegate to the captured queue, so they rely on the upstream having been a
    * QueueSubscription.
    */
   @Override
   public void clear() {
      this.queueSubscription.clear();
   }

   @Override
   public boolean isEmpty() {
      return this.queueSubscription.isEmpty();
   }

   @Override
   public void onComplete() {
      if (!this.done) {
         this.done = true;
         this.downstream.onComplete();
      }

   }

   @Override
   public void onError(Throwable t) {
      // An error after termination cannot reach the downstream again, so it goes to
      // RxJavaPlugins.onError instead.
      if (this.done) {
         RxJavaPlugins.onError(t);
      } else {
         this.done = true;
         this.downstream.onError(t);
      }

   }

   protected boolean beforeDownstream() {
      return true;
   }

   protected void afterSubscribe() {
   }

   /**
    * Example: mode 3 with an upstream that grants 1 stores and returns 1. Any mode with the 4 bit
    * set, such as 7, returns 0 without asking upstream, as does a missing queue.
    */
   protected final int requestFusion2(int mode) {
      QueueFusion fusion = this.queueSubscription;
      if (fusion != null && (mode & 4) == 0) {
         int granted = fusion.requestFusion(mode);
         if (granted != 0) {
            this.requestedFusion = granted;
         }

         return granted;
      } else {
         return 0;
      }
   }

   /**
    * Cancels upstream before signalling onError, so the upstream is stopped by the time the
    * downstream learns of the failure.
    */
   protected final void fail(Throwable t) {
      ErrorHandler.accept(t);
      this.upstream.cancel();
      this.onError(t);
   }

   @Override
   public final boolean offer(R element) {
      throw new UnsupportedOperationException("Should not be called!");
   }
}
