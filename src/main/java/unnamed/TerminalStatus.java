/*
 * Enumerates three statuses: cancelled, deleted and error.
 */
package unnamed;

public enum TerminalStatus {
    CANCELLED,
    DELETED,
    ERROR
}
