package unnamed;

import retrofit2.Response;

/**
 * The app's error for an API answer other than the one a request expects: the HTTP status code
 * (or a negative code of the app's own) and the status message.
 */
public class ApiException3 extends Exception {
    private final int errorCode;
    private final String errorMessage;

    public ApiException3(Response<?> response) {
        this(response.code(), response.message());
    }

    public ApiException3(int errorCode, String errorMessage) {
        super(errorCode + " " + errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
