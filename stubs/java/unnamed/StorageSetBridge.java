package unnamed;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.core.errors.VkAppsErrors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in of the VK SDK's STORAGE_SET command, which the tree lacks (written from PermissionBridgeCommands and
 * WebBridgeHandler.storageSet, beside StorageGetBridge): stores the page's "value" under its "key" in the web app's
 * storage (Stats.putValue, for "app_id") and answers {"result": true}; a call without key or app_id is INVALID_PARAMS.
 */
public final class StorageSetBridge extends PermissionRequester {
    @Override
    public void execute(String data) {
        BridgeHost bridge = getBridge();
        try {
            JSONObject json = new JSONObject(data);
            String requestId = bridge != null ? bridge.createRequestId(data) : null;
            Stats storage = ServiceRegistry.getApi().getStats();
            if (getRouter() != null) {
                getRouter().add(storage.putValue(json.getString("key"), json.optString("value"), json.getLong("app_id")).subscribe(
                        stored -> { if (getBridge() != null) getBridge().sendResult(JsApiMethodType.STORAGE_SET, BridgeHost.success(), requestId); },
                        error -> { if (getBridge() != null) getBridge().sendError(JsApiMethodType.STORAGE_SET, error); }));
            }
        } catch (JSONException e) {
            if (bridge != null) {
                bridge.sendError(JsApiMethodType.STORAGE_SET, VkAppsErrors.Client.INVALID_PARAMS);
            }
        }
    }
}
