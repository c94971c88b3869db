/*
 * Concrete ObserverContract implementation that adds no members of its own.
 */
package unnamed;

public class ObserverBase implements ObserverContract {
}
