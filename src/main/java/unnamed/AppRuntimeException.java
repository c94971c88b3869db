/*
 * Unchecked exception with a message and, optionally, the exception that caused it.
 */
package unnamed;

public final class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String str) {
        super(str);
    }

    public AppRuntimeException(String str, Exception e) {
        super(str, e);
    }
}
