/*
 * Returns a one-element immutable set from Collections.singleton, after a not-null check on the
 * result.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

class SingletonSets {
   public static <T> Set<T> singleton2(T element) {
      Set<T> set = Collections.singleton(element);
      Intrinsics.checkNotNullExpressionValue(set, "singleton(element)");
      return set;
   }
}
