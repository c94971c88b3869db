/*
 * Pairs a header key with a value, exposes both through getters, and compares, hashes and prints
 * instances by the two strings.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CustomHeader {
    private String key;
    private String value;

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof CustomHeader)) {
            return false;
        }
        else {
            // Keys are compared first, and values only when the keys match; areEqual treats two
            // nulls as equal.
            return !Intrinsics.areEqual(key, ((CustomHeader)other).key) ? false : Intrinsics.areEqual(value, ((CustomHeader)other).value);
        }
    }

    @Override
    public int hashCode() {
        final int i = key.hashCode();
        return i * 31 + value.hashCode();
    }

    public final String getValue() {
        return value;
    }

    public final String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return "CustomHeader(key=" + key + ", value=" + value + ')';
    }
}
