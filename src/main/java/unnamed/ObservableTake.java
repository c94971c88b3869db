/*
 * Passes on at most count items from the source, then completes downstream and disposes upstream.
 * TakeObserver sits between source and downstream and keeps a done flag, so at most one terminal
 * event reaches downstream. A count of 0 completes right at subscription without emitting
 * anything.
 */
package unnamed;

public final class ObservableTake<T> extends DelegatingAdapter<T, T> {
    final long count;

    public ObservableTake(Source3<T> source, long count) {
        super(source);
        this.count = count;
    }

    @Override
    protected void subscribeActual(Observer3<? super T> observer) {
        delegate.subscribe(new TakeObserver<>(observer, count));
    }

    static final class TakeObserver<T> implements Observer3<T>, Disposable {
        final Observer3<? super T> downstream;
        Disposable upstream;

        boolean done;

        TakeObserver(Observer3<? super T> downstream, long remaining) {
            this.downstream = downstream;
            this.remaining = remaining;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // With count 0, done is set and upstream disposed before any item can arrive, and
                // completion goes downstream without ever passing this observer on.
                if (remaining == 0) {
                    done = true;
                    d.dispose();
                    EmissionErrors.complete(downstream);
                } else {
                    downstream.onSubscribe(this);
                }
            }
        }

        long remaining;

        @Override
        public void onNext(T t) {
            if (!done) {
                // Decrements even once the limit is used up; with count 2, items see r = 2 then r
                // = 1, the second triggers completion, and any later item is dropped.
                long r = remaining;
                remaining = r - 1;
                if (r > 0) {
                    // Decided before emitting, so completion follows the last allowed item even if
                    // downstream re-enters onNext.
                    boolean stop = r == 1;

                    downstream.onNext(t);

                    if (stop) {
                        onComplete();
                    }
                }
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                // Upstream is disposed before downstream completes, so the source stops sending
                // further items.
                upstream.dispose();
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // An error after termination cannot go downstream, so it goes to the global error
                // handler.
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            upstream.dispose();
            downstream.onError(e);
        }
    }
}
