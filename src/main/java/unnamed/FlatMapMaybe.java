/*
 * Operator that maps each upstream item to a MaybeSource, subscribes to all of them at once and
 * forwards each success value downstream as it arrives. Inner completions without a value add
 * nothing. The subscriber's own AtomicInteger value is a work counter that lets one thread at a
 * time emit, while concurrent successes are parked in a queue created on demand. The active
 * counter tracks upstream plus running inner sources, and the stream ends once it reaches zero
 * with nothing queued. Errors go to ErrorHolder; without delayErrors the first error cancels
 * everything and is delivered at once.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapMaybe<T, R> extends DelegatingAdapter<T, R> {

    final Function<? super T, ? extends MaybeSource<? extends R>> mapper;
    final boolean delayErrors;

    public FlatMapMaybe(Source3<T> source, Function<? super T, ? extends MaybeSource<? extends R>> mapper, boolean delayErrors) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    protected void subscribeActual(Observer3<? super R> observer) {
        delegate.subscribe(new FlatMapMaybeSubscriber<>(observer, mapper, delayErrors));
    }

    /**
     * Its own integer value counts pending drain requests; the thread that raises it from 0 owns
     * calls to downstream until it brings it back to 0.
     */
    static final class FlatMapMaybeSubscriber<T, R> extends AtomicInteger implements Observer3<T>, Disposable {

        Disposable upstream;
        final Observer3<? super R> downstream;
        final Function<? super T, ? extends MaybeSource<? extends R>> mapper;
        final boolean delayErrors;
        final CompositeDisposable disposables;
        final ErrorHolder errors;
        /**
         * Starts at 1 for the upstream itself; each inner source adds 1, and each upstream or
         * inner termination removes 1.
         */
        final AtomicInteger active;
        /**
         * Left null until a success value cannot be emitted directly.
         */
        final AtomicReference<SimpleQueue<R>> queue;

        volatile boolean disposed;

        FlatMapMaybeSubscriber(Observer3<? super R> actual, Function<? super T, ? extends MaybeSource<? extends R>> mapper, boolean delayErrors) {
            this.downstream = actual;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.disposables = new CompositeDisposable();
            this.errors = new ErrorHolder();
            this.active = new AtomicInteger(1);
            this.queue = new AtomicReference<>();
        }

        @Override
        public void onSubscribe(Disposable upstream) {
            if (DisposableHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            MaybeSource ms;

            try {
                // A mapper failure disposes the upstream and is then reported through the same
                // path as an upstream error.
                Object v = mapper.apply(value);
                Objects.requireNonNull(v, "The mapper returned a null MaybeSource");
                ms = (MaybeSource) v;
            } catch (Throwable ex) {
                ErrorHandler.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            // Counted before subscribing so an inner that finishes synchronously cannot drop
            // active to zero while upstream is still live.
            active.getAndIncrement();

            InnerObserver inner = new InnerObserver();

            // The inner is subscribed only when not disposed and when the composite accepts it, so
            // later cancellation reaches it.
            if (!disposed && disposables.add(inner)) {
                ms.subscribe(inner);
            }
        }

        @Override
        public void onError(Throwable t) {
            // Removes the upstream's share of active; when the holder accepts the error and errors
            // are not delayed, running inners are cancelled before draining.
            active.decrementAndGet();

            if (errors.tryAddError(t)) {
                if (!delayErrors) {
                    disposables.dispose();
                }
                drain();
            }
        }

        @Override
        public void onComplete() {
            // Upstream completion only removes its share of active; the stream ends in drainLoop
            // once inners have finished and the queue is empty.
            active.decrementAndGet();
            drain();
        }

        @Override
        public void dispose() {
            // The flag is set first so a drain loop running on another thread stops and clears the
            // queue on its next pass.
            disposed = true;
            upstream.dispose();
            disposables.dispose();
            errors.tryReportError();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        /**
         * Fast path: when no drain is running and the counter moves from 0 to 1, the value goes
         * straight downstream. Otherwise it is queued and the thread that takes the counter from 0
         * drains. Example: A and B succeed together; A wins the swap and emits, B queues its value
         * and raises the counter to 2, so A's decrement gives 1 and A runs drainLoop, which emits
         * B's value.
         */
        void innerSuccess(InnerObserver inner, R value) {
            disposables.remove(inner);
            if (get() == 0) {
                if (compareAndSet(0, 1)) {
                    downstream.onNext(value);

                    boolean d = active.decrementAndGet() == 0;
                    SimpleQueue<R> q = queue.get();

                    if (d && (q == null || q.isEmpty())) {
                        errors.consumeTerminal(downstream);

                        return;
                    }

                    // A non-zero result means other signals arrived during the emission, and this
                    // thread must process them.
                    if (decrementAndGet() == 0) {
                        return;
                    }
                    drainLoop();
                    return;
                }
            }

            SimpleQueue<R> q = getOrCreateQueue();

            // Offers from inner sources succeeding on different threads are serialized by locking
            // on the queue.
            synchronized (q) {
                q.offer(value);
            }
            // Active drops only after the value is queued, so a drain that sees active at zero
            // cannot miss it.
            active.decrementAndGet();
            if (getAndIncrement() != 0) {
                return;
            }
            drainLoop();
        }

        /**
         * Unlike onError, an inner error without delayErrors also disposes the upstream, since no
         * new items should be mapped.
         */
        void innerError(InnerObserver inner, Throwable exc) {
            disposables.remove(inner);
            if (errors.tryAddError(exc)) {
                if (!delayErrors) {
                    upstream.dispose();
                    disposables.dispose();
                }
                active.decrementAndGet();
                drain();
            }
        }

        /**
         * Same fast path as innerSuccess minus the emission: a completing inner may be the last
         * active source and must then end the stream.
         */
        void innerComplete(InnerObserver inner) {
            disposables.remove(inner);
            if (get() == 0) {
                if (compareAndSet(0, 1)) {
                    boolean d = active.decrementAndGet() == 0;
                    SimpleQueue<R> q = queue.get();

                    if (d && (q == null || q.isEmpty())) {
                        errors.consumeTerminal(downstream);

                        return;
                    }

                    if (decrementAndGet() == 0) {
                        return;
                    }
                    drainLoop();
                    return;
                }
            }

            active.decrementAndGet();
            drain();
        }

        /**
         * Only the caller that raises the counter from 0 enters the loop; others just leave a
         * request for it.
         */
        void drain() {
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }

        /**
         * Emits queued values until the queue is empty, stopping early on dispose or, without
         * delayErrors, on a stored error. When nothing is left and active is zero it sends the
         * terminal signal; otherwise it subtracts the requests it handled and loops again if more
         * arrived meanwhile.
         */
        void drainLoop() {
            Observer3<? super R> a = downstream;
            AtomicInteger n = active;
            AtomicReference<SimpleQueue<R>> qr = queue;

            int missed = 1;

            for (; ; ) {
                if (disposed) {
                    clearQueue();
                    return;
                }

                if (!delayErrors) {
                    if (errors.get() != null) {
                        clearQueue();
                        errors.consumeTerminal(a);
                        return;
                    }
                }

                // Active is read before polling: once it is zero no value can be added, so an
                // empty poll after that means the stream is finished.
                boolean d = n.get() == 0;
                Object o;

                SimpleQueue<R> q = qr.get();
                if (q != null) {
                    o = q.poll();
                } else {
                    o = null;
                }

                boolean empty = o == null;

                // With delayErrors any stored errors are delivered here, after every queued value.
                if (d && empty) {
                    errors.consumeTerminal(a);
                    return;
                }

                if (!empty) {
                    downstream.onNext((R) o);
                    continue;
                }

                // Gives back the requests handled in this pass; a non-zero result means new
                // signals came in, so the loop runs again.
                missed = addAndGet(-missed);
                if (missed == 0) {

                    return;
                }
            }
        }

        void clearQueue() {
            SimpleQueue<R> q = queue.get();
            if (q != null) {
                q.clear();
            }
        }

        /**
         * Two threads may build a queue at the same time; the compare-and-set keeps exactly one
         * and the loser uses the winner's.
         */
        SimpleQueue<R> getOrCreateQueue() {
            SimpleQueue<R> current = queue.get();
            if (current !=
                    null) {
                return current;
            }

            current = new SimpleQueue<>(Observable.bufferSize());

            if (queue.compareAndSet(null, current)) {
                return current;
            }
            return queue.get();
        }

        /**
         * Holds its own subscription so the parent's composite can dispose it; each signal is
         * routed to the parent with this inner as key for removal.
         */
        final class InnerObserver extends AtomicReference<Disposable> implements MaybeObserver<R>, Disposable {

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onSuccess(R value) {
                innerSuccess(this, value);
            }

            @Override
            public void onError(Throwable e) {
                innerError(this, e);
            }

            @Override
            public void onComplete() {
                innerComplete(this);
            }

            @Override
            public void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override
            public boolean isDisposed() {
                return DisposableHelper.isDisposed(get());
            }
        }
    }
}
