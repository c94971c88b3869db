/*
 * A Single that, on subscription, gives the observer an already-disposed Disposable and then emits
 * the stored value at once.
 */
package unnamed;

public final class SingleJust<T> extends Single<T> {
   final T value;

   public SingleJust(T value) {
      this.value = value;
   }

   @Override
   protected void subscribeActual(SingleObserver<? super T> observer) {
      observer.onSubscribe(Disposables.disposed());
      observer.onSuccess(this.value);
   }
}
