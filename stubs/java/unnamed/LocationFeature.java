package unnamed;

import android.location.Location;

import androidx.fragment.app.Fragment;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.core.errors.VkAppsErrors;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in of the VK SDK's GET_GEODATA command, which the tree lacks (written from PermissionBridgeCommands and
 * GeoPermissionCallback): asks the web app's GEO permission; when granted, answers the device's last location
 * (ServiceRegistry's location bridge) as {"available": true, "lat": .., "long": ..}, or {"available": false} when
 * the device has none; a refused permission is USER_DENIED.
 */
public final class LocationFeature extends PermissionRequester {
    private final Fragment fragment;

    public LocationFeature(Fragment fragment, long appId, String appName) {
        this.fragment = fragment;
    }

    @Override
    public void execute(String data) {
        requestPermission(PermissionCheck.PermissionKind.GEO, granted -> {
            BridgeHost bridge = getBridge();
            if (bridge == null) {
                return kotlin.Unit.INSTANCE;
            }
            if (!granted) {
                bridge.sendError(JsApiMethodType.GET_GEODATA, VkAppsErrors.Client.USER_DENIED);
            } else if (getRouter() != null) {
                getRouter().add(ServiceRegistry.getLocationBridge().getLastLocation(fragment.requireContext())
                        .toList()
                        .subscribe(locations -> sendLocation(bridge, locations),
                                error -> bridge.sendError(JsApiMethodType.GET_GEODATA, error)));
            }
            return kotlin.Unit.INSTANCE;
        }, () -> kotlin.Unit.INSTANCE);
    }

    private static void sendLocation(BridgeHost bridge, List<Location> locations) throws JSONException {
        JSONObject answer = new JSONObject().put("available", !locations.isEmpty());
        if (!locations.isEmpty()) {
            answer.put("lat", locations.get(0).getLatitude()).put("long", locations.get(0).getLongitude());
        }
        bridge.sendResult(JsApiMethodType.GET_GEODATA, answer, null);
    }
}
