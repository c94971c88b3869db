/*
 * Returns a new ServiceImpl bound to the given context on each call.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory3 {
    public static Service create(Context context) {
        return new ServiceImpl(context);
    }
}
