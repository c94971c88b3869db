/*
 * Handles a storage-get request from a web-app bridge. It parses the JSON for keys and app_id and
 * fetches those keys through the stats API. It then replies on STORAGE_GET with the returned
 * values under "keys", tagged with a request id built from the raw data.
 */
package unnamed
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.browser.internal.bridges.JsApiMethodType

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class StorageGetBridge : PermissionRequester() {

    override fun execute(data: String) {
        val json: JSONObject
        // Only parsing errors thrown here become INVALID_PARAMS; fetch failures arrive later
        // through the subscribe error handler as UNKNOWN_ERROR.
        try {
            json = JSONObject(data)

            val keys: JSONArray = json.getJSONArray("keys")
            val appId: Long = json.getLong("app_id")

            // callbackId is null when bridge is null, and in that case no reply is sent at all.
            val callbackId: String? = bridge?.createRequestId(data)

            val keysArray: MutableList<String> = mutableListOf()

            for (i in 0 until keys.length()) {
                keysArray.add(keys.getString(i))
            }

            router?.add(ServiceRegistry
                .getApi()
                .stats.fetchStorage(keysArray.toTypedArray(), appId)
                .subscribe({ array: JSONArray ->
                    val storageBridge = JSONObject()
                    storageBridge.put("keys", array)
                    bridge?.sendResult(JsApiMethodType.STORAGE_GET, storageBridge, callbackId)
                }) {
                    bridge?.sendError(JsApiMethodType.STORAGE_GET,
                        VkAppsErrors.Client.UNKNOWN_ERROR
                    )
                })
        } catch (ex: JSONException) {
            bridge?.sendError(JsApiMethodType.STORAGE_GET,
                VkAppsErrors.Client.INVALID_PARAMS
            )
        }
    }

}
