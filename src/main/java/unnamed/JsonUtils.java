package unnamed;

import org.json.JSONObject;

/** Reads optional JSON fields as null when they are absent or JSON null. */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static String getStringOrNull(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }

    public static Integer optInteger(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? Integer.valueOf(json.optInt(key)) : null;
    }
}
