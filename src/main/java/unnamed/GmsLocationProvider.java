/*
 * Reads the last known location from the location client for the given API client, and turns any
 * exception from that lookup into a null result.
 */
package unnamed;

import android.location.Location;

public final class GmsLocationProvider implements LocationProvider {
   @Override
   public final Location getLocation(com.google.android.gms.common.api.d apiClient) {
      LocationClient client = LocationClients.getClient(apiClient);

      try {
         return client.getLastLocation();
      } catch (Exception e) {
         return null;
      }
   }
}
