package unnamed;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in of the VK SDK's plain HTTP answer, which the tree lacks: NetworkCallKt's result. */
public final class NetworkResponse {
    private NetworkResponse() {
    }

    public static final class Result {
        private final String body;
        private final int statusCode;
        private final Headers headers;
        private final String url;

        public Result(String body, int statusCode, Headers headers, String url) {
            this.body = body;
            this.statusCode = statusCode;
            this.headers = headers;
            this.url = url;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getUrl() {
            return url;
        }

        /** The body as JSON, or null when it is none. */
        public JSONObject getResponseJson() {
            try {
                return body == null || body.isEmpty() ? null : new JSONObject(body);
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
