/*
 * Adapts a success consumer and an error consumer into a single-result observer that can also be
 * disposed. The inherited reference holds the upstream subscription. onSubscribe stores it only
 * once, dispose cancels it, and each terminal callback marks it disposed before running its
 * consumer. Anything a consumer throws goes to the global error hook.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerSingleObserver<T> extends AtomicReference<Disposable> implements ResultCallback8<T>, Disposable {

    final ThrowingConsumer<? super T> successConsumer;
    final ThrowingConsumer<? super Throwable> errorConsumer;

    public ConsumerSingleObserver(ThrowingConsumer<? super T> successConsumer, ThrowingConsumer<? super Throwable> errorConsumer) {
        this.successConsumer = successConsumer;
        this.errorConsumer = errorConsumer;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onSuccess(T via) {
        // Marking disposed first makes isDisposed report true during and after the callback.
        // lazySet replaces the reference without calling dispose on the old one.
        lazySet(DisposableHelper.DISPOSED);
        try {
            successConsumer.accept(via);
        } catch (Throwable e) {
            // Fatal throwables are rethrown. Any other failure goes to the plugin error hook
            // rather than back to the source.
            ErrorHandler.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onError(Throwable t) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            errorConsumer.accept(t);
        } catch (Throwable x) {
            ErrorHandler.throwIfFatal(x);
            // The original error and the consumer's own failure are reported together, so neither
            // one is lost.
            RxJavaPlugins.onError(new CompositeException(t, x));
        }
    }

}
