/*
 * Static helpers over Uri and JSONObject: one recognizes the current environment's blank page, and
 * the rest null-check their receiver and hand JSON error checks to ApiErrorParser.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewUtils {
    public static final boolean isBlankPage(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        // Both comparisons are null-aware. The Uri counts as blank only when its host matches the
        // current environment's host and its path is exactly /blank.html, so /blank.html?x=1
        // matches but /a/blank.html does not.
        return Intrinsics.areEqual(SuperappEnvironment.current.getHost(), uri.getHost()) && Intrinsics.areEqual("/blank.html", uri.getPath());
    }

    public static final ApiError parseResult(JSONObject jSONObject, String method, int[] nonFatalCodes) throws JSONException {
        Intrinsics.checkNotNullParameter(jSONObject, "<this>");
        Intrinsics.checkNotNullParameter(method, "method");
        return ApiErrorParser.INSTANCE.parseResult(jSONObject, method, nonFatalCodes);
    }

    public static final ApiError parseError(JSONObject jSONObject, String errorKey, String method) {
        Intrinsics.checkNotNullParameter(jSONObject, "<this>");
        ApiErrorParser apiErrorParser = ApiErrorParser.INSTANCE;
        // A nested error object is parsed when present; otherwise the whole object is treated as
        // the error.
        JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("error");
        if (jSONObjectOptJSONObject == null) {
            jSONObjectOptJSONObject = jSONObject;
        }
        return apiErrorParser.parseError(jSONObjectOptJSONObject, errorKey, method);
    }

    public static ApiError parseErrorOrDefault$default(JSONObject jSONObject, String errorKey, String method, int i, Object obj) {
        // Bit 1 of i clears errorKey and bit 2 clears method, so i = 3 parses with both set to
        // null.
        if ((i & 1) != 0) {
            errorKey = null;
        }
        if ((i & 2) != 0) {
            method = null;
        }
        return parseError(jSONObject, errorKey, method);
    }

    public static final boolean hasError(JSONObject jSONObject) {
        Intrinsics.checkNotNullParameter(jSONObject, "<this>");
        return ApiErrorParser.INSTANCE.hasError(jSONObject);
    }

    public static final boolean hasErrorCode(JSONObject jSONObject, int[] nonFatalCodes) throws JSONException {
        Intrinsics.checkNotNullParameter(jSONObject, "<this>");
        return ApiErrorParser.INSTANCE.hasErrorCode(jSONObject, nonFatalCodes);
    }
}
