/*
 * Handles the custom-message bridge call from a web app. It validates the raw JSON, reads the
 * action name and the optional payload, and dispatches them through ActionRegistry on the main
 * thread. A non-null dispatch result is sent back as the call's result, and a null one is reported
 * as an unsupported-platform client error.
 */
package unnamed;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.core.errors.VkAppsErrors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public class CustomMessageHandler {
    private final BridgeHost bridge;

    public CustomMessageHandler(BridgeHost bridge) {
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        this.bridge = bridge;
    }

    protected BridgeHost getBridge() {
        return bridge;
    }

    public final void handleMessage(String rawJson) {
        // Returns without parsing when validation fails.
        if (!BridgeHost.DefaultImpls.validate(getBridge(), JsApiMethodType.CUSTOM_MESSAGE, rawJson, false, 4, null)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(rawJson);
            // getString throws when action is missing, and the catch below reports it. A missing
            // payload is just null.
            final String action = json.getString("action");
            final JSONObject payload = json.optJSONObject("payload");
            MainThreadRunner2.runOnMainThread$default(null, new Function0() {
                @Override
                public final Object invoke() {
                    Intrinsics.checkNotNullExpressionValue(action, "action");
                    // Runs on the main thread, so the dispatched action handler runs there too.
                    JSONObject result = ActionRegistry.INSTANCE.dispatch(action, payload);
                    if (result == null) {
                        BridgeHost.DefaultImpls.sendError(getBridge(), JsApiMethodType.CUSTOM_MESSAGE,
                                VkAppsErrors.Client.UNSUPPORTED_PLATFORM, null, null, null, 28, null);
                    } else {
                        BridgeHost.DefaultImpls.sendResult(getBridge(), JsApiMethodType.CUSTOM_MESSAGE, result, null, 4, null);
                    }
                    return Unit.INSTANCE;
                }
            }, 1, null);
        } catch (Exception e) {
            // Reports JSON parsing and field errors as an error for the custom-message method.
            getBridge().sendError(JsApiMethodType.CUSTOM_MESSAGE, e);
        }
    }
}
