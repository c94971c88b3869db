/*
 * A bridge event that exposes a JSONObject through getJson; its constructor passes zero and three
 * nulls to the parent.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonPayload extends BridgeEvent {
    private JSONObject json;

    public final JSONObject getJson() { return json; }

    protected JsonPayload() {
        super(0L, null, null, null);
    }
}
