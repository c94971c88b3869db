/*
 * Answers a single bridge request: once the host accepts it, it reads a session-state stream off
 * the main thread and replies to the web app with that boolean as a JSON "result", or replies
 * unavailable or with the error.
 */
package unnamed;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;

import static com.vk.superapp.browser.internal.bridges.JsApiMethodType.IS_NATIVE_PAYMENT_ENABLED;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * Answers the web app's request whether native payment is available.
 */
public final class NativePaymentBridge {

    private final BridgeHost bridge;

    public NativePaymentBridge(BridgeHost bridge) {
        this.bridge = bridge;
    }

    public final void requestGooglePayAvailability(String eventId) {
        boolean isValid = BridgeHost.checkRequest(bridge, IS_NATIVE_PAYMENT_ENABLED, eventId);
        if (!isValid) return;

        Context context = bridge.getContext();
        // A missing context ends the request with an unavailable reply rather than leaving it
        // unanswered.
        if (context == null) {
            bridge.sendUnavailable(IS_NATIVE_PAYMENT_ENABLED);
            return;
        }

        ServiceLocator.get().init(context, true);
        // Subscribing on the IO scheduler and observing on the main thread makes both the result
        // callback and the error callback run on the main thread.
        ServiceLocator.get().getSessionState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                isGooglePayAvailable -> {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("result", isGooglePayAvailable.booleanValue());

                    BridgeHost.DefaultImpls.sendResult(bridge, IS_NATIVE_PAYMENT_ENABLED, jsonObject, null, 4, null);
                },
                error -> bridge.sendError(IS_NATIVE_PAYMENT_ENABLED, error)
            );
    }
}
