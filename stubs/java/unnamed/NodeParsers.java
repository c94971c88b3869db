// Stand-in for the "additionalData" parser of banner answers of the myTarget ad SDK (not served here). Such data
// points at a further ad service, which is not rebuilt: it yields nothing.
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class NodeParsers {
    private NodeParsers() {
    }

    public static NodeParsers createParser(TtmlNode node, AdSlot slot, Context context) {
        return new NodeParsers();
    }

    public TtmlNode parse(JSONObject json) {
        return null;
    }
}
