/*
 * Handles a storage key listing request: it parses app_id, offset and count from the JSON
 * argument, fetches the keys through the stats API, and answers the bridge under STORAGE_GET_KEYS
 * with either the keys or an error.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.core.errors.VkAppsErrors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StorageGetKeysBridge extends PermissionRequester {
    /**
     * Wraps the key array as a "keys" field and sends it with the request id taken before the
     * call; with no bridge the result is dropped.
     */
    private static final void onKeysLoaded(StorageGetKeysBridge this$0, String str, JSONArray jSONArray) throws JSONException {

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("keys", jSONArray);
        BridgeHost bridge = this$0.getBridge();
        if (bridge != null) {
            bridge.sendResult(JsApiMethodType.STORAGE_GET_KEYS, jSONObject, str);
        }
    }

    /**
     * Any failure of the request is reported as UNKNOWN_ERROR, and the throwable itself is not
     * forwarded.
     */
    private static final void onKeysError(StorageGetKeysBridge this$0, Throwable error) {

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BridgeHost bridge = this$0.getBridge();
        if (bridge != null) {
            BridgeHost.DefaultImpls.sendError(bridge, JsApiMethodType.STORAGE_GET_KEYS, VkAppsErrors.Client.UNKNOWN_ERROR, null, null, null, 28, null);
        }
    }

    @Override
    public void execute(String str) {

        try {
            JSONObject jSONObject = new JSONObject(str);
            long j = jSONObject.getLong("app_id");
            // app_id is required, so its absence throws JSONException and leads to INVALID_PARAMS;
            // offset and count default to 0 when missing.
            int optInt = jSONObject.optInt("offset", 0);
            int optInt2 = jSONObject.optInt("count", 0);
            BridgeHost bridge = getBridge();
            String str2 = bridge != null ? bridge.createRequestId(str) : null;
            io.reactivex.disposables.CompositeDisposable router = getRouter();
            // With no router the request is never made and no reply is sent.
            if (router != null) {
                router.add(ServiceRegistry.getApi().getStats().getStorageKeys(j, optInt, optInt2).subscribe(jSONArray -> onKeysLoaded(this, str2, jSONArray), error -> onKeysError(this, error)));
            }
        } catch (JSONException unused) {
            BridgeHost bridge2 = getBridge();
            if (bridge2 != null) {
                BridgeHost.DefaultImpls.sendError(bridge2, JsApiMethodType.STORAGE_GET_KEYS, VkAppsErrors.Client.INVALID_PARAMS, null, null, null, 28, null);

            }
        }
    }
}
