package unnamed;

import java.util.Objects;

/** One step of a generated hashCode(): the value's hash (0 for null) is added to the hash so far, then multiplied. */
public final class HashUtils2 {

    private HashUtils2() {
    }

    public static int combineHash(Object value, int hash, int multiplier) {
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    public static int combine(Object value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    public static int mixString(Object value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }
}
