/*
 * NullPointerException subtype offering the same no-argument and message constructors as its
 * parent.
 */
package unnamed;

public class NullValueException extends NullPointerException {

    public NullValueException() {
        super();
    }

    public NullValueException(String message) {
        super(message);
    }
}
