/*
 * Configures the GmsClient base for the app set ID service: the descriptor and start action used
 * to bind, a local-service flag, the Google Play services requirement, a minimum APK version and
 * the feature list. Once a connection yields a binder, createServiceInterface turns it into an
 * AppSetIdService.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class AppSetIdServiceClient extends GmsClient {
    protected AppSetIdServiceClient(Context context, Looper looper, ClientSettings clientSettings, PlayerStateCallback connectedCallbacks, ResultListener connectionFailedListener) {
        super(context, looper, 300, clientSettings, connectedCallbacks, connectionFailedListener);
    }

    protected final String getDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    protected final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    protected final boolean usesLocalService() {
        return true;
    }

    public final boolean requiresGooglePlayServices() {
        return true;
    }

    public final int getMinApkVersion() {
        return 212800000;
    }

    public final NameVersionPair[] getApiFeatures() {
        return AppSetIdFeatures.FEATURES;
    }

    /**
     * A null binder yields null; a binder whose local interface is already an AppSetIdService is
     * used directly, and any other binder is wrapped in a new AppSetIdService.
     */
    protected final IInterface createServiceInterface(IBinder iBinder) {
        AppSetIdService service;
        if (iBinder == null) {
            service = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
            if (queryLocalInterface instanceof AppSetIdService) {
                service = (AppSetIdService) queryLocalInterface;
            } else {
                service = new AppSetIdService(iBinder);
            }
        }
        return service;
    }
}
