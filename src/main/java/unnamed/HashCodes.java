/*
 * Public static hashes for float, double and long, each passed straight to the BaseHashCodes
 * method of the same name.
 */
package unnamed;

public final class HashCodes extends BaseHashCodes {

    public static int hashFloat(float value) {
        return BaseHashCodes.hashFloat(value);
    }

    public static int hashDouble(double value) {
        return BaseHashCodes.hashDouble(value);
    }

    public static int hashLong(long value) {
        return BaseHashCodes.hashLong(value);
    }
}
