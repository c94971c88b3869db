/*
 * Builds the client for an Api registration by passing the context, looper, settings and both
 * callbacks into a new AppSetIdServiceClient. The options object is cast to NoOptions and not used
 * further.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

final class ClientBuilder2 extends Api.AbstractClientBuilder {

	@Override
	public final Api.Client buildClient(Context applicationContext, Looper looper, ClientSettings clientSettings, Object objObject, PlayerStateCallback connectionCallbacks, ResultListener connectionFailedListener) {
		final Api.ApiOptions.NoOptions builder = (Api.ApiOptions.NoOptions) objObject;
		return new AppSetIdServiceClient(applicationContext, looper, clientSettings, connectionCallbacks, connectionFailedListener);
	}

}
