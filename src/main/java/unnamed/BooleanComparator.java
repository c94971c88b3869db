/*
 * Orders booleans with false before true, returning -1, 0 or 1.
 */
package unnamed;

public final class BooleanComparator {
    public static int compare(boolean first, boolean second) {
        return first == second ? 0 : (first ? 1 : -1);
    }
}
