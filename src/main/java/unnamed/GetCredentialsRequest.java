/*
 * Builds the auth.getCredentialsForApp API call for one app ID and turns its reply into a list of
 * VkAuthAppCredentials. The constructor adds app_id first, then every pair from
 * ExtraParamsProvider. parseResponse reads the tokens array under response and parses each object
 * in it.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GetCredentialsRequest extends ApiRequest4<List<? extends VkAuthAppCredentials>> {
    public GetCredentialsRequest(long clientId) {
        super("auth.getCredentialsForApp");
        addParam("app_id", clientId);
        // Each extra pair becomes one more request parameter, named by its first component and
        // valued by its second.
        Iterator<Pair<String, String>> it = new ExtraParamsProvider().getParams().iterator();
        while (it.hasNext()) {
            Pair<String, String> next = it.next();
            String component1 = next.component1();
            String component2 = next.component2();
            addParam(component1, component2);
        }
    }

    @Override // unnamed.ApiRequest4
    public List<VkAuthAppCredentials> parseResponse(JSONObject responseJson) throws JSONException {
        Intrinsics.checkNotNullParameter(responseJson, "responseJson");
        // A reply without a response object throws JSONException. A missing tokens array instead
        // yields an empty list.
        JSONObject jSONObject = responseJson.getJSONObject("response");
        JSONArray optJSONArray = jSONObject.optJSONArray("tokens");
        if (optJSONArray != null) {
            VkAuthAppCredentials.Companion vkAuthAppCredentialsCompanion = VkAuthAppCredentials.companion;
            List list = new ArrayList(optJSONArray.length());
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                // Entries that are not JSON objects are skipped, so the result can be shorter than
                // the array.
                if (optJSONObject != null) {
                    Intrinsics.checkNotNullExpressionValue(optJSONObject, "optJSONObject(i)");
                    list.add(vkAuthAppCredentialsCompanion.parse(optJSONObject));
                }
            }
            return list;
        }
        return CollectionsKt.emptyList();
    }
}
