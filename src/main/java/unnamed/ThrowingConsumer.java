/*
 * Consumer of one item whose accept may throw any Throwable, including checked ones.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingConsumer<T> {
    void accept(T item) throws Throwable;
}
