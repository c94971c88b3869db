/*
 * IOException with the fixed message LogoutException, whose cause carries the given text.
 */
package unnamed;

import java.io.IOException;

public class LogoutException extends IOException {
    public LogoutException(String message) { super("LogoutException", new Exception(message)); }
}
