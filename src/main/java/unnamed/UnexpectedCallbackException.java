/*
 * Unchecked wrapper keeping the given throwable as cause, with a fixed message.
 */
package unnamed;

final class UnexpectedCallbackException extends RuntimeException {

    UnexpectedCallbackException(Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", (cause));
    }
}
