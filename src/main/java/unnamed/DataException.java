/*
 * Checked exception carrying a message, a cause, or both, so callers must declare or catch it.
 */
package unnamed;

public class DataException extends Exception {

    public DataException(final String message) {
        super(message);
    }

    public DataException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public DataException(final Throwable cause) {
        super(cause);
    }
}
