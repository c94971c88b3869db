package unnamed;

/**
 * One step of a data class's hashCode: the field's hash (0 for null) is added to the running
 * result, which is then multiplied, as in (result + field.hashCode()) * 31.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(Object field, int result, int multiplier) {
        return (result + (field == null ? 0 : field.hashCode())) * multiplier;
    }

    public static int combine(int field, int result, int multiplier) {
        return (result + field) * multiplier;
    }

    public static int combine(long field, int result, int multiplier) {
        return (result + Long.hashCode(field)) * multiplier;
    }

    public static int combine(boolean field, int result, int multiplier) {
        return (result + (field ? 1 : 0)) * multiplier;
    }
}
