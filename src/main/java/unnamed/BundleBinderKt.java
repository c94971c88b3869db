/*
 * Static helpers that store an IBinder in a Bundle, and read one back, under a string key.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleBinderKt {

    public static void putBinder(Bundle bundle, String key, IBinder value) {
        bundle.putBinder(key, value);
    }

    public static IBinder getBinder(Bundle bundle, String key) {
        return bundle.getBinder(key);
    }
}
