/*
 * A single-method callback whose execute runs a piece of work with no arguments and no result.
 */
package unnamed;

public interface Task2 {
    void execute();
}
