/*
 * Single-method function from a T input to a U result.
 */
package unnamed;

public interface Mapper<T, U> {
    U apply(T t);
}
