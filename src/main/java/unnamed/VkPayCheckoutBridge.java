package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.vk.superapp.vkpay.checkout.api.dto.model.VkMerchantInfo;
import com.vk.superapp.vkpay.checkout.api.dto.model.VkTransactionInfo;
import com.vk.superapp.vkpay.checkout.config.VkPayCheckoutConfig;
import com.vk.superapp.vkpay.checkout.config.VkPayCheckoutParams;

import org.json.JSONException;
import org.json.JSONObject;

public final class VkPayCheckoutBridge {

    private final BridgeHostiled bridge;

    public VkPayCheckoutBridge(BridgeHostiled bridge) {
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        this.bridge = bridge;
    }

    /**
     * Validation happens first; when it fails, checkout is not reached.
     */
    public final void onRequest(String jsonStringData) {
        BridgeHostiled bridgeHostiled = this.bridge;
        com.vk.superapp.browser.internal.bridges.s bridgeMessenger = com.vk.superapp.browser.internal.bridges.s.VKPAY_CHECKOUT;
        if (!BridgeEventType.validate(bridgeHostiled, bridgeMessenger, jsonStringData, false, 4, null)) {
            return;
        }
        checkout(jsonStringData, bridgeMessenger);
    }

    /**
     * A malformed JSON string is reported as INVALID_PARAMS. A missing class at runtime is
     * reported as UNKNOWN_ERROR.
     */
    public final void checkout(String json, com.vk.superapp.browser.internal.bridges.s method) {
        Intrinsics.checkNotNullParameter(method, "method");
        BridgeHostiled bridgeHostiled;
        com.vk.superapp.core.errors.s.s_2 errorType;
        try {
            JSONObject checkoutFields = new JSONObject(json);
            // All five keys must be present, though their values are not checked here. If any is
            // absent, MISSING_PARAMS is reported and the method stops.
            if (!hasRequiredParams(checkoutFields)) {
                BridgeErrorReporter.INSTANCE.reportError(this.bridge, method, com.vk.superapp.core.errors.s.s_2.MISSING_PARAMS, null, null, null, 28, null);
                return;
            }
            VkPayCheckoutParams parseParams = new VkPayCheckoutParams(checkoutFields);
            Context context = this.bridge.getContext();
            Activity activity = null;
            if (context != null) {
                activity = ContextExtKt.findActivity(context);
            }
            FragmentActivity activity2 = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
            // Returns with no report when the context does not resolve to a FragmentActivity.
            if (activity2 == null) {
                return;
            }
            new VkTransactionInfo(parseParams.getAmount(), parseParams.getOrderId(), VkTransactionInfo.Currency.valueOf(parseParams.getCurrency()));
            new VkMerchantInfo(parseParams.getMerchantId(), parseParams.getMerchantSignature(), parseParams.getMerchantUserId(), null, 8, null);
            parseEnvironment(parseParams.getEnvironmentName(), method);
            throw null;
        } catch (JSONException e) {
            bridgeHostiled = this.bridge;
            errorType = com.vk.superapp.core.errors.s.s_2.INVALID_PARAMS;
        } catch (NoClassDefFoundError e2) {
            bridgeHostiled = this.bridge;
            errorType = com.vk.superapp.core.errors.s.s_2.UNKNOWN_ERROR;
        }
        BridgeErrorReporter.INSTANCE.reportError(bridgeHostiled, method, errorType, null, null, null, 28, null);
    }

    /**
     * Checks only that the keys are present; a key holding a JSON null still counts.
     */
    private final boolean hasRequiredParams(JSONObject json) {
        return json.has("merchant_id") && json.has("merchant_signature") && json.has("order_id") && json.has("amount") && json.has("currency");
    }

    private final VkPayCheckoutConfig.Environment parseEnvironment(String environmentString, com.vk.superapp.browser.internal.bridges.s method) {
        throw null;
    }
}
