/*
 * Postpones building a source until subscription: each subscribeActual call asks the supplier for
 * a fresh source and subscribes the observer to it.
 */
package unnamed;

import java.util.Objects;

public final class SingleDefer<T> extends Observable5<T> {
   final ThrowingSupplier<? extends SingleSource<? extends T>> supplier;

   public SingleDefer(ThrowingSupplier<? extends SingleSource<? extends T>> supplier) {
      this.supplier = supplier;
   }

   @Override
   protected void subscribeActual(ResultCallback8<? super T> observer) {
      SingleSource source;
      try {
         source = (SingleSource)this.supplier.get();
         // If the supplier throws or returns null, the error goes to ErrorHandler.onError and to
         // EmissionErrors.error with the observer, and nothing is subscribed.
         Objects.requireNonNull(source, "The singleSupplier returned a null SingleSource");
      } catch (Throwable error) {
         ErrorHandler.onError(error);
         EmissionErrors.error(error, observer);
         return;
      }

      source.subscribe(observer);
   }
}
