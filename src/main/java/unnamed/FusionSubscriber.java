/*
 * Sits between an upstream Subscription and a downstream ItemFilter. It forwards request and
 * cancel upstream and terminal signals downstream. When the upstream is also a FusedQueue, it
 * keeps that as queue, so clear, isEmpty and fusion negotiation work on it. The done flag lets
 * only the first terminal signal reach downstream.
 */
package unnamed;

public abstract class FusionSubscriber<T, R> implements ItemFilter<T>, FusedQueue<R> {
    protected final ItemFilter<? super R> downstream;
    protected boolean done;
    protected int fusionMode;
    protected FusedQueue<T> queue;
    protected Subscription upstream;

    public FusionSubscriber(ItemFilter<? super R> actual) {
        this.downstream = actual;
    }

    /**
     * Values are not pushed into this queue, so offer always throws.
     */
    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void onSubscribe(Subscription d) {
        // Continues only when SubscriptionValidator.validate accepts the current and new
        // subscriptions.
        if (SubscriptionValidator.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof FusedQueue) {
                // Set before downstream.onSubscribe, so downstream can negotiate fusion during
                // that call.
                this.queue = (FusedQueue) d;
            }
            // Subclasses can return false from isSubscribable to withhold downstream.onSubscribe
            // and onStart. onStart runs after downstream has subscribed.
            if (isSubscribable()) {
                this.downstream.onSubscribe(this);
                onStart();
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

    @Override
    public void clear() {
        // clear and isEmpty need queue, which is set only when upstream is a FusedQueue.
        this.queue.clear();
    }

    @Override
    public boolean isEmpty() {
        return this.queue.isEmpty();
    }

    protected void onStart() {
    }

    protected boolean isSubscribable() {
        return true;
    }

    /**
     * Returns 0 when there is no queue or when requestedMode has bit 4 set. Otherwise it returns
     * the queue's answer, which is recorded in fusionMode only when it is non-zero.
     */
    protected final int negotiateFusion(int requestedMode) {
        FusionNegotiator<T> fusionQueue = this.queue;
        if (fusionQueue == null || (requestedMode & 4) != 0) {
            return 0;
        }
        int m = fusionQueue.requestFusion(requestedMode);
        if (m != 0) {
            this.fusionMode = m;
        }
        return m;
    }

    @Override
    public void onError(Throwable e) {
        // An error after termination goes to RxJavaPlugins.reportUndeliverable instead of
        // downstream.
        if (this.done) {
            RxJavaPlugins.reportUndeliverable(e);
            return;
        }
        this.done = true;
        this.downstream.onError(e);
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    /**
     * Reports t first, then cancels upstream, then signals onError, which sets done.
     */
    protected final void failAndCancel(Throwable t) {
        ErrorHandler.reportError(t);
        this.upstream.cancel();
        onError(t);
    }
}
