/*
 * Holds a request for profile fields: the requested type names, an identity card holding the
 * user's saved entries, the requesting app, a version and an optional scope. serializeTo writes
 * them in a fixed order and the Serializer constructor reads them back in that same order. toJson
 * uses SharedPreferences to find the selected entry for each requested type and builds a JSON
 * object with email, phone or address keys.
 */
package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.os.Parcelable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ProfileRequest extends Serializer.StreamParcelableAdapter {
    private final List<String> requestTypes;
    private final AppCategory identityCard;
    private final AppInfo2 app;
    private final int version;
    private String scope;

    /**
     * The read order must match serializeTo exactly; for example a stored types string
     * "email,phone" becomes the list [email, phone], and a type name that contains a comma would
     * come back as two types.
     */
    public ProfileRequest(Serializer s) {
        Intrinsics.checkNotNullParameter(s, "s");
        int savedVersion = s.readInt();
        String str = s.readString();
        Intrinsics.checkNotNull(str);
        List<String> types = StringUtils.splitByStrings(str, new String[]{","}, false, 0, 6, null);
        Serializer.Streamable streamable = s.readParcelable(AppCategory.class.getClassLoader());
        Intrinsics.checkNotNull(streamable);
        AppCategory card = (AppCategory) streamable;
        // The app is read as nullable, but the check below throws NullPointerException if the
        // stream held null.
        Parcelable parcelable2 = s.readNullableParcelable(AppInfo2.class.getClassLoader());
        Intrinsics.checkNotNull(parcelable2);
        AppInfo2 appInfo = (AppInfo2) parcelable2;
        this.requestTypes = types;
        this.identityCard = card;
        this.app = appInfo;
        this.version = savedVersion;
        this.scope = s.readString();
    }

    public ProfileRequest(List<String> requestTypes, AppCategory identityCard, AppInfo2 app, int version, String scope) {
        super();
        Intrinsics.checkNotNullParameter(requestTypes, "requestTypes");
        Intrinsics.checkNotNullParameter(identityCard, "identityCard");
        Intrinsics.checkNotNullParameter(app, "app");
        this.requestTypes = requestTypes;
        this.identityCard = identityCard;
        this.app = app;
        this.version = version;
        this.scope = scope;
    }

    /**
     * Kotlin default-argument constructor: bit 16 of mask stands for the fifth parameter, so mask
     * 16 ignores the given scope and uses null.
     */
    public ProfileRequest(List<String> requestTypes, AppCategory identityCard, AppInfo2 app, int version, String scope, int mask, DefaultConstructorMarker marker) {
        this(requestTypes, identityCard, app, version, (mask & 16) != 0 ? null : scope);
    }

    /**
     * Returns null when the card is incomplete for the requested types. Types with no selected
     * entry, or whose entry is not an email, phone or address, add nothing. A later entry of the
     * same kind overwrites the earlier key.
     */
    public final JSONObject toJson(SharedPreferences preferences) {
        try {
            Intrinsics.checkNotNullParameter(preferences, "preferences");
            if (isIncomplete()) {
                return null;
            }
            JSONObject profileData = new JSONObject();
            for (String requestType : this.requestTypes) {
                RatingItem ratingItem = IdentityFormBuilder.INSTANCE.getSelectedItem(preferences, this.identityCard, requestType);
                if (ratingItem != null) {
                    String key;
                    String value;
                    if (ratingItem instanceof WebIdentityEmail) {
                        value = ((WebIdentityEmail) ratingItem).getEmailAddress();
                        key = "email";
                        profileData.put(key, value);
                    } else if (ratingItem instanceof WebIdentityPhone) {
                        value = ((WebIdentityPhone) ratingItem).getNumber();
                        key = "phone";
                        profileData.put(key, value);
                    } else if (ratingItem instanceof WebIdentityAddress) {
                        JSONObject addressData = new JSONObject();
                        // The country and city for the address must be found in the card; if
                        // either lookup returns null, the check throws NullPointerException.
                        ParcelableItem country = this.identityCard.getCountry(((WebIdentityAddress) ratingItem).getCountryId());
                        Intrinsics.checkNotNull(country);
                        addressData.put("country", country.toJson());
                        NamedItem city = this.identityCard.getCity(((WebIdentityAddress) ratingItem).getCityId());
                        Intrinsics.checkNotNull(city);
                        addressData.put("city", city.toJson());
                        addressData.put("specified_address", ((WebIdentityAddress) ratingItem).getSpecifiedAddress());
                        // postal_code is written only when it is non-empty, whereas
                        // specified_address is always written.
                        if (((WebIdentityAddress) ratingItem).getPostalCode().length() > 0) {
                            addressData.put("postal_code", ((WebIdentityAddress) ratingItem).getPostalCode());
                        }

                        profileData.put("address", addressData);

                    }
                }
            }
            return profileData;
        } catch (Throwable thrown) {
            // Any failure, such as a JSONException from put, is rethrown unwrapped. sneakyThrow
            // never returns; the throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public final AppCategory getIdentityCard() {
        return this.identityCard;
    }

    @Override
    public void serializeTo(Serializer s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeInt(this.version);
        s.writeString(CollectionExtensionsKt.joinToString(this.requestTypes, ",", null, 2, null));
        s.writeParcelable(this.identityCard);
        // The app is written as nullable, but the reading constructor rejects null, so an instance
        // only round-trips with a non-null app.
        s.writeNullableParcelable(this.app);
        s.writeString(this.scope);
    }

    public final void setScope(String value) {
        this.scope = value;
    }

    public final RatingItem getValue(SharedPreferences preferences, String type) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(type, "type");
        return IdentityFormBuilder.INSTANCE.getSelectedItem(preferences, this.identityCard, type);
    }

    public final ArrayList<RatingItem> getItems(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return this.identityCard.getItemsOfType(type);
    }

    public final String getScope() {
        return this.scope;
    }

    /**
     * Returns the selected index that IdentityFormBuilder stores for this type, not a count of
     * entries.
     */
    public final int getCount(SharedPreferences preferences, String type) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(type, "type");
        return IdentityFormBuilder.INSTANCE.getSelectedIndex(preferences, this.identityCard, type);
    }

    public final int getVersion() {
        return this.version;
    }

    public final boolean hasType(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return this.identityCard.containsType(type);
    }

    /**
     * The timestamp comes from the app, not from the request itself.
     */
    public final long getTimestamp() {
        return this.app.getTimestamp();
    }

    public final AppInfo2 getApp() {
        return this.app;
    }

    /**
     * toJson checks this first and returns null when it is true.
     */
    public final boolean isIncomplete() {
        return this.identityCard.isIncompleteFor(this.requestTypes);
    }

    public final List<String> getRequestTypes() {
        return this.requestTypes;
    }

    // Rethrows any throwable (such as a checked JSONException) without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final Companion Companion = new Companion(null);

    /**
     * create rebuilds an instance through the Serializer constructor; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Serializer.Creator<ProfileRequest> CREATOR = new Serializer.Creator<ProfileRequest>() {
        @Override
        public ProfileRequest create(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            return new ProfileRequest(s);
        }

        @Override
        public ProfileRequest[] newArray(int size) {
            return new ProfileRequest[size];
        }

    };

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
