/*
 * Null checks built on Objects.requireNonNull, plus checkFieldSet, which throws
 * IllegalStateException with the class's canonical name when the value is null.
 */
package unnamed;

import java.util.Objects;

public final class Preconditions2 {

    public static <T> T checkNotNull(final T reference) {
        return Objects.requireNonNull(reference);
    }

    public static <T> void checkFieldSet(final T obj, final Class<T> cls) {
        if (obj == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }

    public static <T> T checkNotNullWithMessage(final T obj, final String message) {
        return Objects.requireNonNull(obj, message);
    }
}
