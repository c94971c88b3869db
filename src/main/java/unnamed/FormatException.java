/*
 * Checked IOException subclass that carries only a message string.
 */
package unnamed;

import java.io.IOException;

public final class FormatException extends IOException {
    public FormatException(String str) {
        super(str);
    }
}
