/*
 * A screen is attached with a request config, listener and context, then started; the listener
 * gets lifecycle events and errors, each with the screen.
 */
package unnamed;

import android.content.Context;

public interface ScreenContract extends BaseScreenContract {

    void attach(final HttpRequestConfig payload, final ScreenListener screenListener, final Context context);

    void start(final Context context);

    interface ScreenListener {
        void onResumed(ScreenContract dss);
        void onStopped(ScreenContract dss);
        void onPaused(ScreenContract dss);
        void onCreated(ScreenContract dss);
        void onDestroyed(ScreenContract dss);
        void onError(String message, ScreenContract dss);
    }
}
