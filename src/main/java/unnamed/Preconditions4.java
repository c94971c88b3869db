/*
 * Guards that throw IllegalStateException, IllegalArgumentException or NullPointerException. Each
 * message is passed through as given, with no formatting of the template.
 */
package unnamed;

import java.util.Objects;

public final class Preconditions4 {

    public static void checkState(boolean expression, String errorMessageTemplate) {
        if (!expression) {
            throw new IllegalStateException(errorMessageTemplate);
        }
    }

    /**
     * Returns the argument so a check can be used inline in an assignment.
     */
    public static <T> T checkNotNull(T reference) {
        Objects.requireNonNull(reference);
        return reference;
    }

    public static void checkArgument(boolean expression, String errorMessageTemplate) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessageTemplate);
        }
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        Objects.requireNonNull(reference, errorMessage);
        return reference;
    }
}
