/*
 * Builds an apps.getEmbeddedUrl call from app id, URL, owner id and ref, and parses the reply's
 * "response" object into a WebAppEmbeddedUrl through its Companion parser.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class GetEmbeddedUrlRequest extends ApiRequest<WebAppEmbeddedUrl> {
    public GetEmbeddedUrlRequest(long appId, String url, long ownerId, String ref) {
        super("apps.getEmbeddedUrl");
        Intrinsics.checkNotNullParameter(url, "url");
        addLong("app_id", appId);
        addString("url", url);
        addString("ref", ref);
        addLong("owner_id", ownerId);
    }

    /**
     * Default-argument bridge: mask bit 4 sends owner_id 0 and bit 8 sends a null ref, so mask 12
     * resets both while mask 0 keeps the caller's values.
     */
    public GetEmbeddedUrlRequest(long appId, String url, long ownerId, String ref, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(appId, url, (mask & 4) != 0 ? 0L : ownerId, (mask & 8) != 0 ? null : ref);
    }

    @Override
    public WebAppEmbeddedUrl parseResponse(JSONObject responseJson) throws JSONException {
        Intrinsics.checkNotNullParameter(responseJson, "responseJson");
        WebAppEmbeddedUrl.Parser parser = WebAppEmbeddedUrl.Companion;
        // getJSONObject throws JSONException if the key is absent or not an object, and that
        // reaches the caller.
        JSONObject responseObject = responseJson.getJSONObject("response");
        Intrinsics.checkNotNullExpressionValue(responseObject, "responseJson.getJSONObject(\"response\")");
        return parser.parse(responseObject);
    }
}
