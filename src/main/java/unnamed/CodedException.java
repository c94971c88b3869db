/*
 * Checked exception that carries a numeric code and can wrap the exception that caused it.
 */
package unnamed;

public final class CodedException extends Exception {
    public final int code;

    public CodedException(int code) {
        this.code = code;
    }


    public CodedException(int code, Exception exception) {
        super(exception);
        this.code = code;
    }
}
