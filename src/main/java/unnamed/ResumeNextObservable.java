/*
 * Passes a source's items to a downstream observer. On the first error it asks resumeFunction for
 * a fallback source and continues with that source's items and terminal event. subscribeActual
 * gives the observer a SequentialDisposable before subscribing. Each upstream's onSubscribe swaps
 * its disposable into it, so a downstream dispose reaches whichever source is current.
 */
package unnamed;

public final class ResumeNextObservable<T> extends DelegatingAdapter<T, T> {
    final Function<? super Throwable, ? extends Source3<? extends T>> resumeFunction;

    static final class ResumeNextObserver<T> implements Observer3<T> {
        final SequentialDisposable arbiter;
        final Observer3<? super T> downstream;
        boolean errorReceived;
        final Function<? super Throwable, ? extends Source3<? extends T>> resumeFunction;
        boolean terminated;

        ResumeNextObserver(Observer3<? super T> downstream, Function<? super Throwable, ? extends Source3<? extends T>> resumeFunction) {
            this.downstream = downstream;
            this.resumeFunction = resumeFunction;
            this.arbiter = new SequentialDisposable();
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.arbiter.replaceDisposable(d);
        }

        @Override
        public void onNext(T t) {
            if (!this.terminated) {
                this.downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            // Only the first error triggers a resume. A throwing function ends the stream with a
            // CompositeException, and a null result ends it with a NullPointerException caused by
            // the original error.
            if (!this.errorReceived) {
                this.errorReceived = true;
                Source3 observable;
                try {
                    observable = this.resumeFunction.apply(t);
                } catch (Throwable exc) {
                    Exceptions.throwIfFatal(exc);
                    this.downstream.onError(new CompositeException(t, exc));
                    return;
                }
                if (observable == null) {
                    NullPointerException npe = new NullPointerException("Observable is null");
                    npe.initCause(t);
                    this.downstream.onError(npe);
                    return;
                }
                // Re-subscribing this observer makes the fallback's onSubscribe replace the old
                // upstream in the arbiter.
                observable.subscribe(this);
            } else if (this.terminated) {
                RxJavaPlugins.onError(t);
            } else {
                this.downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (!this.terminated) {
                this.terminated = true;
                this.errorReceived = true;
                this.downstream.onComplete();
            }
        }
    }

    public ResumeNextObservable(Source3<T> source, Function<? super Throwable, ? extends Source3<? extends T>> resumeFunction) {
        super(source);
        this.resumeFunction = resumeFunction;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        ResumeNextObserver<T> parent = new ResumeNextObserver<>(observer, this.resumeFunction);
        observer.onSubscribe(parent.arbiter);
        this.delegate.subscribe(parent);
    }
}
