/*
 * Identity card for one email address, holding a label, the address and a numeric id. It is
 * written to and read from a Serializer stream in the order label, email, id. It is exported to
 * JSON as the label's value plus the address. getLabel and getEmailAddress return the address,
 * getKey returns the label's value, getId and getLabelValue return the label, and getIdNumber
 * returns the numeric id.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import org.json.JSONObject;

public final class WebIdentityEmail extends WebIdentityCard {
    public static final WebIdentityEmailCompanion companion = new WebIdentityEmailCompanion(null);
    /**
     * Stream factory: create rebuilds a card from a Serializer, and newArray makes a typed array
     * of the requested size.
     */
    public static final Serializer.ClassLoaderCreator<WebIdentityEmail> CREATOR = new Serializer.ClassLoaderCreator() {
        @Override
        public Serializer.StreamParcelable[] newArray(int i) {
            return new WebIdentityEmail[i];
        }

        @Override
        public Serializer.StreamParcelable create(Serializer serializer) {
            Intrinsics.checkNotNullParameter(serializer, "s");
            return new WebIdentityEmail(serializer);
        }
    };
    private final AddressLabel label;
    private final String email;
    private final int id;

    public WebIdentityEmail(Serializer serializer) {
        // Java evaluates arguments left to right, so label, email and id are read in the same
        // order writeToParcel writes them.
        this(readLabel(serializer), readEmail(serializer), serializer.readInt());
    }

    // The fields are read in helpers because the delegating constructor call has to come first.
    private static AddressLabel readLabel(Serializer serializer) {
        Intrinsics.checkNotNullParameter(serializer, "s");
        // Reads with the label class's loader. A null label fails checkNotNull with a
        // NullPointerException.
        Serializer.StreamParcelable parcelable = serializer.readParcelable(AddressLabel.class.getClassLoader());
        Intrinsics.checkNotNull(parcelable);
        return (AddressLabel) parcelable;
    }

    private static String readEmail(Serializer serializer) {
        String h = serializer.readString();
        // A null string in the stream fails here in the same way.
        Intrinsics.checkNotNull(h);
        return h;
    }

    public WebIdentityEmail(AddressLabel addressLabel, String str, int i) {
        Intrinsics.checkNotNullParameter(addressLabel, "label");
        Intrinsics.checkNotNullParameter(str, "email");
        this.label = addressLabel;
        this.email = str;
        this.id = i;
    }

    @Override
    public String getLabel() {
        return this.email;
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject jSONObject = new JSONObject();
            // Only the label value and the address are written; the numeric id is not part of the
            // JSON.
            jSONObject.put("label", this.label.getValue());
            jSONObject.put("email", this.email);
            return jSONObject;
        } catch (Throwable thrown) {
            // Any exception from put, including the checked JSONException, is rethrown unchanged
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void writeToParcel(Serializer serializer) throws IOException {
        Intrinsics.checkNotNullParameter(serializer, "s");
        // The order must match the Serializer constructor: label, then email, then id.
        serializer.writeParcelable(this.label);
        serializer.writeString(this.email);
        serializer.writeInt(this.id);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebIdentityEmail)) {
            return false;
        }
        WebIdentityEmail webIdentityEmail = (WebIdentityEmail) obj;
        // Two cards are equal when label, address and id all match.
        return Intrinsics.areEqual((Object) this.label, (Object) webIdentityEmail.label) && Intrinsics.areEqual((Object) this.email, (Object) webIdentityEmail.email) && this.id == webIdentityEmail.id;
    }

    @Override
    public String getKey() {
        return this.label.getValue();
    }

    public final String getEmailAddress() {
        return this.email;
    }

    @Override
    public int hashCode() {
        // Combines the label and email with the 31-multiplier pattern, then adds the id.
        int i = this.label.hashCode() * 31;
        int combined = StringHasher.combine(this.email, i, 31);
        return this.id + combined;
    }

    public final int component3() {
        return this.id;
    }

    @Override
    public AddressLabel getId() {
        return this.label;
    }

    public final AddressLabel getLabelValue() {
        return this.label;
    }

    @Override
    public int getIdNumber() {
        return this.id;
    }

    @Override
    public String toString() {
        AddressLabel addressLabel = this.label;
        String str = this.email;
        int i = this.id;
        return "WebIdentityEmail(label=" + addressLabel + ", email=" + str + ", id=" + i + ")";
    }

    @Override
    public String getDescription() {
        // The same fixed type description for every email card.
        return "email";
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class WebIdentityEmailCompanion {
        private WebIdentityEmailCompanion() {
        }

        public WebIdentityEmailCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
