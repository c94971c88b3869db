package unnamed;

/**
 * Callback with two outcomes: onSuccess receives a value of type T, and onError receives an
 * Exception.
 */
public interface ValueOrErrorCallback<T> {
    void onSuccess(T t);
    void onError(Exception e);
}
