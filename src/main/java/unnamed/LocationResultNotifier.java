/*
 * Keeps one LocationResult and hands it to a listener, which must be a LocationCallbackAdapter.
 * The callback constructor argument is not stored. new__3 does nothing.
 */
package unnamed;

import com.google.android.gms.location.LocationResult;

final class LocationResultNotifier
  implements com.google.android.gms.common.api.internal.d.new_
{
  private final LocationResult locationResult;

  LocationResultNotifier(LocationUpdatesCallback callback, LocationResult locationResult)
  {
    this.locationResult = locationResult;
  }

  // Delivers the stored location result to the listener.
  @Override
  public final void s(Object listener)
  {
    ((LocationCallbackAdapter) listener).onLocationResult(this.locationResult);
  }

  @Override
  public final void new__3()
  {
  }
}
