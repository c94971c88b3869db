/*
 * Supplies a value of type T each time get is called, without arguments.
 */
package unnamed;

public interface Provider2<T> {
    T get();
}
