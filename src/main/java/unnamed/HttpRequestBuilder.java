/*
 * Mutable holder for one HTTP request's settings. The url, method and body are fixed when create
 * is called, while timeout, headers, token, listener and progress can be changed afterwards.
 * Headers live in a private map and getHeaders returns a copy, so callers can only change headers
 * through setHeader.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class HttpRequestBuilder {
    private final String url;
    private final String body;
    /**
     * Created once per builder and never replaced; getCookieStore returns this same instance, so
     * callers change it in place.
     */
    private final ItemQueue cookieStore = ItemQueue.create();
    private final String method;
    private String token;
    private final HashMap<String, String> headers = new HashMap<>();
    private int timeout;
    private ItemBase listener;
    private float progress;

    private HttpRequestBuilder(String url, String method, String body) {
        // Starts at 10000 until setTimeout replaces it; progress starts at zero.
        this.timeout = 10000;
        this.progress = 0.0F;
        this.url = url;
        this.method = method;
        this.body = body;
    }

    public static HttpRequestBuilder create(String url, String method, String body) {
        return new HttpRequestBuilder(url, method, body);
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setHeader(String name, String value) {
        // A null or empty name is ignored. A null value removes the header rather than storing
        // null, so setHeader("X", null) deletes X.
        if (!TextUtils.isEmpty(name)) {
            if (value == null) {
                this.headers.remove(name);
            } else {
                this.headers.put(name, value);
            }

        }
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBody() {
        return this.body;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public ItemQueue getCookieStore() {
        return this.cookieStore;
    }

    public Map<String, String> getHeaders() {
        return new HashMap<>(this.headers);
    }

    public String getToken() {
        return this.token;
    }

    public void setListener(ItemBase listener) {
        this.listener = listener;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getMethod() {
        return this.method;
    }

    public ItemBase getListener() {
        return this.listener;
    }

    public float getProgress() {
        return this.progress;
    }

    public String getUrl() {
        return this.url;
    }
}
