/*
 * Transforms the single success value of a source with a mapper and hands the result downstream.
 * Subscribing wraps the downstream callback in a fresh observer that forwards onSubscribe and
 * onError unchanged. If the mapper throws or returns null, the throwable is reported and then
 * delivered as onError instead of onSuccess.
 */
package unnamed;

import java.util.Objects;

public final class MapSingle<T, R> extends Task2<R> {
    final Function<? super T, ? extends R> mapper;
    final SingleSource<? extends T> source;

    static final class MapSingleObserver<T, R> implements ResultCallback8<T> {
        final ResultCallback8<? super R> downstream;
        final Function<? super T, ? extends R> mapper;

        MapSingleObserver(ResultCallback8<? super R> resultCallback8, Function<? super T, ? extends R> function) {
            this.downstream = resultCallback8;
            this.mapper = function;
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T t) {
            Object objApply;
            try {
                // A null result becomes a NullPointerException inside the try, so it takes the
                // same error path as a throwing mapper.
                objApply = this.mapper.apply(t);
                Objects.requireNonNull(objApply, "The mapper function returned a null value.");
            } catch (Throwable th) {
                ErrorHandler.report(th);
                onError(th);
                return;
            }
            // This call sits outside the try, so an exception thrown by the downstream's own
            // onSuccess is not turned into a second onError on that downstream.
            this.downstream.onSuccess((R) objApply);
        }
    }

    public MapSingle(SingleSource<? extends T> singleSource, Function<? super T, ? extends R> function) {
        this.source = singleSource;
        this.mapper = function;
    }

    @Override
    protected void subscribeActual(ResultCallback8<? super R> resultCallback8) {
        // A new observer is made for each subscriber, so subscribers share only the source and the
        // mapper.
        this.source.subscribe(new MapSingleObserver<>(resultCallback8, this.mapper));
    }
}
