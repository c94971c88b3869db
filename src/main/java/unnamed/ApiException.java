package unnamed;

public final class ApiException extends Exception {
    private final int code;

    /**
     * The numeric code is kept alongside the message handed to Exception.
     */
    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    /** The API's errors here carry no text of the client's own to show instead of theirs. */
    public boolean hasCustomMessage() {
        return false;
    }

    public String getCustomMessage() {
        return null;
    }
}
