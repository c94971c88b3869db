/*
 * Play services client for the App Set ID API. A static block builds the API descriptor from its
 * name, a client builder and a client key, and the constructor registers it with the base class.
 * getAppSetId first asks gmsHelper for a compatibility error code against 212800000. It fails fast
 * on any non-zero code, or else builds a remote read call and submits it through doRead.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetClient extends com.google.android.gms.common.api.b<com.google.android.gms.common.api.s.d.b>
        implements AppSetIdClient {
    private static final com.google.android.gms.common.api.s.s_2<AppSetServiceClient, com.google.android.gms.common.api.s.d.b> CLIENT_BUILDER = new AppSetClientBuilder();
    private static final com.google.android.gms.common.api.s.try_<AppSetServiceClient> CLIENT_KEY;
    private static final com.google.android.gms.common.api.s<com.google.android.gms.common.api.s.d.b> API;

    static {
        // The key is created first because the same instance goes into the API descriptor, which
        // ties clients made by CLIENT_BUILDER to it.
        com.google.android.gms.common.api.s.try_<AppSetServiceClient> clientKey = new com.google.android.gms.common.api.s.try_<>();
        CLIENT_KEY = clientKey;
        API = new com.google.android.gms.common.api.s<>("AppSet.API", CLIENT_BUILDER, clientKey);
    }

    private final Context context;
    private final ApiAvailability gmsHelper;

    /**
     * Package-private; context and gmsHelper are kept only for the compatibility check in
     * getAppSetId.
     */
    AppSetClient(Context context, ApiAvailability gmsHelper) {
        super(context, API, com.google.android.gms.common.api.s.d.if__3, com.google.android.gms.common.api.b.s.b);
        this.context = context;
        this.gmsHelper = gmsHelper;
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetId() {
        // Any non-zero code returns an already failed Task with StatusException(Status(17)) and
        // never contacts the service.
        if (this.gmsHelper.getCompatibleErrorCode(this.context, 212800000) != 0) {
            return Tasks.forException(new StatusException(new Status(17)));
        }
        // The call carries the feature list, an adapter wrapping this client, flag false and id
        // 27601; doRead returns the resulting Task.
        return doRead(com.google.android.gms.common.api.internal.try_.s().d(AppSetFeatures.FEATURES)
                .new__3(new RemoteCallAdapter(this)).b(false).if__3(27601).s());
    }
}
