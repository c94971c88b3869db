package unnamed;

import android.content.Context;

/**
 * Exposes an enabled flag as a stream, plus a setter that needs a Context.
 */
public interface NotificationChannelToggle {

    Observable5<Boolean> observeEnabled();

    void setEnabled(Context context, boolean enabled);
}
