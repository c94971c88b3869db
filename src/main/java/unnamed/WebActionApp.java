/*
 * Describes a web action of type APP, keyed by an int app id and an optional context string. The
 * pair is written to and read from a Serializer in the same order, int then string, and
 * JSON_PARSER builds it from JSON. appType is always APP and is neither serialized nor compared.
 */
package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebActionApp extends WebAction {
    public static final WebActionApp.JsonParser JSON_PARSER = new JsonParser(null);
    /**
     * Rebuilds instances through the Serializer constructor and sizes arrays on request.
     */
    public static final Serializer.Creator<WebActionApp> CREATOR = new Serializer.Creator<WebActionApp>() {
        @Override
        public WebActionApp create(Serializer parcel2) {
            Intrinsics.checkNotNullParameter(parcel2, "s");
            return new WebActionApp(parcel2);
        }

        @Override
        public WebActionApp[] newArray(int i) {
            return new WebActionApp[i];
        }
    };
    private final int appId;
    private final String appContext;
    private final WebAppType appType;

    public WebActionApp(int i, String appContext) {
        this.appId = i;
        this.appContext = appContext;
        this.appType = WebAppType.APP;
    }

    public WebActionApp(Serializer parcel2) {
        // These reads must stay in the order that serializeTo writes the values.
        this(parcel2.readInt(), parcel2.readString());
    }

    @Override
    public void serializeTo(Serializer parcel2) {
        Intrinsics.checkNotNullParameter(parcel2, "s");
        parcel2.writeInt(this.appId);
        parcel2.writeString(this.appContext);
    }

    @Override
    public boolean equals(Object v) {
        if (this == v) {
            return true;
        }
        boolean z2 = v instanceof WebActionApp;
        if (!z2) {
            return false;
        }
        if (this.appId != ((WebActionApp) v).appId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appContext, ((WebActionApp) v).appContext)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.appId * 31;
        String str = this.appContext;
        // Example: appId 5 with a null context hashes to 155.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "WebActionApp(appId=" + this.appId + ", appContext=" + this.appContext + ')';
    }

    public static final class JsonParser {
        private JsonParser() {
        }

        /**
         * Ignores its argument and only delegates to the private constructor; JSON_PARSER is built
         * through it.
         */
        public JsonParser(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final WebActionApp parse(JSONObject json) throws JSONException {
            Intrinsics.checkNotNullParameter(json, "json");
            // A missing or non-integer app_id throws JSONException, while a missing app_context
            // yields null.
            return new WebActionApp(json.getInt("app_id"), json.optString("app_context", null));
        }
    }
}
