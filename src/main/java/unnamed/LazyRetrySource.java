/*
 * Holds the latest value from a source that is built once per attempt, and lets callers fetch
 * again until the held value's d() is true or next has run maxAttempts times. next raises the
 * counter and builds the source under the lock, passing null on the first call and the held
 * value's if__3() after that. The emitted value goes to storeValue and the stream yields this
 * holder. storeValue runs from the observable callback, outside next's locked block, so every read
 * and write of the shared state takes the same lock.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LazyRetrySource<T extends up3> implements ValueHolder3<T> {

    private int attemptCount;
    private T currentValue;
    private final Object lock;
    private final int maxAttempts;
    private final Function1<Integer, Observable<T>> sourceFactory;

    public LazyRetrySource(int maxAttempts, Function1<? super Integer, ? extends Observable<T>> factory) {
        Intrinsics.checkNotNullParameter(factory, "call");
        this.maxAttempts = maxAttempts;
        this.sourceFactory = (Function1<Integer, Observable<T>>) (Function1) factory;
        this.lock = new Object();
    }

    private void storeValue(T value) {
        synchronized(this.lock) {
            this.currentValue = value;
        }
    }

    @Override // unnamed.ValueHolder3
    public boolean isEmpty() {
        boolean z;
        synchronized(this.lock) {
            T t = this.currentValue;
            // Example with maxAttempts 2: after two next calls whose values have d() false,
            // attemptCount is 2 and this returns false.
            z = t == null || (!t.d() && this.attemptCount < this.maxAttempts);
        }
        return z;
    }

    @Override // unnamed.ValueHolder3
    public Observable<ValueHolder3<T>> next() {
        Observable<T> single;
        synchronized(this.lock) {
            T t = this.currentValue;
            Integer num = t != null ? Integer.valueOf(t.if__3()) : null;
            // The counter rises before the factory runs, so a factory that throws still uses up an
            // attempt.
            this.attemptCount++;
            single = this.sourceFactory.invoke(num);
        }
        // keep the first emitted value, then hand out this source itself
        Observable<ValueHolder3<T>> result = single.G().m(value -> storeValue(value)).n(value -> this);
        Intrinsics.checkNotNullExpressionValue(result, "source\n            .firs\u2026            .map { this }");
        return result;
    }

    @Override // unnamed.ValueHolder3
    public T value() {
        up3 up3;
        synchronized(this.lock) {
            up3 = this.currentValue;
            // Throws if value is called before any value has been stored.
            Intrinsics.checkNotNull(up3);
        }
        return (T) up3;
    }
}
