/*
 * Handles a checkout request that arrives as JSON through a bridge host. onRequest lets
 * BridgeHost.checkRequest screen the request before checkout runs. checkout parses the JSON and
 * sends MISSING_PARAMS when any of the five required keys is absent. It builds the checkout
 * parameters, then looks for a FragmentActivity behind the bridge context before building the
 * transaction and merchant info. Malformed JSON is reported as INVALID_PARAMS and a
 * NoClassDefFoundError as UNKNOWN_ERROR.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.vk.superapp.vkpay.checkout.api.dto.model.VkMerchantInfo;
import com.vk.superapp.vkpay.checkout.api.dto.model.VkTransactionInfo;
import com.vk.superapp.vkpay.checkout.config.VkPayCheckoutConfig;
import com.vk.superapp.vkpay.checkout.config.VkPayCheckoutParams;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.core.errors.VkAppsErrors;

import org.json.JSONException;
import org.json.JSONObject;

public final class VkPayCheckoutBridge {

    private final BridgeHost bridge;

    public VkPayCheckoutBridge(BridgeHost bridge) {
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        this.bridge = bridge;
    }

    public final void onRequest(String jsonStringData) {
        BridgeHost bridgeHostiled = this.bridge;
        JsApiMethodType bridgeMessenger = JsApiMethodType.VKPAY_CHECKOUT;
        // A request rejected here returns quietly; this method sends no error itself.
        if (!BridgeHost.checkRequest(bridgeHostiled, bridgeMessenger, jsonStringData)) {
            return;
        }
        checkout(jsonStringData, bridgeMessenger);
    }

    public final void checkout(String json, JsApiMethodType method) {
        Intrinsics.checkNotNullParameter(method, "method");
        BridgeHost bridgeHostiled;
        VkAppsErrors.Client errorType;
        try {
            JSONObject checkoutFields = new JSONObject(json);
            if (!hasRequiredParams(checkoutFields)) {
                BridgeHost.DefaultImpls.sendError(this.bridge, method, VkAppsErrors.Client.MISSING_PARAMS, null, null, null, 28, null);
                return;
            }
            VkPayCheckoutParams parseParams = new VkPayCheckoutParams(checkoutFields);
            Context context = this.bridge.getContext();
            Activity activity = null;
            // With no context, or when the context's activity is not a FragmentActivity, checkout
            // returns without sending any error.
            if (context != null) {
                activity = ContextExtKt.findActivity(context);
            }
            FragmentActivity activity2 = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
            if (activity2 == null) {
                return;
            }
            // Currency.valueOf throws IllegalArgumentException for a currency string that names no
            // enum constant. That exception is not one of the caught types, so it reaches the
            // caller.
            new VkTransactionInfo(parseParams.getAmount(), parseParams.getOrderId(), VkTransactionInfo.Currency.valueOf(parseParams.getCurrency()));
            new VkMerchantInfo(parseParams.getMerchantId(), parseParams.getMerchantSignature(), parseParams.getMerchantUserId(), null, 8, null);
            parseEnvironment(parseParams.getEnvironmentName(), method);
            throw null;
        } catch (JSONException e) {
            bridgeHostiled = this.bridge;
            errorType = VkAppsErrors.Client.INVALID_PARAMS;
        } catch (NoClassDefFoundError e2) {
            bridgeHostiled = this.bridge;
            errorType = VkAppsErrors.Client.UNKNOWN_ERROR;
        }
        BridgeHost.DefaultImpls.sendError(bridgeHostiled, method, errorType, null, null, null, 28, null);
    }

    private final boolean hasRequiredParams(JSONObject json) {
        // Only the presence of each key is checked, so a key mapped to JSON null or to a value of
        // the wrong type still passes.
        return json.has("merchant_id") && json.has("merchant_signature") && json.has("order_id") && json.has("amount") && json.has("currency");
    }

    private final VkPayCheckoutConfig.Environment parseEnvironment(String environmentString, JsApiMethodType method) {
        throw null;
    }
}
