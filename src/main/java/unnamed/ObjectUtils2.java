/*
 * Null-safe equality: true when both references are the same, including both null, otherwise
 * first.equals(second) on a non-null first.
 */
package unnamed;

import javax.annotation.CheckForNull;

public final class ObjectUtils2 extends ObjectsBase {
    public static boolean equalsNullSafe(@CheckForNull Object first, @CheckForNull Object second) {
        boolean z = true;
        if (first != second) {
            if (first == null || !first.equals(second)) {
                z = false;
            }
        }

        return z;
    }
}
