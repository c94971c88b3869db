/*
 * IOException carrying a retryable flag and an integer error code, built through static factories
 * that fix both for each kind of failure.
 */
package unnamed;

import java.io.IOException;

public class RequestException extends IOException {
    public final boolean retryable;
    public final int errorCode;

    /**
     * Protected so outside code goes through the factories or a subclass.
     */
    protected RequestException(String message, Throwable exception, boolean retryable, int errorCode) {
        super(message, exception);
        this.retryable = retryable;
        this.errorCode = errorCode;
    }

    public static RequestException serverError(String message, Throwable exception) {
        // Server errors are retryable and carry code 4.
        return new RequestException(message, exception, true, 4);
    }

    public static RequestException ofMessage(String message) {
        // A message-only failure has no cause and is not retryable; it shares code 1 with ioError,
        // which differs by being retryable and having a cause.
        return new RequestException(message, null, false, 1);
    }

    public static RequestException unknownError(String message, Throwable ex) {
        // Retryable with code 0.
        return new RequestException(message, ex, true, 0);
    }

    public static RequestException ioError(String message, Throwable exception) {
        return new RequestException(message, exception, true, 1);
    }
}
