/*
 * Passes every argument up to FunctionReference. The short constructor supplies
 * CallableReference.NO_RECEIVER, and the long one takes the receiver explicitly as parent.
 */
package unnamed;

public class ErrorResponse extends FunctionReference {
    public ErrorResponse(int domain, Class extra, String message, String reason, int requestId) {
        super(domain, CallableReference.NO_RECEIVER, extra, message, reason, requestId);
    }

    public ErrorResponse(int domain, Object parent, Class extra, String message, String reason, int requestId) {
        super(domain, parent, extra, message, reason, requestId);
    }
}
