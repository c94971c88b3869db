package unnamed;
import kotlin.ranges.RangesKt;
import kotlin.collections.MapsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests the available app scopes of the given type as a map from name to title.
 */
public final class GetScopesRequest extends ApiRequest4<Map<String, ? extends String>> {
    /**
     * A null type throws NullPointerException.
     */
    public GetScopesRequest(String type) {
        super("apps.getScopes");
        Intrinsics.checkNotNullParameter(type, "type");
        putString("type", type);
    }

    @Override
    public Map<String, String> parseResponse(JSONObject jSONObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jSONObject, "responseJson");
        // A missing response or items field throws JSONException rather than yielding an empty
        // map.
        JSONArray jSONArray = jSONObject.getJSONObject("response").getJSONArray("items");
        Intrinsics.checkNotNullExpressionValue(jSONArray, "responseJson.getJSONObje\u2026   .getJSONArray(\"items\")");
        ArrayList<Scope2> arrayList = new ArrayList<>(jSONArray.length());
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            // Every element must be an object; any other entry throws JSONException.
            JSONObject jSONObject2 = jSONArray.getJSONObject(i);
            Intrinsics.checkNotNullExpressionValue(jSONObject2, "this.getJSONObject(i)");
            arrayList.add(Scope2.PARSER.parse(jSONObject2));
        }
        // Drops the entries the parser rejected because both name and title were empty.
        ArrayList<Scope2> arrayList2 = new ArrayList<>();
        Iterator<Scope2> it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Scope2 next = it2.next();
            if (next != null) {
                arrayList2.add(next);
            }
        }
        // Capacity is at least 16. For 20 scopes, mapCapacity gives 20 / 0.75 + 1, or 27.
        int mapCapacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList2, 10)), 16);
        // Insertion order keeps the items in the order the server sent them.
        Map<String, String> linkedHashMap = new LinkedHashMap<>(mapCapacity);
        Iterator<Scope2> it3 = arrayList2.iterator();
        while (it3.hasNext()) {
            Scope2 next2 = it3.next();
            // A repeated name overwrites the earlier title, so the last one wins. An empty name is
            // stored under the key "".
            linkedHashMap.put(next2.getName(), next2.getTitle());
        }
        return linkedHashMap;
    }

    public static final class Scope2 {
        public static final ScopeParser PARSER = new ScopeParser(null);
        private final String name;
        private final String title;

        public Scope2(String name2, String title2) {
            Intrinsics.checkNotNullParameter(name2, "name");
            Intrinsics.checkNotNullParameter(title2, "title");
            this.name = name2;
            this.title = title2;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getName() {
            return this.name;
        }

        public static final class ScopeParser {
            private ScopeParser() {
            }

            public ScopeParser(DefaultConstructorMarker marker) {
                this();
            }

            // Returns null only when both name and title are empty.
            public final Scope2 parse(JSONObject jSONObject) {
                Intrinsics.checkNotNullParameter(jSONObject, "json");
                String optString = jSONObject.optString("name");
                String optString2 = jSONObject.optString("title");
                Intrinsics.checkNotNullExpressionValue(optString, "name");
                String str = optString;
                boolean z = true;
                if (str.length() == 0) {
                    Intrinsics.checkNotNullExpressionValue(optString2, "title");
                    if (!(optString2.length() == 0 ? false : z)) {
                        return null;
                    }
                }
                Intrinsics.checkNotNullExpressionValue(optString2, "title");
                // A scope with only one of name or title keeps the other as an empty string,
                // because optString returns "" for a missing key.
                return new Scope2(optString, optString2);
            }
        }
    }
}
