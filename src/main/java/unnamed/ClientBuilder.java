/*
 * Builds the credentials client for the Google Play services API factory, passing the context,
 * looper, settings and both connection listeners straight through to CredentialsClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class ClientBuilder extends com.google.android.gms.common.api.s.s_2 {
   @Override
   public final com.google.android.gms.common.api.s.v buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
         com.google.android.gms.common.api.d.new_ connectionCallbacks, com.google.android.gms.common.api.d.b connectionFailedListener) {
      // The options object must be a CredentialsOptions; any other type fails here with a
      // ClassCastException.
      CredentialsApi.CredentialsOptions credentialsOptions = (CredentialsApi.CredentialsOptions) options;
      return new CredentialsClient(context, looper, clientSettings, credentialsOptions, connectionCallbacks, connectionFailedListener);
   }
}
