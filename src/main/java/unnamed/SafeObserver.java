/*
 * Wraps a downstream observer and adds hooks that run on subscribe and on dispose.
 * upstreamDisposable holds the shared state: null before onSubscribe, the upstream handle
 * afterwards, and DISPOSED after a terminal event or dispose, so each terminal event and the
 * dispose hook run at most once. The downstream sees this wrapper as its Disposable.
 */
package unnamed;

public final class SafeObserver<T> implements Observer3<T>, Disposable {
    Disposable upstreamDisposable;
    final Observer3<? super T> downstream;
    final ThrowingConsumer<? super Disposable> onSubscribeConsumer;
    final ThrowingRunnable onDisposeAction;

    public SafeObserver(Observer3<? super T> downstream, ThrowingConsumer<? super Disposable> onSubscribe, ThrowingRunnable onDispose) {
        this.downstream = downstream;
        this.onSubscribeConsumer = onSubscribe;
        this.onDisposeAction = onDispose;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // If the subscribe hook throws, the upstream is disposed and the downstream gets the error
        // instead of onSubscribe.
        try {
            this.onSubscribeConsumer.accept(disposable);
        } catch (Throwable th) {
            ErrorHandler.handle(th);
            disposable.dispose();
            this.upstreamDisposable = DisposableHelper.DISPOSED;
            EmissionErrors.error(th, this.downstream);
            return;
        }
        // validate rejects a second subscription while one is set, so downstream.onSubscribe is
        // called only once.
        if (DisposableHelper.validate(this.upstreamDisposable, disposable)) {
            this.upstreamDisposable = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        this.downstream.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        Disposable disposable = this.upstreamDisposable;
        Disposable disposed = DisposableHelper.DISPOSED;
        if (disposable != disposed) {
            this.upstreamDisposable = disposed;
            this.downstream.onError(e);
        } else {
            // Errors arriving after termination or disposal go to the global RxJava error hook,
            // not downstream.
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onComplete() {
        Disposable disposable = this.upstreamDisposable;
        Disposable disposed = DisposableHelper.DISPOSED;
        if (disposable != disposed) {
            this.upstreamDisposable = disposed;
            this.downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        Disposable disposable = this.upstreamDisposable;
        Disposable disposed = DisposableHelper.DISPOSED;
        if (disposable != disposed) {
            this.upstreamDisposable = disposed;
            try {
                // The dispose hook runs before the upstream is disposed; if it throws, the error
                // is reported globally and the upstream is still disposed.
                this.onDisposeAction.run();
            } catch (Throwable th) {
                ErrorHandler.handle(th);
                RxJavaPlugins.onError(th);
            }
            disposable.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return this.upstreamDisposable.isDisposed();
    }
}
