/*
 * Singleton helper for an app-based OAuth code flow. generateState creates a random state and
 * stores it in a static field. handleResult later checks the returned state against it before
 * passing the authorization code to a JsonResponseListener. Outcomes other than success reach
 * onError, either as the returned error text or as JSON with an activity_result number.
 * generateState must therefore run before the request whose result is handled.
 */
package unnamed;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class OkAuthHelper {
    public static final OkAuthHelper instance = new OkAuthHelper();
    /**
     * Shared by every caller. Each generateState call replaces it, so only the latest request's
     * state can match.
     */
    private static String state;

    private OkAuthHelper() {
    }

    /**
     * A JSONException is swallowed, so onError is still called with whatever the object holds.
     */
    private final void sendResult(int result, JsonResponseListener jsonResponseListener) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("activity_result", result);
        } catch (JSONException unused) {
        }
        jsonResponseListener.onError(jSONObject.toString());
    }

    public final String getRedirectUrl() {
        return "okauth://auth";
    }

    public final boolean handleResult(int requestCode, int resultCode, Intent data, JsonResponseListener listener) throws JSONException {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Other request codes return false without calling the listener. Every path below returns
        // true.
        if (!Settings2.instance.getRequestCodes().isAuthRequestCode(requestCode)) {
            return false;
        }
        if (data == null) {
            sendResult(resultCode, listener);
        } else {
            String stringExtra = data.getStringExtra("code");
            String stringExtra2 = data.getStringExtra("state");
            // Example: resultCode 3 sends activity_result -1. resultCode 2 skips the state check
            // and reports the error extra. Any other code with a matching state and a non-null
            // code calls onResponse with {"code": ...}, and otherwise calls onError. A state
            // mismatch sends activity_result 0.
            if (resultCode == 3) {
                sendResult(-1, listener);
            } else if (resultCode == 2 || Intrinsics.areEqual(state, stringExtra2)) {
                if (resultCode != 2 && stringExtra != null) {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("code", stringExtra);
                    listener.onResponse(jSONObject);
                } else {
                    listener.onError(data.getStringExtra("error"));
                }
            } else {
                sendResult(0, listener);
            }
        }
        return true;
    }

    public final String getAppId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(AppResourceIds.labelRes);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026.vk_odnoklassniki_app_id)");
        return string;
    }

    public final String generateState() {
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "randomUUID().toString()");
        // Removing the four hyphens leaves 32 hex characters.
        String text$default = StringsKt.replace(string, "-", "", false);
        state = text$default;
        return text$default;
    }
}
