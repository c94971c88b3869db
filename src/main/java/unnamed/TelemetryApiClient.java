/*
 * Google Play services client for sending client telemetry. The static block builds the client
 * key, the builder and an Api named "ClientTelemetry.API". Each instance binds that Api with
 * default settings.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

public final class TelemetryApiClient extends GoogleApi<ApiOptions> implements TelemetryApi {
    private static final Api.ClientKey<ClientTelemetryClient> CLIENT_KEY;
    private static final Api.AbstractClientBuilder<ClientTelemetryClient, ApiOptions> CLIENT_BUILDER;
    private static final Api<ApiOptions> API;
    public static final int DEFAULT_FLAGS;

    public TelemetryApiClient(Context context, ApiOptions options) {
        super(context, API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task<Void> send(ItemListParcel request) {
        final TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(TelemetryConstants.clientTelemetry);
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new ServiceTaskCallback(request));
        // The call requires the clientTelemetry feature. A service lacking it is not asked to
        // resolve it. The request runs through ServiceTaskCallback, and doBestEffortWrite submits
        // the call and returns its Task.
        return this.doBestEffortWrite(builder.build());
    }

    static {
        DEFAULT_FLAGS = 0;
        // Key and builder are created before API, because the Api constructor takes both.
        // Reordering would pass nulls.
        CLIENT_KEY = new Api.ClientKey<>();
        CLIENT_BUILDER = new TelemetryClientBuilder();
        API = new Api<>("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);
    }
}
