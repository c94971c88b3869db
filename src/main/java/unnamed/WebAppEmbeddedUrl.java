/*
 * Value pairing a required view URL with an optional original URL, built either directly or from
 * JSON by the shared static parser. Parser.parse reads view_url through getString, which throws
 * JSONException when the key is missing. It reads original_url through optString with a null
 * fallback.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebAppEmbeddedUrl {

    public static final Parser parser = new Parser(null);
    private final String viewUrl;
    private final String originalUrl;

    public WebAppEmbeddedUrl(String viewUrl, String originalUrl) {
        super();
        Intrinsics.checkNotNullParameter(viewUrl, "viewUrl");
        this.viewUrl = viewUrl;
        this.originalUrl = originalUrl;
    }

    public WebAppEmbeddedUrl(String viewUrl, String originalUrl, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // With bit 2 set, originalUrl falls back to viewUrl rather than null. For example, mask 2
        // with ("a", "b") gives ("a", "a").
        this(viewUrl, (i & 2) != 0 ? viewUrl : originalUrl);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
           return true;
       }
        if (!(obj instanceof WebAppEmbeddedUrl)) {
            return false;
        }
        WebAppEmbeddedUrl other = (WebAppEmbeddedUrl) obj;
        return Intrinsics.areEqual(this.viewUrl, other.viewUrl)
                && Intrinsics.areEqual(this.originalUrl, other.originalUrl);
    }

    /**
     * originalUrl may be null and then adds 0; viewUrl is never null because the constructor
     * checks it.
     */
    public int hashCode() {
        int i2 = this.viewUrl.hashCode() * 31;
        String str = this.originalUrl;
        return i2 + (str == null ? 0 : str.hashCode());
    }

    public final String getViewUrl() {
        return this.viewUrl;
    }

    public String toString() {
        return "WebAppEmbeddedUrl(viewUrl=" + this.viewUrl + ", originalUrl=" + this.originalUrl + ")";
    }

    public static final class Parser {

        private Parser() {
            super();
        }

        /**
         * The marker is ignored, and this public constructor only reaches the private one.
         */
        public Parser(DefaultConstructorMarker marker) {
            this();
        }

        public final WebAppEmbeddedUrl parse(JSONObject json) throws JSONException {
            Intrinsics.checkNotNullParameter(json, "json");
            String string = json.getString("view_url");
            Intrinsics.checkNotNullExpressionValue(string, "json.getString(\"view_url\")");
            String string2 = json.optString("original_url", null);
            return new WebAppEmbeddedUrl(string, string2);
        }
    }
}
