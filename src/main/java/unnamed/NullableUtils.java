/*
 * Returns first when it is non-null, and otherwise second, throwing NullPointerException when both
 * are null.
 */
package unnamed;

import java.util.Objects;

import javax.annotation.CheckForNull;

public final class NullableUtils {

    public static <T> T firstNonNull(@CheckForNull T first, T second) {
        if (first != null) {
            return first;
        } else {
            return Objects.requireNonNull(second, "Both parameters are null");
        }
    }

}
