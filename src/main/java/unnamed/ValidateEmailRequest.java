/*
 * Calls auth.validateEmail with the given sid, with language support as requested and marked
 * internal, and returns the sid from the response.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class ValidateEmailRequest extends ConfiguredTestBase<String> {
    public ValidateEmailRequest(@NotNull String sid, boolean supportLanguages) {
        super("auth.validateEmail");
        Intrinsics.checkNotNullParameter(sid, "sid");
        addParam("sid", sid);
        setSupportLanguages(supportLanguages);
        setInternal();
    }

    @Override
    @NotNull
    public String parse(@NotNull JSONObject responseJson) throws JSONException {
        Intrinsics.checkNotNullParameter(responseJson, "responseJson");
        // getJSONObject and getString throw JSONException when response or its sid is missing, so
        // no null reaches the caller.
        String string = responseJson.getJSONObject("response").getString("sid");
        Intrinsics.checkNotNullExpressionValue(string, "responseJson.getJSONObje…sponse\").getString(\"sid\")");
        return string;
    }
}
