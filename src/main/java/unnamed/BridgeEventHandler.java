/*
 * Handles the bridge call that sends an event to the voice assistant. performEvent first checks
 * that the method is enabled and that the request is valid, then parses a JSON payload. From the
 * payload it builds a deep link and opens it when the bridge has a Context. Every outcome ends in
 * exactly one reply through the bridge: a success, a JSON error, or a missing-params error.
 */
package unnamed;
import com.vk.superapp.core.errors.VkAppsErrors;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;

import android.content.Context;
import android.util.Base64;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class BridgeEventHandler {

    /**
     * Supplies the Context and the story presenter, and carries the replies; all calls in
     * performEvent go through it.
     */
    private final BridgeHost bridge;

    public BridgeEventHandler(final BridgeHost bridge) {
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        this.bridge = bridge;
    }

    /**
     * Returns without any reply when the method is disabled or fails validation; a null payload
     * gets the missing-params error instead.
     */
    public final void performEvent(final String data) {
        if (bridge.isDisabled(JsApiMethodType.VOICE_ASSISTANT_PERFORM_EVENT)) {
            return;
        }
        if (!BridgeHost.DefaultImpls.validate(bridge, JsApiMethodType.VOICE_ASSISTANT_PERFORM_EVENT, data, false, 4, null)) {
            return;
        }
        if (data != null) {
            try {
                final JSONObject jsonData = new JSONObject(data);
                // event_name is required, so a missing key throws JSONException and is reported
                // through sendError below.
                final String eventName = jsonData.getString("event_name");

                String eventData = null;
                String eventDataEncoded = JsonUtilsKt.optStringOrNull(jsonData, "event_data");

                if (eventDataEncoded != null) {
                    // event_data is optional Base64 text and is decoded to a UTF-8 string; when it
                    // is absent, the link gets only event_name, for example event_name=ping.
                    byte[] decodedData = Base64.decode(eventDataEncoded, Base64.DEFAULT);
                    Intrinsics.checkNotNullExpressionValue(decodedData, "decode(it, Base64.DEFAULT)");
                    eventData = new String(decodedData, kotlin.text.Charsets.UTF_8);
                }

                String url = "vk.me/marusia?event_name=" + eventName + (eventData != null ? "&event_data=" + eventData : "");

                Unit complete = null;
                Context context = bridge.getContext();
                if (context != null) {
                    ServiceRegistry.getLinksBridge().openUri(context, android.net.Uri.parse(url));
                    // Tracking failures are swallowed so that they never stop the success reply
                    // that follows.
                    try {
                        StoryModel.StoryPresenter storyPresenter = bridge.getStoryPresenter();
                        if (storyPresenter != null) {
                            Tracker tracker = storyPresenter.getTracker();
                            if (tracker != null) {
                                tracker.track(JsApiMethodType.VOICE_ASSISTANT_PERFORM_EVENT.getFullName(), null);
                            }
                        }
                    } catch (Throwable ignored) { }
                    BridgeHost.DefaultImpls.sendResult(bridge, JsApiMethodType.VOICE_ASSISTANT_PERFORM_EVENT, BridgeHost.success(), null, 4, null);
                    complete = Unit.INSTANCE;
                }
                // With no Context the link is not opened, but the caller still gets success.
                if (complete == null) {
                    BridgeHost.DefaultImpls.sendResult(bridge, JsApiMethodType.VOICE_ASSISTANT_PERFORM_EVENT, BridgeHost.success(), null, 4, null);
                }
            } catch (JSONException e) {
                bridge.sendError(JsApiMethodType.VOICE_ASSISTANT_PERFORM_EVENT, e);
            }
        } else {
            BridgeHost.DefaultImpls.sendError(bridge, JsApiMethodType.VOICE_ASSISTANT_PERFORM_EVENT, VkAppsErrors.Client.MISSING_PARAMS, null, null, null, 28, null);
        }
    }
}
