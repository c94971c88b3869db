/*
 * Callbacks for delivered results, status changes with an inactive flag, and connect or disconnect
 * events.
 */
package unnamed;

public interface ConnectionListener extends com.google.android.gms.common.api.s.v {
    void onResultDelivered(Result result);

    void onStatusChanged(AccountAccessor connectionStatus, boolean isInactive);

    void onDisconnected();

    void onConnected();
}
