package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in of the VK SDK's web-app JS interface, which the tree lacks (its callers also name it WebAppBridge2):
 * PermissionRequester holds it, the handlers tell the page through it how a dialog they showed ended, and VkWebAppBridge
 * hands events to the page through it (dispatchEvent).
 */
public interface WebAppBridge {
    /** An event of a bridge method for the page, e.g. ("join_group", "allow"). */
    void sendEvent(String method, String event);

    /** Hands an event, as JSON, to the web page. */
    void dispatchEvent(String json);

    final class WebBridgeHelper {
        private WebBridgeHelper() {
        }

        public static void dispatchToWeb(WebAppBridge bridge, String json) {
            bridge.dispatchEvent(json);
        }

        /** Hands the event on from the main thread, where the page's view lives. */
        public static void postEventToView(WebAppBridge bridge, String json) {
            new Handler(Looper.getMainLooper()).post(() -> bridge.dispatchEvent(json));
        }
    }
}
