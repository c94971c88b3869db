package unnamed;

import org.json.JSONObject;

/** Stand-in of the VK SDK's parameters of a clip box, which the tree lacks (written from ClipBoxHandler): the page's call, handed to the clips bridge. */
public final class ClipBoxParams {
    private final JSONObject json;

    private ClipBoxParams(JSONObject json) {
        this.json = json;
    }

    public static final class Parser {
        private Parser() {
        }

        public static ClipBoxParams parse(JSONObject json) {
            return new ClipBoxParams(json);
        }
    }
}
