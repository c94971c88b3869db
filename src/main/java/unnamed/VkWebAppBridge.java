/*
 * Adds a JavaScript-callable scroll method to the web app bridge. The helper class supplies static
 * implementations that take the bridge explicitly. One answers the scroll call with a failure
 * event; the other two pass a JSON string to WebBridgeHelper, either for dispatch to the web side
 * or for posting to the view.
 */
package unnamed;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import android.webkit.JavascriptInterface;

public interface VkWebAppBridge extends WebAppBridge {

    @JavascriptInterface
    void VKWebAppScroll(String string);

    final class VkWebAppBridgeHelper {
        // Always answers with a VKWebAppScrollFailed event.
        @JavascriptInterface
        public static void VKWebAppScroll(VkWebAppBridge vkWebAppBridge, String string) {
            // Masks 7 and 5 make the ErrorReason and ClientError constructors fill their default
            // values in place of the null arguments.
            ClientError.Details.ReasonDetails errorDetails = new ClientError.Details.ReasonDetails(new ErrorReason(0, null, null, 7, null));
            JsonElement data = new Gson().toJsonTree(
                    new ClientError(null, errorDetails, null, 5, null)
            );

            // Produces an event of the form {"data": error, "type": "VKWebAppScrollFailed"} and
            // serializes it before dispatch.
            JsonObject json = new JsonObject();
            json.add("data", data);
            json.addProperty("type", "VKWebAppScrollFailed");

            String jsonString = json.toString();
            Intrinsics.checkNotNullExpressionValue(jsonString, "json.toString()");
            vkWebAppBridge.dispatchEvent(jsonString);
        }

        public static void sendScrollResult(VkWebAppBridge bridge, String json) {
            // A null json throws before anything is dispatched; sendScrollEvent applies the same
            // check.
            Intrinsics.checkNotNullParameter(json, "json");
            WebAppBridge.WebBridgeHelper.dispatchToWeb(bridge, json);
        }

        public static void sendScrollEvent(VkWebAppBridge bridge, String json) {
            Intrinsics.checkNotNullParameter(json, "json");
            WebAppBridge.WebBridgeHelper.postEventToView(bridge, json);
        }
    }
}
