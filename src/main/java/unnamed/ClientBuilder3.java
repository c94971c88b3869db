/*
 * Client builder that the Play services Api machinery calls to create a SignInClient from its
 * client settings and connection callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

final class ClientBuilder3 extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(
        Context context,
        Looper looper,
        ClientSettings clientSettings,
        Object options,
        GoogleApiClient.ConnectionCallbacks connectionCallback,
        GoogleApiClient.OnConnectionFailedListener callback) {
        // The options object must be a ClientOptions, or this cast throws ClassCastException.
        ClientOptions signInOptions = (ClientOptions) options;

        // The sign-in options come from clientSettings via SignInClient.getSignInOptions.
        return new SignInClient(
                context, looper, true,
                clientSettings,
                SignInClient.getSignInOptions(clientSettings),
                connectionCallback, callback);
    }
}
