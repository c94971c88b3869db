package unnamed;

import org.json.JSONObject;

/**
 * Plain stand-in for the VK SDK's registry of the host app's own web-app actions (CustomMessageHandler hands each
 * custom message's action to it), which the tree lacks. This app registers no action, so no action has an answer
 * and the handler tells the page the platform does not support it.
 */
public final class ActionRegistry {
    public static final ActionRegistry INSTANCE = new ActionRegistry();

    private ActionRegistry() {
    }

    public JSONObject dispatch(String action, JSONObject payload) {
        return null;
    }
}
