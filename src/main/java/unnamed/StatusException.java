package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Exception carrying a Status and its message.
 */
public class StatusException extends Exception {
    /**
     * Kept as a protected field; getStatus() returns the same object.
     */
    @Deprecated
    protected final Status status;

    public StatusException(Status status) {
        super(buildMessage(status));
        this.status = status;
    }

    /**
     * Builds "<a()>: <g()>", using "" when g() is null. For example, a() of 8 with a null g()
     * gives "8: ".
     */
    private static String buildMessage(Status status) {
        int statusCode = status.a();
        String statusMessage = (status.g() != null) ? status.g() : "";
        // 13 leaves room for the longest int, "-2147483648" (11 chars), plus ": " (2 chars).
        StringBuilder sb = new StringBuilder(13 + String.valueOf(statusMessage).length());
        sb.append(statusCode);
        sb.append(": ");
        sb.append(statusMessage);
        return sb.toString();
    }

    /**
     * Get the numeric status code from the inner Status.
     *
     * @return status code
     */
    public int getErrorCode() {
        return status.a();
    }

    /**
     * Expose the Status of this exception.
     *
     * @return the Status
     */
    public Status getStatus() {
        return status;
    }
}
