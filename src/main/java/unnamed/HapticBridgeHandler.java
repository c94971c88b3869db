/*
 * Serves haptic feedback calls from a web bridge. Each public method turns a request into a
 * vibration pattern and answers the bridge with a result or an error tagged with that method's
 * type. Impact and notification requests read one JSON string field and map it through a resolver,
 * while selection changes use a fixed pattern. All three end in performVibration, which checks the
 * context and device support before replying.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.core.errors.VkAppsErrors;

import org.json.JSONException;
import org.json.JSONObject;

public final class HapticBridgeHandler {
    private final BridgeHost bridge;
    private final VibrationUtils vibrator;

    public HapticBridgeHandler(BridgeHost bridge) {
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        this.bridge = bridge;
        this.vibrator = new VibrationUtils();
    }

    public final void impactOccurred(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        vibrateFromJsonField(JsApiMethodType.TAPTIC_IMPACT_OCCURRED, data, "style", new HapticStyleResolver(this));
    }

    public final void notificationOccurred(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        vibrateFromJsonField(JsApiMethodType.TAPTIC_NOTIFICATION_OCCURRED, data, "type", new NotificationTypeResolver(this));
    }

    public final void selectionChanged(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The request data is not read for selection changes.
        performVibration(JsApiMethodType.TAPTIC_SELECTION_CHANGED, VibrationUtils.VibrationPattern.Selection);
    }

    private final void vibrateFromJsonField(JsApiMethodType action, String data, String jsonFieldName, Function1<? super String, ? extends VibrationUtils.VibrationPattern> resolvePattern) {
        String fieldValue;
        try {
            // Malformed JSON and a missing field both throw JSONException and end as a null value.
            fieldValue = new JSONObject(data).getString(jsonFieldName);
        } catch (JSONException error) {
            fieldValue = null;
        }
        // An unknown name also maps to null. So {"style":"heavy"} gives Heavy, while
        // {"style":"soft"} or {} gets an INVALID_PARAMS reply.
        VibrationUtils.VibrationPattern vibrationPattern = fieldValue != null ? resolvePattern.invoke(fieldValue) : null;
        if (vibrationPattern != null) {
            performVibration(action, vibrationPattern);
        } else {
            BridgeHost.DefaultImpls.sendError(this.bridge, action, VkAppsErrors.Client.INVALID_PARAMS, null, null, null, 28, null);
        }
    }

    private final void performVibration(JsApiMethodType event, VibrationUtils.VibrationPattern pattern) {
        Context context = this.bridge.getContext();
        // Without a context the bridge gets UNKNOWN_ERROR. Success is sent only when the vibrator
        // reports the pattern as supported; otherwise the reply is UNSUPPORTED_PLATFORM.
        if (context == null) {
            BridgeHost.DefaultImpls.sendError(this.bridge, event, VkAppsErrors.Client.UNKNOWN_ERROR, null, null, null, 28, null);
        } else if (this.vibrator.isSupported(context, pattern)) {
            BridgeHost.DefaultImpls.sendResult(this.bridge, event, BridgeHost.success(), null, 4, null);
        } else {
            BridgeHost.DefaultImpls.sendError(this.bridge, event, VkAppsErrors.Client.UNSUPPORTED_PLATFORM, null, null, null, 28, null);
        }
    }

    public static final VibrationUtils.VibrationPattern vibrationPatternByNotificationType(HapticBridgeHandler handler, String type) {
        // Switching on the hash and then comparing with equals gives an exact match, so a
        // different string with the same hash still returns null.
        switch (type.hashCode()) {
            case -1867169789:
                if (type.equals("success")) {
                    return VibrationUtils.VibrationPattern.Success;
                }
                return null;
            case 96784904:
                if (type.equals("error")) {
                    return VibrationUtils.VibrationPattern.Error;
                }
                return null;
            case 1124446108:
                if (type.equals("warning")) {
                    return VibrationUtils.VibrationPattern.Warning;
                }
                return null;
            default:
                return null;
        }
    }

    public static final VibrationUtils.VibrationPattern vibrationPatternByHapticStyle(HapticBridgeHandler handler, String style) {
        // The same hash-then-equals matching applies to the light, medium and heavy styles; any
        // other string, including a different letter case, gives null.
        switch (style.hashCode()) {
            case -1078030475:
                if (style.equals("medium")) {
                    return VibrationUtils.VibrationPattern.Medium;
                }
                return null;
            case 99152071:
                if (style.equals("heavy")) {
                    return VibrationUtils.VibrationPattern.Heavy;
                }
                return null;
            case 102970646:
                if (style.equals("light")) {
                    return VibrationUtils.VibrationPattern.Light;
                }
                return null;
            default:
                return null;
        }
    }
}
