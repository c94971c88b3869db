/*
 * WebAction of kind MENTION that holds a required mention string and an optional style string.
 * Instances are built from JSON through Companion.fromJson or from a Serializer through CREATOR,
 * and serializeTo writes them back. Equality, hashing and printing use the mention and the style
 * only.
 */
package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebActionMention extends WebAction {
    public static final Companion Companion = new Companion(null);
    /**
     * Rebuilds instances from a Serializer and allocates arrays of the right type.
     */
    public static final Serializer.Creator<WebActionMention> CREATOR = new Serializer.Creator() {
        @Override
        public Parcelable2[] newArray(int size) {
            return new WebActionMention[size];
        }

        @Override
        public Parcelable2 create(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            return new WebActionMention(s);
        }
    };
    private final String mention;
    private final String style;
    private final WebActionKind kind;

    /**
     * Reads the mention and then the style, matching the write order in serializeTo; a null
     * mention fails the check in readMention.
     */
    public WebActionMention(Serializer s) {
        this(readMention(s), s.readString());
    }

    private static String readMention(Serializer s) {
        Intrinsics.checkNotNullParameter(s, "s");
        String str = s.readString();
        Intrinsics.checkNotNull(str);
        return str;
    }

    public WebActionMention(String mention, String style) {
        Intrinsics.checkNotNullParameter(mention, "mention");
        this.mention = mention;
        this.style = style;
        // Fixed to MENTION for every instance, whichever constructor is used.
        kind = WebActionKind.MENTION;
    }

    @Override
    public void serializeTo(Serializer s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // The Serializer constructor reads fields back in this order, so reordering breaks round
        // trips.
        s.writeString(mention);
        s.writeString(style);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final WebActionMention fromJson(JSONObject json) throws JSONException {
            Intrinsics.checkNotNullParameter(json, "json");
            // A missing mention key makes getString throw JSONException, while a missing style
            // falls back to null.
            String string = json.getString("mention");
            Intrinsics.checkNotNullExpressionValue(string, "json.getString(JsonKeys.MENTION)");
            String optString = json.optString("style", null);
            return new WebActionMention(string, optString);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof WebActionMention)) {
            return false;
        }

        WebActionMention mention = (WebActionMention)other;

        // kind is not compared, since every instance is MENTION.
        if (!Intrinsics.areEqual(this.mention, mention.mention)) {
            return false;
        }

        if (!Intrinsics.areEqual(style, mention.style)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, with a null style adding 0: mention "a" and no style give 97 *
        // 31 = 3007.
        int result = mention.hashCode();
        result = 31 * result + (style == null ? 0 : style.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "WebActionMention(mention=" + mention + ", style=" + style + ')';
    }
}
