/*
 * Interface with a single no-argument update method that returns nothing.
 */
package unnamed;

public interface Tickable {
    void update();
}
