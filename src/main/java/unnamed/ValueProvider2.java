/*
 * Functional interface re-declaring ThrowingSupplier's get so a lambda can supply a T.
 */
package unnamed;

@FunctionalInterface
public interface ValueProvider2<T> extends ThrowingSupplier<T> {

    @Override
    T get();
}
