package unnamed;

import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in of the VK SDK's HTTP transport, which the tree lacks (ApiClient3 also names it Transport): posts an API
 * method call's fields as a form to {scheme}://{host}/method/{name} over OkHttp, with the session's access token
 * (or, without a session, the environment's anonymous token) unless the call skips it, and reads the JSON answer.
 */
public class OkHttpExecutor {
    private final SuperappEnvironment config;
    private final OkHttpClient client = new OkHttpClient();
    private volatile ValueHolder2<Credentials> credentials = () -> null;

    public OkHttpExecutor(SuperappEnvironment config) {
        this.config = config;
    }

    public void setCredentials(ValueHolder2<Credentials> credentials) {
        this.credentials = credentials;
    }

    public Credentials getCredentials() {
        return credentials.getValue();
    }

    /** The signed-in user's id; the transport keeps no VK user, so it is empty. */
    public String getUserId() {
        return "";
    }

    public void setToken(String token) {
        Credentials fixed = new Credentials(token, null);
        this.credentials = () -> fixed;
    }

    public void updateSession(String accessToken, String secret, int expiresInSec, long createdMs) {
        setToken(accessToken);
    }

    public Response execute(CallData call, RequestOptions options) throws IOException, JSONException {
        return execute(call, config.getHostProvider().getValue());
    }

    public Response execute(CallData call, String host) throws IOException, JSONException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : call.getFields().entrySet()) {
            form.add(field.getKey(), field.getValue());
        }
        Credentials session = getCredentials();
        AnonymousToken anonymous = config.getTokenHolder().getValue();
        String token = null;
        if (call.isEnabled() && session != null && session.getAccessToken() != null) {
            token = session.getAccessToken();
        } else if (call.isEnabled() && anonymous != null && anonymous.getToken() != null) {
            token = anonymous.getToken();
        }
        if (token != null) {
            form.add("access_token", token);
        }
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(config.getScheme() + "://" + host + "/method/" + call.getName())
                .post(form.build())
                .build();
        try (okhttp3.Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + call.getName());
            }
            String body = response.body().string();
            return new Response(body.isEmpty() ? null : new JSONObject(body), token);
        }
    }

    /** Runs a plain HTTP request (NetworkCallKt's). */
    public okhttp3.Response execute(okhttp3.Request request) throws IOException {
        return client.newCall(request).execute();
    }

    public String readBody(okhttp3.Response response) throws IOException {
        try (okhttp3.Response closing = response) {
            return closing.body().string();
        }
    }

    /** A call's answer: its JSON body, null when the body was empty, and the access token the call went with. */
    public static final class Response {
        private final JSONObject body;
        private final String accessToken;

        Response(JSONObject body, String accessToken) {
            this.body = body;
            this.accessToken = accessToken;
        }

        public JSONObject getBody() {
            return body;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }
}
