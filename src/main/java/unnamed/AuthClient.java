/*
 * Connects to the auth service through the Play services client base class, naming the interface
 * descriptor and start action it binds with and wrapping the returned binder as an AuthService.
 * The constructor refuses any options object and otherwise creates an empty extras bundle, which
 * the base class reads back through getExtras. requiresSignIn depends on the settings' account
 * name and proxy-API scopes.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

public final class AuthClient extends PlayServicesClient {
    private final Bundle extras;

    public AuthClient(Context context, Looper looper, ClientConfig settings, ClientOptions2 options, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 16, settings, connectionCallbacks, connectionFailedListener);
        // Client options are not supported.
        if (options != null) {
            // Any non-null options end construction here, so callers must pass null.
            throw new NoSuchMethodError();
        } else {
            this.extras = new Bundle();
        }
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
            // A binder from the same process yields its local AuthService directly; otherwise
            // calls go through a proxy over the binder.
            return localInterface instanceof AuthService ? (AuthService)localInterface : new AuthServiceProxy(binder);
        }
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final boolean requiresSignIn() {
        ClientConfig settings = this.getClientSettings();
        // Sign-in is required only when an account name is set and at least one scope is requested
        // for the proxy API.
        return !TextUtils.isEmpty(settings.getAccountName()) && !settings.getScopesForApi(AuthProxyApi.PROXY_API).isEmpty();
    }

    @Override
    protected final Bundle getExtras() {
        return this.extras;
    }
}
