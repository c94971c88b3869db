/*
 * Builds an AuthClient for the Play services API framework, passing the context, looper, settings
 * and both connection callbacks through unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class ClientBuilderFactory extends com.google.android.gms.common.api.s.s_2 {

    ClientBuilderFactory() {
    }

    @Override // com.google.android.gms.common.api.s.s_2
    public final com.google.android.gms.common.api.s.v buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, com.google.android.gms.common.api.d.new_ connectionCallbacks, com.google.android.gms.common.api.d.b connectionFailedListener) {
        // The options arrive as a plain Object, so this cast throws ClassCastException unless they
        // are a ClientOptions2.
        return new AuthClient(context, looper, clientSettings, (ClientOptions2) obj, connectionCallbacks, connectionFailedListener);
    }
}
