/*
 * Adds offset to the string's hash code and multiplies by multiplier; int overflow wraps.
 */
package unnamed;

public final class HashCombiner {
    public static int combineHash(String value, int offset, int multiplier) {
        return (value.hashCode() + offset) * multiplier;
    }
}
