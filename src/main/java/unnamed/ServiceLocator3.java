/*
 * Holds one static, volatile logger field, set to a DefaultLogger when the class loads.
 */
package unnamed;

import android.annotation.TargetApi;

public final class ServiceLocator3 {

    private static volatile Logger6 logger = new DefaultLogger();

    public static void setLevel(final int level) {

    }

    @TargetApi(28)
    public static void initializeForApi28() {

    }
}
