/*
 * Supplies a value of type T, wrapped in a Single, through provide.
 */
package unnamed;

public interface ResultProvider<T> {

  Single<T> provide();
}
