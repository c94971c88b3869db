/*
 * Builds an apps.getFriendsList request for invite-type friends of a user, paged by offset and
 * count, and turns its JSON reply into TrackItem objects. parseResponse reads response.items,
 * converts each object through TrackItem.CREATOR.fromJson and drops entries that come back null.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GetFriendsListRequest extends ApiRequest4<List<? extends TrackItem>> {
   public GetFriendsListRequest(long uid, int offset, int limit) {
      super("apps.getFriendsList");
      this.addParam("id", uid);
      this.addParam("type", "invite");
      this.addParam("count", limit);
      this.addParam("offset", offset);
      this.addParam("extended", 1);
      this.addParam("fields", "id,first_name,last_name,sex,photo_200");
   }

   @Override
   public List<TrackItem> parseResponse(JSONObject responseJson) throws JSONException {
      Intrinsics.checkNotNullParameter(responseJson, "responseJson");
      JSONObject response = responseJson.optJSONObject("response");
      // A reply with no response object gives an empty list rather than an error.
      if(response == null) {
         return CollectionsKt.emptyList();
      } else {
         JSONArray items = response.optJSONArray("items");
         List<TrackItem> result;
         if(items != null) {
            // Capacity matches the item count, but the list can end shorter once null entries are
            // dropped.
            ArrayList<TrackItem> parsed = new ArrayList<>(items.length());
            int count = items.length();

            for(int i = 0; i < count; ++i) {
               // getJSONObject throws JSONException when an element is not an object, which aborts
               // the whole parse.
               JSONObject item = items.getJSONObject(i);
               Intrinsics.checkNotNullExpressionValue(item, "this.getJSONObject(i)");
               TrackItem entry = TrackItem.CREATOR.fromJson(item);
               if(entry != null) {
                  parsed.add(entry);
               }
            }

            result = parsed;
         } else {
            result = CollectionsKt.emptyList();
         }

         return result;
      }
   }
}
