/*
 * Adds a final integer code to NamedValue, passing type and message up.
 */
package unnamed;

public abstract class CodedException2 extends NamedValue {
    public final int code;

    CodedException2(String type, String message, int code) {
        super(type, message);
        this.code = code;
    }
}
