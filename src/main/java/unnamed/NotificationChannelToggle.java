package unnamed;
import io.reactivex.Observable;

import android.content.Context;

/**
 * Exposes an enabled flag as a stream, plus a setter that needs a Context.
 */
public interface NotificationChannelToggle {

    Observable<Boolean> observeEnabled();

    void setEnabled(Context context, boolean enabled);
}
