/*
 * Represents one address entry as an immutable value that can be built from a Serializer stream, a
 * JSONObject or explicit arguments, and written back to a Serializer or to JSON. It fits into
 * RatingItem by mapping getId to the address id, getStatus to the label object, getLabel to the
 * full address text and getKey to the label's name. CREATOR rebuilds instances from a Serializer
 * through the stream constructor. copy and copy$default produce modified copies without changing
 * the original.
 */
package unnamed;
import com.vk.core.serialize.Serializer;
import com.vk.superapp.api.dto.identity.WebIdentityLabel;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Address value object that travels through Serializer and JSON; equals and hashCode cover all seven
 * fields.
 */
public final class WebIdentityAddress extends RatingItem {

    public static final Companion Companion;

    /**
     * The Serializer uses this factory to rebuild single instances and arrays of them.
     */
    public static final Serializer.Creator<WebIdentityAddress> CREATOR;

    /**
     * Never null: each constructor checks it, either as a parameter or right after reading it.
     */
    private final WebIdentityLabel label;
    private final String fullAddress;
    /**
     * May be an empty string, because the JSON constructor falls back to optString's empty default
     * when postal_code is absent.
     */
    private final String postalCode;
    private final String specifiedAddress;
    /**
     * Filled from the JSON key id and returned by both getId and getAddressId.
     */
    private final int addressId;
    /**
     * The city and country ids default to 0 when the JSON omits them.
     */
    private final int cityId;
    private final int countryId;

    /**
     * Reads the label, then three strings, then three ints. A null label or string fails its null
     * check and aborts construction.
     */
    public WebIdentityAddress(Serializer s) {
        Intrinsics.checkNotNullParameter(s, "s");
        Serializer.StreamParcelable parcelable = s.readParcelable(WebIdentityLabel.class.getClassLoader());
        Intrinsics.checkNotNull(parcelable);
        WebIdentityLabel label = (WebIdentityLabel) parcelable;
        String fullAddress = s.readString();
        Intrinsics.checkNotNull(fullAddress);
        String postalCode = s.readString();
        Intrinsics.checkNotNull(postalCode);
        String specifiedAddress = s.readString();
        Intrinsics.checkNotNull(specifiedAddress);
        this.label = label;
        this.fullAddress = fullAddress;
        this.postalCode = postalCode;
        this.specifiedAddress = specifiedAddress;
        addressId = s.readInt();
        cityId = s.readInt();
        countryId = s.readInt();
    }

    public WebIdentityAddress(WebIdentityLabel label,
                              String fullAddress,
                              String postalCode,
                              String specifiedAddress,
                              int id,
                              int cityId,
                              int countryId) {
        super();
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(fullAddress, "fullAddress");
        Intrinsics.checkNotNullParameter(postalCode, "postalCode");
        Intrinsics.checkNotNullParameter(specifiedAddress, "specifiedAddress");
        this.label = label;
        this.fullAddress = fullAddress;
        this.postalCode = postalCode;
        this.specifiedAddress = specifiedAddress;
        this.addressId = id;
        this.cityId = cityId;
        this.countryId = countryId;
    }

    /** An address as the API's identity card lists it. */
    public WebIdentityAddress(JSONObject json) throws JSONException {
        // label, full_address and id are required and throw JSONException when absent; the other
        // keys fall back to "" or 0. For {"label":{...},"full_address":"Main St 1","id":7}, the
        // result has an empty postal code and city and country ids of 0.
        this(new WebIdentityLabel(json.getJSONObject("label")), json.getString("full_address"), json.optString("postal_code"),
                json.optString("specified_address"), json.getInt("id"), json.optInt("city_id"), json.optInt("country_id"));
    }

    public final String getPostalCode() {
        return this.postalCode;
    }

    public final String getSpecifiedAddress() {
        return this.specifiedAddress;
    }

    public final int getCityId() {
        return this.cityId;
    }

    public final int getCountryId() {
        return this.countryId;
    }

    public final int getAddressId() {
        return addressId;
    }

    @Override
    public String getDescription() {
        // A constant type tag, identical for every instance.
        return "address";
    }

    @Override
    public int getId() {
        return this.addressId;
    }

    @Override
    public WebIdentityLabel getStatus() {
        return this.label;
    }

    @Override
    public String getLabel() {
        // Returns the full address text, not the label object; the label object comes from
        // getStatus or getLabelItem.
        return this.fullAddress;
    }

    @Override
    public String getKey() {
        // The key is the label's name, so two addresses with the same label share a key.
        return this.label.getName();
    }

    public final WebIdentityLabel getLabelItem() {
        return this.label;
    }

