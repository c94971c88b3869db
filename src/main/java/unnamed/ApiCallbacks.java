/*
 * Callback receiving an event, its API response and a byButtonTap flag.
 */
package unnamed;

public interface ApiCallbacks extends com.google.android.gms.common.api.d.new_ {
   void onEvent(Event event, com.google.android.gms.common.api.s<?> response, boolean byButtonTap);
}
