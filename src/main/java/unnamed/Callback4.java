/*
 * Receives a single Provider3 result that wraps a value of type T.
 */
package unnamed;

public interface Callback4<T> {
    void onResult(Provider3<T> result);
}
