/*
 * Joins a collection into one string, optionally mapping each element first, with a Kotlin-style
 * default-argument entry point.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionUtilsKt2 {
   /**
    * Bit 2 of mask marks the selector as omitted and sets it to null, so elements are appended
    * unmapped.
    */
   public static String joinToString$default(Collection collection, String delimiter, Function12 selector, int mask, Object marker) {
      if ((mask & 2) != 0) {
         selector = null;
      }

      return joinToString(collection, delimiter, selector);
   }

   public static final <E> String joinToString(Collection<? extends E> collection, String delimiter, Function12<? super E, ? extends Object> selector) {
      Intrinsics.checkNotNullParameter(collection, "<this>");
      Intrinsics.checkNotNullParameter(delimiter, "delimiter");
      if (collection.isEmpty()) {
         return "";
      } else {
         StringBuilder sb = new StringBuilder();
         sb.setLength(0);

         Object it;
         // The loop's update step appends the delimiter after every element, including the last,
         // so it is trimmed afterwards.
         for(Iterator<? extends E> iterator = collection.iterator(); iterator.hasNext(); sb.append(delimiter)) {
            E element = iterator.next();
            it = element;
            // A null result from the selector falls back to the element itself rather than
            // appending null.
            if (selector != null) {
               Object mapped = selector.invoke(element);
               if (mapped != null) {
                  it = mapped;
               }
            }

            if (it instanceof Integer) {
               sb.append(((Number)it).intValue());
            } else if (it instanceof Long) {
               sb.append(((Number)it).longValue());
            } else {
               sb.append(it);
            }
         }

         // Removes the trailing delimiter: joining [1, 2] with ", " builds "1, 2, " and cutting
         // two characters leaves "1, 2".
         sb.setLength(sb.length() - delimiter.length());
         String result = sb.toString();
         Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
         return result;
      }
   }
}
