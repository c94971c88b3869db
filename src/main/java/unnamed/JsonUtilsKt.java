/*
 * Helpers over org.json objects and arrays that return null or a caller's default for absent keys.
 * optStringOrNull tests isNull, so an explicit JSON null also gives null. The other helpers test
 * has, so a key holding JSON null or a value of the wrong type makes the typed getter throw
 * JSONException. The array converters and optString rethrow checked exceptions unchecked through
 * sneakyThrow.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtilsKt {
    public static final String optStringOrNull(JSONObject json, String key) {
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(key, "name");
        if (json.isNull(key)) {
            return null;
        }
        // optString turns non-string values into text; for example, 5 becomes "5".
        return json.optString(key);
    }

    public static final Integer optIntegerOrNull(JSONObject json, String key) throws JSONException {
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(key, "name");
        if (json.has(key)) {
            // getInt coerces numbers and numeric strings; for example, 3.9 yields 3. A non-numeric
            // value throws.
            return Integer.valueOf(json.getInt(key));
        }
        return null;
    }

    public static final int optInt(JSONObject json, String key, int defaultValue) throws JSONException {
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(key, "name");
        return json.has(key) ? json.getInt(key) : defaultValue;
    }

    public static final Long optLongOrNull(JSONObject json, String key) throws JSONException {
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(key, "name");
        if (json.has(key)) {
            return Long.valueOf(json.getLong(key));
        }
        return null;
    }

    public static final Float optFloatOrNull(JSONObject json, String key) throws JSONException {
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(key, "name");
        if (json.has(key)) {
            // The double is narrowed to float, so precision beyond float range or digits is lost.
            return Float.valueOf((float) json.getDouble(key));
        }
        return null;
    }

    public static final Boolean optBooleanOrNull(JSONObject json, String key) throws JSONException {
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(key, "name");
        if (json.has(key)) {
            return Boolean.valueOf(json.getBoolean(key));
        }
        return null;
    }

    public static final boolean optBoolean(JSONObject json, String key, boolean defaultValue) throws JSONException {
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(key, "name");
        return json.has(key) ? json.getBoolean(key) : defaultValue;
    }

    public static final List<Integer> toIntList(JSONArray jSONArray) {
        try {
            Intrinsics.checkNotNullParameter(jSONArray, "<this>");
            // The list is sized to the array length up front.
            ArrayList res = new ArrayList(jSONArray.length());
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                // A non-numeric element makes getInt throw JSONException, which the catch rethrows
                // unchecked.
                res.add(Integer.valueOf(jSONArray.getInt(i)));
            }
            return res;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static final List<String> toStringList(JSONArray jSONArray) {
        try {
            Intrinsics.checkNotNullParameter(jSONArray, "<this>");
            ArrayList res = new ArrayList(jSONArray.length());
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                res.add(jSONArray.getString(i));
            }
            return res;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static final String optString(JSONObject jSONObject, String key) {
        try {
            Intrinsics.checkNotNullParameter(jSONObject, "<this>");
            Intrinsics.checkNotNullParameter(key, "name");
            if (jSONObject.has(key)) {
                return jSONObject.getString(key);
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns the cast into a no-op, so the original throwable is thrown
        // unchanged even though no checked exception is declared. The RuntimeException return type
        // only lets callers write "throw sneakyThrow(t)"; the method never returns.
        throw (T) thrown;
    }
}
