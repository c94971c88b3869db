/*
 * Single that hands each subscriber straight to a Source3, so every subscribe call subscribes to
 * the source again.
 */
package unnamed;

public final class ObservableWrapper<T> extends Single<T> {
    final Source3<T> source;

    public ObservableWrapper(Source3<T> source2) {
        this.source = source2;
    }

    @Override
    protected void subscribeActual(Observer3<? super T> observer) {
        this.source.subscribe(observer);
    }
}
