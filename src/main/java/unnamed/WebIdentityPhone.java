/*
 * Phone entry holding a label object, a number and an id. It is built from JSON or from a
 * Serializer stream, and written back to Serializer in the order label, number, id; toJson writes
 * a smaller object with the label name and number. The RatingItem overrides expose the number with
 * a leading plus as the label, the label's name as key and the label object as status.
 */
package unnamed;
import com.vk.core.serialize.Serializer;
import com.vk.superapp.api.dto.identity.WebIdentityLabel;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebIdentityPhone extends RatingItem {
    public static final Companion Companion = new Companion(null);
    /**
     * Recreates instances through the Serializer constructor, which must read fields in the order
     * serializeTo writes them.
     */
    public static final Serializer.Creator<WebIdentityPhone> CREATOR = new Serializer.Creator<WebIdentityPhone>() {
        @Override
        public WebIdentityPhone[] newArray(int size) {
            return new WebIdentityPhone[size];
        }

        @Override
        public WebIdentityPhone create(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            return new WebIdentityPhone(s);
        }
    };
    private final WebIdentityLabel label;
    private final String number;
    private final int phoneId;

    public WebIdentityPhone(WebIdentityLabel label, String number, int i) {
        super();
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(number, "number");
        this.label = label;
        this.number = number;
        this.phoneId = i;
    }

    /** A phone as the API's identity card lists it: its label object, number and id. */
    public WebIdentityPhone(JSONObject json) throws JSONException {
        // getJSONObject, getString and getInt throw JSONException when a key is missing or its
        // value cannot be converted.
        this(new WebIdentityLabel(json.getJSONObject("label")), json.getString("number"), json.getInt("id"));
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public String getLabel() {
        // The displayed label is the number, not the label object; see getNumberWithPlus.
        return getNumberWithPlus();
    }

    @Override
    public int getId() {
        return this.phoneId;
    }

    @Override
    public String getDescription() {
        return "phone";
    }

    @Override
    public JSONObject toJson() {
        // Only the label's name and the number are written. The id is omitted, so this output
        // lacks the id that the JSON constructor requires.
        try {
            JSONObject json = new JSONObject();
            json.put("label", this.label.getName());
            json.put("number", this.number);
            return json;
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    @Override
    public WebIdentityLabel getStatus() {
        return this.label;
    }

    @Override
    public String getKey() {
        return this.label.getName();
    }

    public final WebIdentityLabel getLabelObject() {
        return this.label;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getNumberWithPlus() {
        String str = "+";
        // Adds a plus only when absent: "123" becomes "+123", while "+123" stays unchanged.
        return StringsKt.startsWith(this.number, str, false) ? this.number : str + this.number;
    }

    public final int getPhoneId() {
        return this.phoneId;
    }

    /**
     * requireNonNull turns a missing label or number into NullPointerException; the id has no such
     * check.
     */
    public WebIdentityPhone(Serializer s) {
        // Fields are read in the order they are written by writeToParcel.
        this((WebIdentityLabel) Objects.requireNonNull(s.readParcelable(WebIdentityLabel.class.getClassLoader())),
                Objects.requireNonNull(s.readString()),
                s.readInt());
    }

    @Override
    public void serializeTo(Serializer s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        // This order, label then number then id, is the read order of the Serializer constructor;
        // changing one requires changing the other.
        s.writeParcelable(this.label);
        s.writeString(this.number);
        s.writeInt(this.phoneId);
    }

    @Override
    public String toString() {
        return "WebIdentityPhone(label=" + this.label + ", number=" + this.number + ", id=" + this.phoneId + ')';
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields that equals compares: the label hash times 31, combined with
        // the number by HashUtils.combine, plus the id.
        int i = this.label.hashCode() * 31;
        int combined = HashUtils.combine(this.number, i, 31);
        return this.phoneId + combined;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when it is the same instance, or another WebIdentityPhone with equal label, number
        // and id.
        boolean z = true;
        if (this != obj) {
            if (obj instanceof WebIdentityPhone) {
                WebIdentityPhone webIdentityPhone = (WebIdentityPhone) obj;
                if (Intrinsics.areEqual(this.label, webIdentityPhone.label)) {
                    if (Intrinsics.areEqual(this.number, webIdentityPhone.number)) {
                        if (this.phoneId == webIdentityPhone.phoneId) {
                            return z;
                        }
                    }
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Sneaky rethrow: the unchecked cast lets toJson pass a checked JSONException out without
     * wrapping it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
