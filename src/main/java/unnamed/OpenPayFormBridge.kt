/*
 * Validates an openPayForm request from the web client. On the main thread, it rejects the request
 * when the presenter's app has payments delegated. Otherwise it parses the JSON and hands app_id,
 * action and presenter-prepared params to the UI router's reportEvent. Malformed JSON and missing
 * keys are reported back through the bridge host as errors.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

/**
 * Handle openPayForm method from client
 */
class OpenPayFormBridge(
    private val jsVkBrowserCoreBridge: BridgeHost,
    private val vkpayCheckoutDelegate: VkPayCheckoutBridge,
) {

    /**
     * Handle openPayForm method from client.
     */
    fun openPayForm(data: String?) {
        // Returns without further work when the host's request check fails.
        if (!BridgeHost.checkRequest(
                jsVkBrowserCoreBridge,
                JsApiMethodType.OPEN_PAY_FORM,
                data
            )
        ) return
        MainThreadRunner2.runOnMainThread(Handler(Looper.getMainLooper())) {
            val isPaymentsDelegated = jsVkBrowserCoreBridge.storyPresenter?.app?.isPaymentsDelegated
            // A null flag (no presenter or no app) counts as not delegated, so the pay form still
            // proceeds.
            if (isPaymentsDelegated == null || isPaymentsDelegated == false) {
                handleOpenPayParams(this, data)
            } else {
                jsVkBrowserCoreBridge.sendError(JsApiMethodType.OPEN_PAY_FORM, VkAppsErrors.Client.ACCESS_DENIED)
            }
        }
    }

    private fun handleOpenPayParams(bridge: OpenPayFormBridge, data: String?) {
        try {
            val obj = JSONObject(data)
            if (
                obj.has("app_id") &&
                obj.has("action") &&
                obj.has("params")
            ) {
                val presenter = jsVkBrowserCoreBridge.storyPresenter
                // With no presenter the request is dropped silently: no event is reported and no
                // error is sent.
                if (presenter != null) {
                    val appId = obj.optString("app_id")
                    val action = obj.optString("action")
                    val params = presenter.preparePayParams(obj)
                    val router = ServiceRegistry.getUiRouter()
                    router.reportEvent(appId, action, params)
                }
            } else {
                bridge.jsVkBrowserCoreBridge.sendError(JsApiMethodType.OPEN_PAY_FORM, VkAppsErrors.Client.MISSING_PARAMS)
            }
        } catch (e: JSONException) {
            // Text that cannot be parsed as a JSON object lands here and is reported as invalid
            // params.
            bridge.jsVkBrowserCoreBridge.sendError(JsApiMethodType.OPEN_PAY_FORM, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }
}
