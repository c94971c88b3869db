/*
 * Unchecked exception built from an HTTP response, with a message such as "HTTP 404 Not Found"
 * made from the status code and reason. It keeps the code, the reason and the response object
 * itself.
 */
package unnamed;

import java.util.Objects;

public class HttpException extends RuntimeException {
    private final int statusCode;
    private final String reason;
    // The full HTTP response. This may be null if the exception was serialized.
    private final transient ApiResponse<?> response;

    public HttpException(ApiResponse<?> response) {
        // buildMessage runs before any field is set, so a null response fails here with a
        // NullPointerException carrying "response == null".
        super(buildMessage(response));
        this.statusCode = response.getStatusCode();
        this.reason = response.getReason();
        this.response = response;
    }

    private static String buildMessage(ApiResponse<?> response) {
        Objects.requireNonNull(response, "response == null");
        return "HTTP " + response.getStatusCode() + " " + response.getReason();
    }
}
