/*
 * Orders values in the reverse of a wrapped comparator by swapping the arguments. Reversing it
 * again returns the wrapped comparator, and equality, hash and text all derive from it.
 */
package unnamed;

import java.io.Serializable;

import javax.annotation.CheckForNull;

final class ReverseComparator<T extends Object> extends BaseComparator<T> implements Serializable {
   final BaseComparator<? super T> forward;

   ReverseComparator(BaseComparator<? super T> forward2) {
      this.forward = Preconditions3.checkNotNull(forward2);
   }

   @Override
   public int compare(T a, T b) {
      // Swapping the arguments flips the order: if forward puts 1 before 2, this puts 2 before 1.
      return this.forward.compare(b, a);
   }

   @Override
   public <S extends T> BaseComparator<S> reverse() {
      // Returns the wrapped comparator itself instead of adding a second reversing layer.
      return (BaseComparator<S>) this.forward;
   }

   @Override
   public boolean equals(@CheckForNull Object object) {
      if (object == this) {
         return true;
      } else if (object instanceof ReverseComparator) {
         ReverseComparator<?> that = (ReverseComparator)object;
         return this.forward.equals(that.forward);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Negating the hash keeps the reversed comparator's hash apart from the forward one's,
      // unless that hash is 0.
      return -this.forward.hashCode();
   }

   @Override
   public String toString() {
      String string = String.valueOf(this.forward);
      // The extra 10 of capacity is exactly the length of ".reverse()".
      return new StringBuilder(string.length() + 10).append(string).append(".reverse()").toString();
   }
}
