/*
 * A DataException subtype whose three constructors hand a message, a cause or both straight to the
 * superclass.
 */
package unnamed;

public class ConfigException extends DataException {
    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConfigException(Throwable cause) {
        super(cause);
    }
}
