package unnamed;

/** Stand-in of the VK SDK's answer of its password strength check, which the tree lacks: the strength and a message. */
public final class ValidationResult {
    public enum Status {
        ERROR, INVALID, NORMAL, OK
    }

    private final Status status;
    private final String message;

    public ValidationResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
