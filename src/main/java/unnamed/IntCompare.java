/*
 * Static pass-throughs to Comparisons for comparing two values, getting a natural-order
 * comparator, and building a comparator from selector functions.
 */
package unnamed;

import java.util.Comparator;

public final class IntCompare extends ComparisonsExt {
   public static int compare(Comparable first, Comparable second) {
      return Comparisons.compareValues(first, second);
   }

   public static Comparator naturalOrder() {
      return Comparisons.naturalOrder();
   }

   public static Comparator comparing(Function1... selectors) {
      return Comparisons.compareBy(selectors);
   }
}
