/*
 * Declares a single callback, execute, which takes no arguments and returns nothing.
 */
package unnamed;

public interface Action3 {

    public void execute();
}
