package unnamed;

import java.util.Arrays;

import javax.annotation.CheckForNull;

public final class ObjectsHelper extends BaseComponent {
    /**
     * The hash depends on argument order. A null array hashes to 0, and a call with no arguments
     * hashes to 1.
     */
    public static int hash(@CheckForNull Object... values) {
        return Arrays.hashCode(values);
    }

    /**
     * Determines whether two possibly {@code null} objects are equal: {@code true} if both are the
     * same reference (including both null), or if {@code a} is non-null and {@code a.equals(b)}.
     *
     * @param a an object
     * @param b another object
     * @return {@code true} if the arguments are equal or both null
     * @see Object#equals(Object)
     */
    public static boolean equal(@CheckForNull Object a, @CheckForNull Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
