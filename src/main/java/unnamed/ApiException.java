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
}
