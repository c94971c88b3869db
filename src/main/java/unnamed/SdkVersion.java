/*
 * Answers Android API-level checks against Build.VERSION.SDK_INT, which the static initializer
 * reads once at class load. Each public check delegates to the singleton's isAtLeast.
 */
package unnamed;

import android.os.Build;

public final class SdkVersion {
    public static final SdkVersion INSTANCE = new SdkVersion();
    private static final int sdkInt;

    static {
        int SDK_INT = Build.VERSION.SDK_INT;
        sdkInt = SDK_INT;
    }

    private SdkVersion() {}

    public static final boolean isAtLeastOreo() {
        return INSTANCE.isAtLeast(26);
    }

    public static final boolean isAtLeastPie() {
        return INSTANCE.isAtLeast(28);
    }

    public static final boolean isAtLeastR()
    {
        return INSTANCE.isAtLeast(30);
    }

    public static final boolean isAtLeastNougat() {
        return INSTANCE.isAtLeast(24);
    }

    public static final boolean isAtLeastMarshmallow() {
        return INSTANCE.isAtLeast(23);
    }


    public static final boolean isAtLeastS()
    {
        return INSTANCE.isAtLeast(31);
    }

    /**
     * The comparison is inclusive: a device at level 28 passes isAtLeastOreo (26) and isAtLeastPie
     * (28) but fails isAtLeastR (30).
     */
    private final boolean isAtLeast(int version) {
        return sdkInt >= version;
    }
}
