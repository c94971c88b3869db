/*
 * Checked exception whose only content is an integer status code, exposed in the public field
 * code.
 */
package unnamed;

public final class StatusCodeException extends Exception {
    public final int code;

    public StatusCodeException(int i) {
        this.code = i;
    }
}