    @Override
    public JSONObject toJson() {
        // Writes the label as its name string rather than the nested object the JSON constructor
        // reads, plus full_address. The specified address and the three ids are not written.
        try {
            JSONObject json = new JSONObject();
            json.put("label", this.label.getName());
            json.put("full_address", this.fullAddress);
            // An empty postal code adds no key, so on reading through optString a blank value and
            // an absent one both become "".
            if (this.postalCode.length() > 0) {
                json.put("postal_code", this.postalCode);
            }
            return json;
        } catch (Throwable th) {
            // rethrow never returns normally. Writing throw lets this branch end without a return
            // value, and the caught exception leaves unwrapped.
            throw rethrow(th);
        }
    }

    /**
     * Write order must mirror the Serializer constructor field for field.
     */
    @Override
    public void serializeTo(Serializer s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeParcelable(this.label);
        s.writeString(this.fullAddress);
        s.writeString(this.postalCode);
        s.writeString(this.specifiedAddress);
        s.writeInt(this.addressId);
        s.writeInt(this.cityId);
        s.writeInt(this.countryId);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


    /**
     * The arguments are checked like the main constructor's and a fresh instance is returned; the
     * receiver is not changed.
     */
    public final WebIdentityAddress copy(WebIdentityLabel label,
                                         String fullAddress,
                                         String postalCode,
                                         String specifiedAddress,
                                         int id,
                                         int cityId,
                                         int countryId) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(fullAddress, "fullAddress");
        Intrinsics.checkNotNullParameter(postalCode, "postalCode");
        Intrinsics.checkNotNullParameter(specifiedAddress, "specifiedAddress");
        return new WebIdentityAddress(label, fullAddress, postalCode, specifiedAddress, id, cityId, countryId);
    }

    public static  WebIdentityAddress copy$default(WebIdentityAddress webIdentityAddress,
                                                              WebIdentityLabel addressLabel,
                                                              String str,
                                                              String str2,
                                                              String str3,
                                                              int i,
                                                              int i2,
                                                              int i3,
                                                              int i4,
                                                              Object obj) {
        // Each set bit of i4 keeps the receiver's value for one field, in parameter order from 1
        // for label to 64 for countryId. With i4 = 123 (every bit but 4), only postalCode comes
        // from str2. With i4 = 0, every field comes from the arguments.
        return webIdentityAddress.copy((i4 & 1) != 0 ? webIdentityAddress.label : addressLabel,
                (i4 & 2) != 0 ? webIdentityAddress.fullAddress : str,
                (i4 & 4) != 0 ? webIdentityAddress.postalCode : str2,
                (i4 & 8) != 0 ? webIdentityAddress.specifiedAddress : str3,
                (i4 & 16) != 0 ? webIdentityAddress.addressId : i,
                (i4 & 32) != 0 ? webIdentityAddress.cityId : i2,
                (i4 & 64) != 0 ? webIdentityAddress.countryId : i3);
    }

    public String toString() {
        return "WebIdentityAddress(label=" + this.label + ", fullAddress=" + this.fullAddress + ", postalCode=" + this.postalCode + ", specifiedAddress=" + this.specifiedAddress + ", id=" + this.addressId + ", cityId=" + this.cityId + ", countryId=" + this.countryId + ')';
    }

    public int hashCode() {
        // Starts from the label's hash times 31 and folds each following field through
        // HashUtils.combine in declaration order. countryId is added last without another
        // multiplication.
        int result = this.label.hashCode() * 31;
        result = HashUtils.combine(this.fullAddress, result, 31);
        result = HashUtils.combine(this.postalCode, result, 31);
        result = HashUtils.combine(this.specifiedAddress, result, 31);
        result = HashUtils.combine(this.addressId, result, 31);
        result = HashUtils.combine(this.cityId, result, 31);
        return this.countryId + result;
    }

    /**
     * Compares field by field in hashCode's order and returns false at the first mismatch. The
     * label and the strings go through Intrinsics.areEqual, the ids through plain ==.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebIdentityAddress)) {
            return false;
        }
        WebIdentityAddress webIdentityAddress = (WebIdentityAddress) obj;
        if (!Intrinsics.areEqual(this.label, webIdentityAddress.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullAddress, webIdentityAddress.fullAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postalCode, webIdentityAddress.postalCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specifiedAddress, webIdentityAddress.specifiedAddress)) {
            return false;
        }
        if (this.addressId != webIdentityAddress.addressId) {
            return false;
        }
        if (this.cityId != webIdentityAddress.cityId) {
            return false;
        }
        return this.countryId == webIdentityAddress.countryId;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the exact Throwable passed in is what propagates.
        // The declared RuntimeException exists only so callers can write throw.
        throw (T) thrown;
    }

    static {
        Companion = new Companion(null);
        // newArray builds typed arrays, and create rejects a null stream before reading one
        // instance through the Serializer constructor.
        CREATOR = new Serializer.Creator() {
            @Override
            public Serializer.StreamParcelable[] newArray(int i) {
                return new WebIdentityAddress[i];
            }

            @Override
            public Serializer.StreamParcelable create(Serializer s) {
                Intrinsics.checkNotNullParameter(s, "s");
                return new WebIdentityAddress(s);
            }
        };
    }
}
