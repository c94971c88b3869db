/*
 * Supplies a value of type T together with its Timeline session.
 */
package unnamed;

interface ValueProvider<T> {
    Timeline getSession();

    T getValue();
}
