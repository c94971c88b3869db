/*
 * Reads a color string from a JSON field and parses it, returning the default when the field is
 * missing, empty or unparseable.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonColorParser {
    public static int parseColorOr(JSONObject json, String key, int defaultColor) {
        int result = defaultColor;
        String color = json.optString(key);
        if (!TextUtils.isEmpty(color)) {
            // Parse errors are logged and swallowed, so the caller always gets a color value.
            try {
                result = Color.parseColor(color);
            } catch (Throwable e) {
                Logger5.error("error parsing color " + color);
            }
        }
        return result;
    }
}
