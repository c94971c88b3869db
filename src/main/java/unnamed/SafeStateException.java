/*
 * An IllegalStateException subtype built from a non-null message alone.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class SafeStateException extends IllegalStateException {
    public SafeStateException(@NonNull String message) {
        super(message);
    }
}
