package unnamed;

import android.content.Context;
import android.util.Base64;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class BridgeEventHandler {

    private final BridgeHost bridge;

    public BridgeEventHandler(final BridgeHost bridge) {
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        this.bridge = bridge;
    }

    /**
     * Returns with no response when the method is disabled or validation fails. Null data is
     * answered with a missing-params error.
     */
    public final void performEvent(final String data) {
        if (bridge.isDisabled(com.vk.superapp.browser.internal.bridges.s.VOICE_ASSISTANT_PERFORM_EVENT)) {
            return;
        }
        if (!BridgeResponder.validate(bridge, com.vk.superapp.browser.internal.bridges.s.VOICE_ASSISTANT_PERFORM_EVENT, data, false, 4, null)) {
            return;
        }
        if (data != null) {
            try {
                final JSONObject jsonData = new JSONObject(data);
                // A missing event_name throws JSONException, which is reported through sendError.
                final String eventName = jsonData.getString("event_name");

                String eventData = null;
                String eventDataEncoded = JsonUtilsKt.optStringOrNull(jsonData, "event_data");

                if (eventDataEncoded != null) {
                    // event_data arrives Base64-encoded and is decoded to text before it goes into
                    // the link. Decoding errors are not JSONException and propagate to the caller.
                    byte[] decodedData = Base64.decode(eventDataEncoded, Base64.DEFAULT);
                    Intrinsics.checkNotNullExpressionValue(decodedData, "decode(it, Base64.DEFAULT)");
                    eventData = new String(decodedData, TextCharsets.DEFAULT);
                }

                // The event_data parameter is left out when the field is absent.
                String url = "vk.me/marusia?event_name=" + eventName + (eventData != null ? "&event_data=" + eventData : "") + "}";

                Unit complete = null;
                Context context = bridge.getContext();
                if (context != null) {
                    ServiceRegistry.getLinksBridge().openLink(context, url);
                    // Tracking failures are swallowed so they never block the success response
                    // below.
                    try {
                        BrowserView.StoryPresenter storyPresenter = bridge.getStoryPresenter();
                        if (storyPresenter != null) {
                            Tracker tracker = storyPresenter.getTracker();
                            if (tracker != null) {
                                tracker.track(com.vk.superapp.browser.internal.bridges.s.VOICE_ASSISTANT_PERFORM_EVENT.getFullName(), null);
                                Unit tracked = Unit.INSTANCE;
                            }
                        }
                    } catch (Throwable ignored) { }
                    AuthDialogs.INSTANCE.showDialog(bridge, com.vk.superapp.browser.internal.bridges.s.VOICE_ASSISTANT_PERFORM_EVENT, BridgeResponder.response.getSuccess(), null, 4, null);
                    complete = Unit.INSTANCE;
                }
                // Reached only when there is no context; no link is opened, and a plain result is
                // sent instead.
                if (complete == null) {
                    bridge.sendResult(com.vk.superapp.browser.internal.bridges.s.VOICE_ASSISTANT_PERFORM_EVENT);
                }
            } catch (JSONException e) {
                bridge.sendError(com.vk.superapp.browser.internal.bridges.s.VOICE_ASSISTANT_PERFORM_EVENT, e);
            }
        } else {
            AuthDialogs.INSTANCE.showError(bridge, com.vk.superapp.browser.internal.bridges.s.VOICE_ASSISTANT_PERFORM_EVENT, com.vk.superapp.core.errors.s.s_2.MISSING_PARAMS, null, null, null, 28, null);
        }
    }
}
