/*
 * Orders values of type F by mapping each through a function and comparing the results with
 * another ordering. Equality and hash code use both parts, so instances built from equal parts are
 * equal.
 */
package unnamed;

import java.io.Serializable;

import javax.annotation.CheckForNull;

final class OnResultOrdering<F, T> extends Ordering<F> implements Serializable {
  final Function<F, ? extends T> function;
  final Ordering<T> ordering;

  OnResultOrdering(Function<F, ? extends T> function, Ordering<T> ordering) {
    this.function = Preconditions3.checkNotNull(function);
    this.ordering = Preconditions3.checkNotNull(ordering);
  }

  @Override
  public int compare(F left, F right) {
    // Example: with a length function and natural order, "ab" and "xyz" map to 2 and 3, so the
    // result is negative.
    return ordering.compare(function.apply(left), function.apply(right));
  }

  @Override
  public boolean equals(@CheckForNull Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof OnResultOrdering) {
      OnResultOrdering<?, ?> that = (OnResultOrdering<?, ?>) object;
      return this.function.equals(that.function) && this.ordering.equals(that.ordering);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hash(function, ordering);
  }

  @Override
  public String toString() {
    return ordering + ".onResultOf(" + function + ")";
  }
}
