/*
 * Receives a subscription handle, then either a value or an error.
 */
package unnamed;

public interface ResultCallback8<T> {
   void onError(Throwable error);

   void onSubscribe(Disposable disposable);

   void onSuccess(T value);
}
