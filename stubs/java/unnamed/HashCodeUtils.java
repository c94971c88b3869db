package unnamed;

/**
 * The hash step of the SDK's data classes (the tree lacks the helper): a field folded into the running hash. Its callers
 * name it two ways: combine (an object field, AuthSynchronizer) and mix (an int field, WebGameLeaderboard).
 */
public final class HashCodeUtils {
    private HashCodeUtils() {
    }

    /** (hash + the value's hash) * multiplier, as each field of a data class's hashCode. */
    public static int combine(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int mix(int value, int hash, int factor) {
        return (hash + value) * factor;
    }
}
