/*
 * Sends the auth.getAppScopes method name to its base class and turns the JSON reply into a list
 * of VkAuthAppScope values, one per element of response.items, kept in array order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppScopesRequest extends ConfiguredTestBase<List<? extends VkAuthAppScope>> {
    public AppScopesRequest() {
        super("auth.getAppScopes");
    }

    @Override
    public List<VkAuthAppScope> parseResponse(JSONObject responseJson) throws JSONException {
        Intrinsics.checkNotNullParameter(responseJson, "responseJson");
        List<VkAuthAppScope> arrayList = new ArrayList<>();
        // A missing response object or items array makes these getters throw JSONException rather
        // than return an empty list. An empty items array gives an empty list.
        JSONArray jsonArray = responseJson.getJSONObject("response").getJSONArray("items");
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            VkAuthAppScope.Companion companion = VkAuthAppScope.Companion;
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            Intrinsics.checkNotNullExpressionValue(jsonObject, "array.getJSONObject(i)");
            arrayList.add(companion.parse(jsonObject));
        }
        return arrayList;
    }
}
