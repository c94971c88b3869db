/*
 * Set helpers for union with many elements, union with one element, and difference. Each returns a
 * result set rather than changing its inputs. The receiver's elements always come first in
 * iteration order.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

class SetOperations extends SetOperationsBase {
   public static <T> Set<T> plus(Set<? extends T> set, Iterable<? extends T> elements) {
      Intrinsics.checkNotNullParameter(set, "<this>");
      Intrinsics.checkNotNullParameter(elements, "elements");
      // When the element count is known, the capacity is the sum of both sizes; for an unsized
      // Iterable it is twice the set's size, so a 10-element set plus an unsized source sizes for
      // 20.
      Number collectionSizeOrNull = CollectionSizeHelper.collectionSizeOrNull(elements);
      int size;
      if (collectionSizeOrNull != null) {
         size = set.size() + collectionSizeOrNull.intValue();
      } else {
         size = set.size() * 2;
      }
      LinkedHashSet<T> result = new LinkedHashSet<>(MapsKt.mapCapacity(size));
      // The receiver's elements go in first, so they keep their order, and duplicates coming from
      // elements are dropped.
      result.addAll(set);
      CollectionsKt.addAll(result, elements);
      return result;
   }

   public static <T> Set<T> plusElement(Set<? extends T> set, T element) {
      Intrinsics.checkNotNullParameter(set, "<this>");
      LinkedHashSet<T> result = new LinkedHashSet<>(MapsKt.mapCapacity(set.size() + 1));
      result.addAll(set);
      result.add(element);
      return result;
   }

   public static <T> Set<T> minus(Set<? extends T> set, Iterable<? extends T> elements) {
      Intrinsics.checkNotNullParameter(set, "<this>");
      Intrinsics.checkNotNullParameter(elements, "elements");
      // elements is turned into a collection with the receiver passed along; if that collection is
      // empty, nothing is removed and the receiver comes back as a set.
      Collection elementsSet = CollectionPlusKt.plus(elements, set);
      if (elementsSet.isEmpty()) {
         return CollectionsKt.toSet(set);
      }
      // A Set answers contains directly, so the receiver is filtered element by element; otherwise
      // removeAll on a copy does the work.
      if (elementsSet instanceof Set) {
         LinkedHashSet<T> result = new LinkedHashSet<>();
         for (T element : set) {
            if (!elementsSet.contains(element)) {
               result.add(element);
            }
         }
         return result;
      }
      LinkedHashSet<T> result = new LinkedHashSet<>(set);
      result.removeAll(elementsSet);
      return result;
   }
}
