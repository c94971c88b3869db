/*
 * Receives callbacks from a Google Play services API client and forwards each one to an attached
 * ClientConnectionHelper. Connection failures also pass along the client and the autoManage flag.
 * setHelper must be called before any callback arrives, or requireHelper fails its not-null check.
 */
package unnamed;

import android.os.Bundle;

public final class ClientCallbacks implements com.google.android.gms.common.api.d.new_, com.google.android.gms.common.api.d.b {
    private final boolean autoManage;
    public final com.google.android.gms.common.api.s<?> client;
    /**
     * Null until setHelper is called. It can be reset, so callbacks go to whichever helper was set
     * last.
     */
    private ClientConnectionHelper helper;

    public ClientCallbacks(com.google.android.gms.common.api.s<?> client, boolean autoManage) {
        this.client = client;
        this.autoManage = autoManage;
    }

    private final ClientConnectionHelper requireHelper() {
        Checks2.checkNotNull(helper, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        return helper;
    }

    @Override
    public final void b(int cause) {
        requireHelper().onConnectionSuspended(cause);
    }

    @Override
    public final void d(Bundle bundle) {
        requireHelper().onConnected(bundle);
    }

    public final void setHelper(ClientConnectionHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void s(Event connectionResult) {
        requireHelper().onConnectionFailed(connectionResult, client, autoManage);
    }
}
