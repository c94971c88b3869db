/*
 * A holder that may be empty, yields a value, and emits its successor through a Single.
 */
package unnamed;
import io.reactivex.Single;

public interface ValueHolder3<T> {
    boolean isEmpty();

    T value();

    Single<ValueHolder3<T>> next();
}
