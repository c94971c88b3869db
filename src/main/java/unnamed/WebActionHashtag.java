/*
 * Hashtag action holding a required hashtag and an optional style. It is built from JSON through
 * Companion.fromJson or from a Serializer through CREATOR. serializeTo writes the hashtag and then
 * the style, the same order the Serializer constructor reads them, so both sides must change
 * together. Equality and hashCode use both fields.
 */
package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebActionHashtag extends WebAction {
    /**
     * Shared entry point for building instances from JSON.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Rebuilds instances from a Serializer stream for the Serializer framework.
     */
    public static final Serializer.Creator<WebActionHashtag> CREATOR = new Serializer.Creator<WebActionHashtag>() {
        @Override
        public WebActionHashtag[] newArray(int size) {
            return new WebActionHashtag[size];
        }

        @Override
        public WebActionHashtag create(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            return new WebActionHashtag(s);
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final WebActionHashtag fromJson(JSONObject json) throws JSONException {
            Intrinsics.checkNotNullParameter(json, "json");
            // getString throws JSONException when the key is absent, so the hashtag is mandatory
            // in the JSON.
            String string = json.getString("hashtag");
            Intrinsics.checkNotNullExpressionValue(string, "json.getString(JsonKeys.HASHTAG)");
            // With a null fallback, a missing style key leaves style null instead of failing.
            String optString = json.optString("style", null);
            return new WebActionHashtag(string, optString);
        }
    }

    private final String hashtag;
    private final String style;
    /**
     * Fixed for every instance and not written by serializeTo.
     */
    private final ActionType type = ActionType.HASHTAG;

    public WebActionHashtag(Serializer s) {
        // readHashtag must run first because the hashtag was written first; the second readString
        // then yields the style, which may be null.
        this(readHashtag(s), s.readString());
    }

    public WebActionHashtag(String hashtag, String style) {
        super();
        Intrinsics.checkNotNullParameter(hashtag, "hashtag");
        this.hashtag = hashtag;
        this.style = style;
    }

    // Validates the parcel and reads the mandatory hashtag before delegating to the main constructor
    private static String readHashtag(Serializer s) {
        Intrinsics.checkNotNullParameter(s, "s");
        String hashtag = s.readString();
        // Fails if the stream held a null string, so the hashtag field is never null.
        Intrinsics.checkNotNull(hashtag);
        return hashtag;
    }

    @Override
    public void serializeTo(Serializer s) {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeString(this.hashtag);
        s.writeString(this.style);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebActionHashtag)) {
            return false;
        }
        WebActionHashtag webActionHashtag = (WebActionHashtag) other;
        if (!Intrinsics.areEqual(this.hashtag, webActionHashtag.hashtag)) {
            return false;
        }
        if (Intrinsics.areEqual(this.style, webActionHashtag.style)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Example: style null gives hashtag.hashCode() * 31 + 0, so two instances that differ only
        // in having style null or set usually get different hashes.
        int hashCode = this.hashtag.hashCode() * 31;
        String str = this.style;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "WebActionHashtag(hashtag=" + this.hashtag + ", style=" + this.style + ')';
    }
}
