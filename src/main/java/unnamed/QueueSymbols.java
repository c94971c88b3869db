/*
 * Holds two shared marker objects, one for removed tasks and one for a closed empty state, handed
 * out through static getters.
 */
package unnamed;

public final class QueueSymbols {
    private static final StringWrapper REMOVED_TASK = new StringWrapper("REMOVED_TASK");
    private static final StringWrapper CLOSED_EMPTY = new StringWrapper("CLOSED_EMPTY");

    public static final StringWrapper getClosedEmpty() {
        return CLOSED_EMPTY;
    }

    public static final StringWrapper getRemovedTask() {
        return REMOVED_TASK;
    }
}
