/*
 * Predicate whose test may throw any Throwable, including checked exceptions.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingPredicate<T> {
   boolean test(T value) throws Throwable;
}
