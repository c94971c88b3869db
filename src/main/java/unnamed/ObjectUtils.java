package unnamed;
import com.google.common.base.Objects;

import java.util.Objects;

/** Object related utility methods. */
public class ObjectUtils {
    /**
     * Returns x unchanged, so the check can be used inline.
     */
    public static <T> T requireNonNull(T x, String reason) {
        Objects.requireNonNull(x, reason);
        return x;
    }

    public static int hashAll(Object... values) {
        return Objects.hash(values);
    }

    public static boolean equalsSafe(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
