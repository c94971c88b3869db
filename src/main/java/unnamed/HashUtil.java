/*
 * Combines a float's bit pattern with two ints, with int overflow wrapping.
 */
package unnamed;

public final class HashUtil {
    public static int combineHash(float current, int multiplier, int termVal) {
        return (Float.floatToIntBits(current) + multiplier) * termVal;
    }
}
