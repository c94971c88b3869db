/*
 * Unchecked exception carrying a numeric error code and message, where isRetryable treats only the
 * codes -2, -6 and -7 as worth retrying.
 */
package unnamed;

public final class ApiException2 extends RuntimeException {
    private final int errorCode;
    private final String errorMessage;

    public final boolean isRetryable() {
        int code = this.errorCode;
        return code == -2 || code == -6 || code == -7;
    }

    public ApiException2(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
