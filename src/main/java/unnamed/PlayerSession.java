/*
 * Lifecycle contract for a player session: it is initialized with a request config, a callback and
 * a context, and later released with a context.
 */
package unnamed;

import android.content.Context;

public interface PlayerSession extends BaseSession {
    void initialize(HttpRequestConfig config, SessionCallback callback, Context context);
    void release(Context context);
    /**
     * Each event callback receives the session that raised it, so one callback can serve several
     * sessions.
     */
    interface SessionCallback {

        void onStarted(PlayerSession session);

        void onStopped(PlayerSession session);

        void onDestroyed(PlayerSession session);

        void onEventReceived(Message2 message, PlayerSession session);

        void onCreated(PlayerSession session);

        void onError(String error, PlayerSession session);
    }
}
