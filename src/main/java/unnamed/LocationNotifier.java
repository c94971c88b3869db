/*
 * Carries one Location. When s is called with a listener, it casts it to LocationListener2 and
 * calls onLocationChanged with that Location; new__3 does nothing.
 */
package unnamed;

import android.location.Location;

final class LocationNotifier implements com.google.android.gms.common.api.internal.d.new_ {
   private final Location location;

   LocationNotifier(LocationDispatcher dispatcher, Location location) {
      this.location = location;
   }

   @Override
   public final void new__3() {
   }

   @Override
   public final void s(Object listener) {
      ((LocationListener2)listener).onLocationChanged(this.location);
   }
}
