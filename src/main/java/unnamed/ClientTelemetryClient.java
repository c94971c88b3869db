/*
 * Configures a GmsClient for the client telemetry service. It supplies the service descriptor and
 * start action used to bind, a minimum APK version, the required features, and extra arguments
 * built from the ApiOptions passed in. Once the client is bound, asInterface turns the returned
 * binder into a ClientTelemetryService.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/** Service client for the client telemetry service. */
public final class ClientTelemetryClient extends GmsClient {

  private final ApiOptions options;

  public ClientTelemetryClient(
          Context context,
          Looper looper,
          ClientSettings clientSettings,
          ApiOptions apiOptions,
          PlayerStateCallback connectionCallbacks,
          ResultListener connectionFailedListener) {
    super(
        context,
        looper,
        270,
        clientSettings,
        connectionCallbacks,
        connectionFailedListener);
    // Kept so that getExtraArgs can convert it to a Bundle on each call.
    this.options = apiOptions;
  }

  @Override
  protected final String getServiceDescriptor() {
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  protected final String getStartServiceAction() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  protected final boolean isTelemetryEnabled() {
    return true;
  }

  @Override
  public final int getMinApkVersion() {
    return 203400000;
  }
  @Override
  public final Feature[] getRequiredFeatures() {
    return TelemetryConstants.ALL_FEATURES;
  }

  @Override
  protected final Bundle getExtraArgs() {
    return options.toBundle();
  }

  @Override
  protected final IInterface asInterface(IBinder binder) {
    // A null binder yields null rather than a wrapper.
    if (binder == null) {
      return null;
    }
    // queryLocalInterface returns an object only when the binder lives in this process. Otherwise
    // it returns null, which fails the instanceof check, and a new ClientTelemetryService wraps
    // the binder.
    IInterface iInterface =
        binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
    if (iInterface instanceof ClientTelemetryService) {
      return (ClientTelemetryService) iInterface;
    } else {
      return new ClientTelemetryService(binder);
    }
  }
}
