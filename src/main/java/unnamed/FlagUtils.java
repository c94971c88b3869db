package unnamed;

/**
 * The bit of an enum constant in a flags column: 1 shifted by its ordinal, as EnumFlags stores it.
 * SQL filters and updates on flags columns use it (flags & bit).
 */
public final class FlagUtils {
    private FlagUtils() {
    }

    public static int toMask(Enum<?> flag) {
        return 1 << flag.ordinal();
    }

    // The same bit under the other names its callers use.

    public static int flagValue(Enum<?> flag) {
        return toMask(flag);
    }

    public static int toBits(Enum<?> flag) {
        return toMask(flag);
    }
}
