package unnamed;

import android.content.Context;
import android.webkit.WebView;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.core.errors.VkAppsErrors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in of the VK SDK's JS bridge host, which the tree lacks (its callers also name it BridgeResponder,
 * and its senders AuthDialogs, BridgeErrorReporter and BridgeResultSender): it takes a bridge handler's
 * result or error (or plain success) and hands it on to the web page as an event {"type": "VKWebAppXxxResult" or
 * "VKWebAppXxxFailed", "data": ...}, posted to the page's window in the WebView. A request whose data is not JSON
 * is refused with INVALID_PARAMS before a handler works on it (checkRequest).
 */
public class BridgeHost {
    private final WebView webView;
    private final StoryModel.StoryPresenter presenter;

    public BridgeHost(WebView webView, StoryModel.StoryPresenter presenter) {
        this.webView = webView;
        this.presenter = presenter;
    }

    public Context getContext() {
        return webView.getContext();
    }

    public StoryModel.StoryPresenter getStoryPresenter() {
        return presenter;
    }

    /** Whether the web app may not call the method: the host keeps no list of refused methods, so none is refused. */
    public boolean isDisabled(JsApiMethodType method) {
        return false;
    }

    /** A plain success answer: {"result": true}. */
    public static JSONObject success() {
        try {
            return new JSONObject().put("result", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a handler may work on the request: its data is JSON or absent; other data is answered with INVALID_PARAMS. */
    public static boolean checkRequest(BridgeHost host, JsApiMethodType method, String data) {
        return DefaultImpls.validate(host, method, data, false, 0, null);
    }

    /** The feature cannot run on this device. */
    /** A call that acts for the user goes on only with the SDK's signed-in user (its token); else the page is told the user denied it. */
    public boolean ensureAuthorized(JsApiMethodType method) {
        if (AuthHolder.AuthHolderDefaults.hasToken(ServiceRegistry.getAuth())) {
            return true;
        }
        sendError(method, VkAppsErrors.Client.USER_DENIED);
        return false;
    }

    public void sendUnavailable(JsApiMethodType method) {
        sendError(method, VkAppsErrors.Client.UNSUPPORTED_PLATFORM);
    }

    /** Whether the web app may be offered the method's permission sheet: the stand-in host serves every method it knows. */
    public boolean checkAvailable(JsApiMethodType method, boolean silent) {
        return true;
    }

    /** The request id of the page's call (its "request_id"), to answer it with; null when it has none. */
    public String createRequestId(String data) {
        try {
            JSONObject call = new JSONObject(data);
            return call.has("request_id") ? call.getString("request_id") : null;
        } catch (JSONException e) {
            return null;
        }
    }

    public void sendResult(JsApiMethodType method, JSONObject data, String requestId) {
        try {
            JSONObject payload = new JSONObject(data.toString());
            if (requestId != null) {
                payload.put("request_id", requestId);
            }
            dispatchEvent(method.getFullName() + "Result", payload);
        } catch (JSONException e) {
            sendError(method, e);
        }
    }

    /** An empty answer: the call is done and has nothing to give (SurveyBridge without a screen). */
    public void sendEmpty(JsApiMethodType method) {
        sendResult(method, new JSONObject(), null);
    }

    public void sendError(JsApiMethodType method, VkAppsErrors.Client error) {
        try {
            JSONObject errorData = new JSONObject().put("error_code", error.getCode()).put("error_reason", error.getReason());
            dispatchEvent(method.getFullName() + "Failed",
                    new JSONObject().put("error_type", "client_error").put("error_data", errorData));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The request id of the method's call that waits for its answer: the stand-in host keeps no pending calls, so none waits. */
    public String getRequestId(JsApiMethodType method) {
        return null;
    }

    /** An error answer to the page's call with the request id (ClipBoxHandler). */
    public void sendError(JsApiMethodType method, VkAppsErrors.Client error, String reason, String details, String requestId) {
        try {
            JSONObject errorData = new JSONObject().put("error_code", error.getCode()).put("error_reason", error.getReason());
            dispatchEvent(method.getFullName() + "Failed", new JSONObject().put("error_type", "client_error")
                    .put("error_data", errorData).putOpt("request_id", requestId));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An event of the method for the page, under its own type (ClipBoxHandler: a clip box's task). */
    public void sendEvent(JsApiMethodType method, String type, JSONObject data) throws JSONException {
        dispatchEvent(type, data);
    }

    public void sendError(JsApiMethodType method, Throwable error) {
        sendError(method, VkAppsErrors.Client.UNKNOWN_ERROR);
    }

    private void dispatchEvent(String type, JSONObject data) throws JSONException {
        String event = new JSONObject().put("type", type).put("data", data).toString();
        webView.post(() -> webView.evaluateJavascript("window.postMessage(" + event + ", '*');", null));
    }

    /** The senders' Kotlin default-argument forms: mask bit 4 leaves out the request id. */
    public static final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void sendResult(BridgeHost host, JsApiMethodType method, JSONObject data, String requestId, int mask, Object marker) {
            host.sendResult(method, data, (mask & 4) != 0 ? null : requestId);
        }

        /**
         * The host's check of a call before its handler runs (its callers also name it isMessageAllowed, validate,
         * checkRequest): data that is given must be a JSON object; otherwise the page gets INVALID_PARAMS and the
         * call goes no further.
         */
        public static boolean validate(BridgeHost host, JsApiMethodType method, String data, boolean flag, int mask, Object marker) {
            if (data == null) return true;
            try {
                new JSONObject(data);
                return true;
            } catch (JSONException e) {
                host.sendError(method, VkAppsErrors.Client.INVALID_PARAMS);
                return false;
            }
        }

        public static void sendError(BridgeHost host, JsApiMethodType method, VkAppsErrors.Client error,
                                     String reason, Object extra, Object details, int mask, Object marker) {
            host.sendError(method, error);
        }
    }
}
