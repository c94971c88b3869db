/*
 * Singleton that converts ToggleRegistry.Toggle to and from JSON objects carrying an "enabled"
 * flag and an optional "value" string.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ToggleJson
{
    public static final ToggleJson INSTANCE;
    
    static {
        INSTANCE = new ToggleJson();
    }
    
    private ToggleJson() {
    }
    
    public final JSONObject toJson(final ToggleRegistry.Toggle toggle) throws JSONException {
        Intrinsics.checkNotNullParameter(toggle, "toggle");
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("enabled", toggle.isEnabled());
        final String value = toggle.getValue();
        // value is written only when non-null, so fromJson on this output yields null again.
        if (value != null) {
            jsonObject.put("value", value);
        }
        return jsonObject;
    }
    
    public final boolean isValidJson(final String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        try {
            // Valid means the text parses as a JSON object; an array, malformed text or any other
            // throwable returns false.
            new JSONObject(json);
            return true;
        }
        catch (Throwable t) {
            return false;
        }
    }
    
    public final ToggleRegistry.Toggle fromJson(final String key, final String json) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(json, "json");
        try {
            final JSONObject jsonObject = new JSONObject(json);
            // A missing "enabled" defaults to true. A missing, empty or blank "value" becomes
            // null; for example, {"value":"  "} yields value null.
            final boolean optBoolean = jsonObject.optBoolean("enabled", true);
            final String optString = jsonObject.optString("value", "");
            String value;
            if (optString != null && !kotlin.text.StringsKt.isBlank(optString)) {
                value = optString;
            }
            else {
                value = null;
            }
            return new ToggleRegistry.Toggle(key, optBoolean, value);
        }
        catch (Throwable t) {
            // Any parse failure logs the key and raw text, then returns a toggle with enabled
            // false and a null value.
            ErrorLogger.logError("can't convert toggle: " + key + ", " + json);
            return new ToggleRegistry.Toggle(key, false, null, 6, null);
        }
    }
}
