/*
 * Static helpers that add or remove a batch of elements on a receiver collection. Each one first
 * passes both arguments, with their names, to ka2.try__2. Each returns true only if the receiver
 * changed.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

class CollectionUtilsKt extends z90 {
   public static <T> boolean removeAllElements(Collection<? super T> $this$removeAllElements, Iterable<? extends T> elements) {
      ka2.try__2($this$removeAllElements, "<this>");
      ka2.try__2(elements, "elements");
      // The removal set is built by s00.s from the elements, with the receiver also passed in.
      Collection converted = s00.s(elements, $this$removeAllElements);
      return dy5.s($this$removeAllElements).removeAll(converted);
   }

   public static <T> boolean addAllArray(Collection<? super T> $this$addAllArray, T[] elements) {
      ka2.try__2($this$addAllArray, "<this>");
      ka2.try__2(elements, "elements");
      return $this$addAllArray.addAll(bj.b(elements));
   }

   public static <T> boolean addAllIterable(Collection<? super T> $this$addAllIterable, Iterable<? extends T> elements) {
      ka2.try__2($this$addAllIterable, "<this>");
      ka2.try__2(elements, "elements");
      // A real Collection goes through one addAll call. Any other iterable is added one item at a
      // time. Example: adding the non-Collection iterable [1, 2] to the set {1} returns true
      // because 2 is new, while adding [1] returns false.
      if (elements instanceof java.util.Collection) {
         return $this$addAllIterable.addAll((java.util.Collection)elements);
      } else {
         boolean result = false;
         Iterator iterator = elements.iterator();

         while(iterator.hasNext()) {
            T item = (T) iterator.next();
            if ($this$addAllIterable.add(item)) {
               result = true;
            }
         }

         return result;
      }
   }
}
