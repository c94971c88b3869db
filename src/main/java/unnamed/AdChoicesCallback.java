package unnamed;

import android.content.Context;

/**
 * Told when an ad-choices menu item asks for a notice.
 */
public interface AdChoicesCallback {
    void onNotify(Context context);
}
