/*
 * Overrides a and f as public methods that only delegate to LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class SimpleLiveData<T> extends LiveData<T> {
   @Override
   public void a(T value) {
      super.a(value);
   }

   @Override
   public void f(T value) {
      super.f(value);
   }
}
