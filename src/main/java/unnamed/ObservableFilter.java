/*
 * Passes every upstream item through unchanged and hands each one to a consumer. A throw from that
 * consumer becomes an error on the downstream observer, and with fusion the consumer runs when
 * items are polled instead.
 */
package unnamed;

public final class ObservableFilter<T> extends DelegatingAdapter<T, T> {
  final ThrowingConsumer<? super T> predicate;

  public ObservableFilter(
      Source3<T> source, ThrowingConsumer<? super T> predicate) {
    super(source);
    this.predicate = predicate;
  }

  @Override
  protected void subscribeActual(Observer3<? super T> t) {
    // Each subscription wraps its observer in a new FilterObserver.
    delegate.subscribe(new FilterObserver<>(t, predicate));
  }

  static final class FilterObserver<T> extends FuseableObserverBase<T, T> {
    final ThrowingConsumer<? super T> predicate;

    FilterObserver(Observer3<? super T> actual,
        ThrowingConsumer<? super T> predicate) {
      super(actual);
      this.predicate = predicate;
    }

    @Override
    public void onNext(T t) {
      // The item reaches downstream before the consumer sees it, so a consumer failure is reported
      // after that item was delivered.
      downstream.onNext(t);
      // Without fusion the consumer runs here; in fused mode it runs in poll().
      if (fusionMode == 0) {
        try {
          predicate.accept(t);
        } catch (Throwable e) {
          onError(e);
        }
      }
    }

    @Override
    public int requestFusion(int mode) {
      return requestFusionInternal(mode);
    }

    @Override
    public T poll() throws Throwable {
      // In fused mode the downstream pulls items here, so the consumer runs on the polling side
      // for each non-null item and its throw propagates to the caller of poll.
      T v = queue.poll();
      if (v != null) {
        predicate.accept(v);
      }
      return v;
    }
  }
}
