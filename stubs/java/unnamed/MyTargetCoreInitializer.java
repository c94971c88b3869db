// Stand-in for the core start-up of the myTarget ad SDK (not served here). The ad service is not rebuilt, so there
// is nothing to start.
package unnamed;

import android.content.Context;

public final class MyTargetCoreInitializer {
    private MyTargetCoreInitializer() {
    }

    public static void initialize(Context context) {
    }
}
