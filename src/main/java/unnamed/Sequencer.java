/*
 * Declares an operation to advance and a query for the current int position.
 */
package unnamed;

public interface Sequencer {
    void advance();
    int position();
}
