/*
 * Wraps a source so that callbacks run at points in each subscription's life. Each subscriber gets
 * its own DoOnEachObserver, which sits between the source and the downstream observer and also
 * serves as the downstream's Disposable. The subscribe callback runs before the downstream sees
 * onSubscribe. The complete or error callback runs before the terminal event, followed by
 * onAfterTerminate. onDisposeAction runs after the terminal event has been passed on.
 * onFinallyAction runs when the downstream disposes.
 */
package unnamed;

public final class ObservableDoOnEach extends Observable4 {

  final ThrowingRunnable onAfterTerminate;
  final ThrowingRunnable onCompleteAction;
  final ThrowingRunnable onDisposeAction;
  final ThrowingRunnable onFinallyAction;
  final ThrowingConsumer<? super Throwable> onErrorConsumer;
  final ThrowingConsumer<? super Disposable> onSubscribeConsumer;

  final ResultCallback4 source;

  public ObservableDoOnEach(
    ResultCallback4 source,
    ThrowingConsumer<? super Disposable> onSubscribe,
    ThrowingConsumer<? super Throwable> onError,
    ThrowingRunnable onComplete,
    ThrowingRunnable onAfterTerminate,
    ThrowingRunnable onDispose,
    ThrowingRunnable onFinally
  ) {
    this.source = source;
    this.onSubscribeConsumer = onSubscribe;
    this.onErrorConsumer = onError;
    this.onCompleteAction = onComplete;
    this.onAfterTerminate = onAfterTerminate;
    this.onDisposeAction = onDispose;
    this.onFinallyAction = onFinally;
  }

  @Override
  protected void subscribeActual(final Observer observer) {
    // The source receives the wrapper, so every upstream signal passes through it before reaching
    // the observer.
    source.accept(new DoOnEachObserver(observer));
  }

  final class DoOnEachObserver implements Observer, Disposable {
    final Observer downstream;

    Disposable upstream;

    DoOnEachObserver(Observer actual) {
      this.downstream = actual;
    }

    @Override
    public void onSubscribe(Disposable s) {

      // If the subscribe callback throws, the upstream is disposed and marked DISPOSED so later
      // signals are dropped. The downstream then gets the error through EmissionErrors.error
      // instead of a normal onSubscribe.
      try {
        onSubscribeConsumer.accept(s);
      } catch (Throwable e) {
        ErrorHandler.throwIfFatal(e);
        s.dispose();
        upstream = DisposableHelper.DISPOSED;
        EmissionErrors.error(e, downstream);
        return;
      }

      // Only when validate accepts s does the wrapper store it and hand itself downstream as the
      // Disposable.
      if (DisposableHelper.validate(this.upstream, s)) {
        this.upstream = s;
        downstream.onSubscribe(this);
      }
    }

    /**
     * By now the downstream has terminated and can't take an error, so a failure here goes to
     * RxJavaPlugins.onError.
     */
    void runDisposeAction() {
      try {
        onDisposeAction.run();
      } catch (Throwable e) {
        ErrorHandler.throwIfFatal(e);
        RxJavaPlugins.onError(e);
      }
    }

    @Override
    public void dispose() {
      // onFinallyAction runs before the upstream is disposed; if it fails, the failure is reported
      // and the upstream is still disposed.
      try {
        onFinallyAction.run();
      } catch (Throwable e) {
        ErrorHandler.throwIfFatal(e);
        RxJavaPlugins.onError(e);
      }

      upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
      return upstream.isDisposed();
    }

    @Override
    public void onComplete() {
      // DISPOSED is set only by the failed-subscribe path, where the downstream already has an
      // error, so completion is dropped.
      if (upstream == DisposableHelper.DISPOSED) {
        return;
      }

      // If either action throws, the downstream gets onError instead of onComplete and the dispose
      // action is skipped; a failing onCompleteAction also skips onAfterTerminate.
      try {
        onCompleteAction.run();
        onAfterTerminate.run();
      } catch (Throwable e) {
        ErrorHandler.throwIfFatal(e);
        downstream.onError(e);
        return;
      }

      downstream.onComplete();
      runDisposeAction();
    }

    @Override
    public void onError(Throwable t) {
      // Only reached after a failed subscribe callback, where the downstream already has an error,
      // so this one goes to RxJavaPlugins.
      if (upstream == DisposableHelper.DISPOSED) {
        RxJavaPlugins.onError(t);
        return;
      }

      // A failing callback does not hide the original error: an IOException from upstream plus an
      // IllegalStateException from the callback reach the downstream together in one
      // CompositeException.
      try {
        onErrorConsumer.accept(t);
        onAfterTerminate.run();
      } catch (Throwable e) {
        ErrorHandler.throwIfFatal(e);
        t = new CompositeException(t, e);
      }

      downstream.onError(t);
      runDisposeAction();
    }
  }
}
