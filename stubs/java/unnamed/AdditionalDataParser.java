// Stand-in for the parser of "additionalData" items of the myTarget ad SDK (not served here). Such an item points at
// a further ad service, which is not rebuilt: it yields no rule.
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class AdditionalDataParser {
    private AdditionalDataParser() {
    }

    public static AdditionalDataParser create(TtmlNode node, AdSlot slot, Context context) {
        return new AdditionalDataParser();
    }

    public TtmlNode parse(JSONObject item) {
        return null;
    }
}
