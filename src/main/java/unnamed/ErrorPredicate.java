/*
 * Tests whether a throwable matches, and is also an RXGlobDisposable.
 */
package unnamed;

public interface ErrorPredicate extends RXGlobDisposable {
    boolean matches(Throwable err);
}
