/*
 * Turns layout suppression on a ViewGroup on or off. From API 29 it calls suppressLayout directly;
 * on older versions it tries the same call and remembers if the runtime lacks the method.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewGroup;

class LayoutSuppressor {
    private static boolean supported = true;

    static void suppressLayout(ViewGroup host, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            host.suppressLayout(suppress);
        } else {
            suppressLayoutLegacy(host, suppress);
        }
    }

    @SuppressLint("NewApi")
    private static void suppressLayoutLegacy(ViewGroup host,
                                             boolean suppress) {
        if (!supported) {
            return;
        }
        try {
            host.suppressLayout(suppress);
        } catch (NoSuchMethodError e) {
            // The flag is static, so after one NoSuchMethodError every later call, on any host,
            // returns without trying.
            supported = false;
        }
    }

    static ViewGroupOverlayCompat createImpl(ViewGroup host) {
        return new ViewGroupOverlayAdapter(host);
    }
}
