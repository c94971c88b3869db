/*
 * Singleton comparator that orders values by their own compareTo. Reversing it returns the
 * ReverseOrderComparator singleton instead of wrapping this one.
 */
package unnamed;

import java.util.Comparator;

final class NaturalOrderComparator implements Comparator<Comparable<Object>> {
   public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

   private NaturalOrderComparator() {
   }

   @Override
   public Comparator<Comparable<Object>> reversed() {
      return (Comparator)ReverseOrderComparator.INSTANCE;
   }

   @Override
   public int compare(Comparable<Object> a, Comparable<Object> b) {
      return a.compareTo(b);
   }
}
