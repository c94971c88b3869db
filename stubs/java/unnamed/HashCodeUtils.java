package unnamed;

/** Stand-in of the SDK's hash-code helper that WebGameLeaderboard's hashCode calls, which the tree lacks: adds a field's value to the hash so far and multiplies by the factor. */
public final class HashCodeUtils {
    private HashCodeUtils() {
    }

    public static int mix(int value, int hash, int factor) {
        return (hash + value) * factor;
    }
}
