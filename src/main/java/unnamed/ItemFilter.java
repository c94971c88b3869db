/*
 * Extends Predicate with a matches method that takes one item of type T.
 */
package unnamed;

public interface ItemFilter<T> extends Predicate<T> {
   boolean matches(T item);
}
