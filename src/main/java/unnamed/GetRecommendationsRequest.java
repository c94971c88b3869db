/*
 * Builds an apps.getRecommendations call with paging and app parameters. It then turns the reply's
 * response.items array into a list of AppInfo2 objects, one for each item's nested app object.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GetRecommendationsRequest extends ApiRequest4<List<? extends AppInfo2>> {
    public GetRecommendationsRequest(String platform, int count, int offset, int appId, String ref) {
        super("apps.getRecommendations");
        // Only platform is left out when null; count, offset, app_id and ref are always passed to
        // addParam, even when ref is null.
        if (platform != null) {
            addParam("platform", platform);
        }
        addParam("count", count);
        addParam("offset", offset);
        addParam("app_id", appId);
        addParam("ref", ref);
    }

    @Override
    public List<AppInfo2> parseResponse(JSONObject responseJson) throws JSONException {
        ArrayList<AppInfo2> list;
        Intrinsics.checkNotNullParameter(responseJson, "responseJson");
        JSONObject response = responseJson.getJSONObject("response");
        JSONArray items = response.getJSONArray("items");
        if (items != null) {
            list = new ArrayList<>(items.length());
            int length = items.length();
            for (int i = 0; i < length; i++) {
                // optJSONObject returns null for entries that are not JSON objects, and those
                // entries are skipped, so the list can be shorter than items. An object without an
                // app key makes getJSONObject throw JSONException.
                JSONObject item = items.optJSONObject(i);
                if (item != null) {
                    Intrinsics.checkNotNullExpressionValue(item, "optJSONObject(i)");
                    AppInfo2.Creator creator = AppInfo2.CREATOR;
                    JSONObject app = item.getJSONObject("app");
                    Intrinsics.checkNotNullExpressionValue(app, "it.getJSONObject(\"app\")");
                    list.add(creator.fromJson(app));
                }
            }
        } else {
            list = null;
        }
        Intrinsics.checkNotNull(list);
        return list;
    }
}
