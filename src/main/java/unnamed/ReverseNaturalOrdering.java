/*
 * Singleton ordering that sorts comparable values in descending order by asking the right operand
 * to compare itself with the left. Its reverse is natural ordering.
 */
package unnamed;

import java.io.Serializable;

final class ReverseNaturalOrdering
    extends Ordering<Comparable<?>> implements Serializable {
  static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

  private ReverseNaturalOrdering() {}

  @Override
  public <S extends Comparable<?>> Ordering<S> reverse() {
    return Ordering.natural();
  }

  @Override
  public int compare(Comparable<?> left, Comparable<?> right) {
    Preconditions.checkNotNull(left);
    // right null is caught later
    if (left == right) {
      return 0;
    }

    @SuppressWarnings("unchecked") // we're careful here about the order of comparison
    int result = ((Comparable<Object>) right).compareTo(left);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "Ordering.natural().reverse()";
  }
}
