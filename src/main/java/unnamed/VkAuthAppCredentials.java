/*
 * Immutable value holding credentials and profile data from an app authentication. It has a token,
 * a lifetime in seconds, a uuid, first and last names, a phone, three photo strings and service
 * info. The companion's parse builds it from a JSONObject and requires token, uuid and both names.
 * equals, hashCode and toString cover all ten fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class VkAuthAppCredentials {
    public static final VkAuthAppCredentialsCompanion companion = new VkAuthAppCredentialsCompanion(null);
    /**
     * Required: the constructor checks it for null, together with uuid, firstName and lastName.
     */
    private final String token;
    /**
     * Set to 0 when parse finds no "ttl" key.
     */
    private final int ttlSeconds;
    private final String uuid;
    private final String firstName;
    private final String lastName;
    /**
     * This field and the four after it may be null.
     */
    private final String phone;
    private final String photo50;
    private final String photo100;
    private final String photo200;
    private final String serviceInfo;

    /**
     * Passing null for any of the four required strings throws a NullPointerException through the
     * Intrinsics checks; the other five arguments may be null.
     */
    public VkAuthAppCredentials(String str, int i, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9) {
        Intrinsics.checkNotNullParameter(str, "token");
        Intrinsics.checkNotNullParameter(str2, "uuid");
        Intrinsics.checkNotNullParameter(str3, "firstName");
        Intrinsics.checkNotNullParameter(str4, "lastName");
        this.token = str;
        this.ttlSeconds = i;
        this.uuid = str2;
        this.firstName = str3;
        this.lastName = str4;
        this.phone = str5;
        this.photo50 = str6;
        this.photo100 = str7;
        this.photo200 = str8;
        this.serviceInfo = str9;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getPhoto100() {
        return this.photo100;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VkAuthAppCredentials)) {
            return false;
        }
        VkAuthAppCredentials vkAuthAppCredentials = (VkAuthAppCredentials) obj;
        // Null-aware comparison of every field in declaration order; any single difference makes
        // the two objects unequal.
        return Intrinsics.areEqual((Object) this.token, (Object) vkAuthAppCredentials.token) && this.ttlSeconds == vkAuthAppCredentials.ttlSeconds && Intrinsics.areEqual((Object) this.uuid, (Object) vkAuthAppCredentials.uuid) && Intrinsics.areEqual((Object) this.firstName, (Object) vkAuthAppCredentials.firstName) && Intrinsics.areEqual((Object) this.lastName, (Object) vkAuthAppCredentials.lastName) && Intrinsics.areEqual((Object) this.phone, (Object) vkAuthAppCredentials.phone) && Intrinsics.areEqual((Object) this.photo50, (Object) vkAuthAppCredentials.photo50) && Intrinsics.areEqual((Object) this.photo100, (Object) vkAuthAppCredentials.photo100) && Intrinsics.areEqual((Object) this.photo200, (Object) vkAuthAppCredentials.photo200) && Intrinsics.areEqual((Object) this.serviceInfo, (Object) vkAuthAppCredentials.serviceInfo);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the fields in declaration order. The token is non-null here
        // because the constructor checks it.
        int i = this.token.hashCode() * 31;
        int i2 = HashUtils.combine(this.ttlSeconds, i, 31);
        int i3 = HashUtils.combine(this.uuid, i2, 31);
        int i4 = HashUtils.combine(this.firstName, i3, 31);
        int i5 = HashUtils.combine(this.lastName, i4, 31);
        String str = this.phone;
        // From here the chain is written inline: each step adds the field's hash, or 0 for null,
        // then multiplies by 31. The last field is added without multiplying.
        int i6 = (i5 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.photo50;
        int i7 = (i6 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.photo100;
        int i8 = (i7 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.photo200;
        int i9 = (i8 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.serviceInfo;
        return i9 + (str5 != null ? str5.hashCode() : 0);
    }

    public final String getPhoto200() {
        return this.photo200;
    }

    public final int getTtlSeconds() {
        return this.ttlSeconds;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    @Override
    public String toString() {
        String str = this.token;
        int i = this.ttlSeconds;
        String str2 = this.uuid;
        String str3 = this.firstName;
        String str4 = this.lastName;
        String str5 = this.phone;
        String str6 = this.photo50;
        String str7 = this.photo100;
        String str8 = this.photo200;
        String str9 = this.serviceInfo;
        // Lists every field in declaration order, including the token.
        return "VkAuthAppCredentials(token=" + str + ", ttlSeconds=" + i + ", uuid=" + str2 + ", firstName=" + str3 + ", lastName=" + str4 + ", phone=" + str5 + ", photo50=" + str6 + ", photo100=" + str7 + ", photo200=" + str8 + ", serviceInfo=" + str9 + ")";
    }

    public final String getServiceInfo() {
        return this.serviceInfo;
    }

    public final String getPhoto50() {
        return this.photo50;
    }

    public final String getToken() {
        return this.token;
    }

    public static final class VkAuthAppCredentialsCompanion {
        private VkAuthAppCredentialsCompanion() {
        }

        public VkAuthAppCredentialsCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * getString throws JSONException when "token" or "uuid" is absent, while "ttl" falls back
         * to 0.
         */
        public final VkAuthAppCredentials parse(JSONObject jSONObject) throws JSONException {
            Intrinsics.checkNotNullParameter(jSONObject, "json");
            String string = jSONObject.getString("token");
            Intrinsics.checkNotNullExpressionValue(string, "json.getString(\"token\")");
            int optInt = jSONObject.optInt("ttl", 0);
            String string2 = jSONObject.getString("uuid");
            Intrinsics.checkNotNullExpressionValue(string2, "json.getString(\"uuid\")");
            // optString with a null fallback returns null for a missing key, and the check below
            // turns that into a NullPointerException. Both name fields are therefore required in
            // practice.
            String optString = jSONObject.optString("first_name", (String) null);
            Intrinsics.checkNotNullExpressionValue(optString, "json.optString(\"first_name\", null)");
            String optString2 = jSONObject.optString("last_name", (String) null);
            Intrinsics.checkNotNullExpressionValue(optString2, "json.optString(\"last_name\", null)");
            // The remaining five keys are optional and stay null when absent.
            return new VkAuthAppCredentials(string, optInt, string2, optString, optString2, jSONObject.optString("phone", (String) null), jSONObject.optString("photo_50", (String) null), jSONObject.optString("photo_100", (String) null), jSONObject.optString("photo_200", (String) null), jSONObject.optString("service_info", (String) null));
        }
    }
}
