/*
 * Checks a response content type against two JSON media types and turns a response stream into a
 * JSONObject, whatever kind of value sits at the root.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonResponseParser implements JsonResponseParser2 {
    @Override
    public boolean isValid(String contentType) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        // Returns true when ef5.I returns true for either media type, trying application/json
        // first.
        return ef5.I(contentType, "application/json", true) || ef5.I(contentType, "text/javascript", true);
    }

    @Override
    public JSONObject parseJson(InputStream responseBodyStream) throws JSONException {
        Intrinsics.checkNotNullParameter(responseBodyStream, "responseBodyStream");
        // nextValue reads only the first JSON value and throws JSONException on malformed input; a
        // literal null comes back as JSONObject.NULL and is wrapped.
        Object json = new JSONTokener(f92.new__3(responseBodyStream, null, 1, null)).nextValue();
        JSONObject jsonObject;
        if (json instanceof JSONObject) {
            jsonObject = (JSONObject) json;
        } else {
            // Non-object roots (arrays, primitives) are wrapped under a single key
            jsonObject = new JSONObject();
            jsonObject.put("root_response", json);
        }

        return jsonObject;
    }
}
