/*
 * An Observable that, on each subscription, attaches the observer to the source through
 * subscribeToSource and then emits the current getValue result to it. asObservable returns a view
 * that does only the first of these steps.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ValueObservable<T> extends Observable<T> {
   // Subscribes to the source without emitting the current value first.
   private final class InnerObservable extends Observable<T> {
      @Override
      protected final void subscribeActual(Observer<? super T> observer) {
         Intrinsics.checkNotNullParameter(observer, "observer");
         ValueObservable.this.subscribeToSource(observer);
      }

      public InnerObservable() {
      }
   }

   @Override
   protected void subscribeActual(Observer<? super T> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");
      this.subscribeToSource(observer);
      // The current value arrives after the source subscription is set up, and it is delivered
      // directly on the subscribing thread.
      observer.onNext(this.getValue());
   }

   protected abstract T getValue();

   protected abstract void subscribeToSource(Observer<? super T> observer);

   public final Observable<T> asObservable() {
      return new InnerObservable();
   }
}
