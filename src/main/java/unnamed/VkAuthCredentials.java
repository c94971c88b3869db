/*
 * Holds one set of authentication data: a token with its time to live, first and last name, an
 * optional phone, three photo strings, service info, a weight and a user hash. Companion.fromJson
 * builds an instance from a JSON object. equals, hashCode and toString compare, hash and print all
 * eleven fields. No setters exist, so the fields do not change after construction.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class VkAuthCredentials {
    private final String firstName;
    private final String lastName;
    private final String phone;
    private final String photo100;
    private final String photo200;
    private final String photo50;
    public static final VkAuthCredentials.Companion Companion = new VkAuthCredentials.Companion(null);
    private final String serviceInfo;
    private final String token;
    /**
     * -1 when fromJson finds no ttl key.
     */
    private final long ttl;
    private final int weight;
    private final String userHash;

    /**
     * token, firstName, lastName and userHash must be non-null or the constructor throws; phone,
     * the photos and serviceInfo may be null.
     */
    public VkAuthCredentials(String token, long ttl, String firstName, String lastName, String phone, String photo50, String photo100, String photo200, String serviceInfo, int weight, String userHash) {
        super();
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(userHash, "userHash");
        this.token = token;
        this.ttl = ttl;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.photo50 = photo50;
        this.photo100 = photo100;
        this.photo200 = photo200;
        this.serviceInfo = serviceInfo;
        this.weight = weight;
        this.userHash = userHash;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getPhoto100() {
        return this.photo100;
    }

    public final String getPhoto200() {
        return this.photo200;
    }

    public final String getPhoto50() {
        return this.photo50;
    }

    public final String getServiceInfo() {
        return this.serviceInfo;
    }

    public final String getToken() {
        return this.token;
    }

    public final long getTtl() {
        return this.ttl;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final String getUserHash() {
        return this.userHash;
    }

    @Override
    public String toString() {
        return "VkAuthServiceCredentials(token=" + this.token + ", ttl=" + this.ttl + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", phone=" + this.phone + ", photo50=" + this.photo50 + ", photo100=" + this.photo100 + ", photo200=" + this.photo200 + ", serviceInfo=" + this.serviceInfo + ", weight=" + this.weight + ", userHash=" + this.userHash + ')';
    }

    /**
     * Folds the fields in the same order in which equals checks them, multiplying the running
     * value by 31 after each. Nullable string fields add 0 when null, and userHash is added last
     * without a further multiply. Reordering the steps changes every hash.
     */
    @Override
    public int hashCode() {
        // Example: a token hash of 1 gives 31 here, and with ttl 0 the next line gives (0 + 31) *
        // 31 = 961.
        int device = this.token.hashCode() * 31;
        device = (Long.hashCode(this.ttl) + device) * 31;
        device = HashUtils.combine(this.firstName, device, 31);
        device = HashUtils.combine(this.lastName, device, 31);
        String field = this.phone;
        int part;
        if (field != null) {
            part = field.hashCode();
        } else {
            part = 0;
        }
        // The same step repeats for each nullable field: add its hash or 0, then multiply by 31.
        device = (device + part) * 31;
        field = this.photo50;
        if (field != null) {
            part = field.hashCode();
        } else {
            part = 0;
        }
        device = (device + part) * 31;
        field = this.photo100;
        if (field != null) {
            part = field.hashCode();
        } else {
            part = 0;
        }
        device = (device + part) * 31;
        field = this.photo200;
        if (field != null) {
            part = field.hashCode();
        } else {
            part = 0;
        }
        device = (device + part) * 31;
        field = this.serviceInfo;
        if (field != null) {
            part = field.hashCode();
        } else {
            part = 0;
        }
        device = (device + part) * 31;

        device = IntHasher.combine(this.weight, device, 31);

        // userHash passed the constructor's null check, so hashCode() here always has a string to
        // call.
        return this.userHash.hashCode() + device;
    }

    @Override
    public boolean equals(Object other) {
        // Reference equality short-circuits. Otherwise fields are compared in order, the first
        // mismatch returns false, and nullable fields match when both are null.
        if (this != other) {
            if (!(other instanceof VkAuthCredentials)) {
                return false;
            } else {
                VkAuthCredentials credentials = (VkAuthCredentials)other;
                if (!Intrinsics.areEqual(this.token, credentials.token)) {
                    return false;
                } else if (this.ttl != credentials.ttl) {
                    return false;
                } else if (!Intrinsics.areEqual(this.firstName, credentials.firstName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.lastName, credentials.lastName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.phone, credentials.phone)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.photo50, credentials.photo50)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.photo100, credentials.photo100)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.photo200, credentials.photo200)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.serviceInfo, credentials.serviceInfo)) {
                    return false;
                } else if (this.weight != credentials.weight) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.userHash, credentials.userHash);
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Holds the static factory; the public constructor taking a DefaultConstructorMarker just
     * delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * token, first_name, last_name, weight and user_hash are required, and getString or getInt
         * throws JSONException when one is absent. ttl falls back to -1, and the five optional
         * strings fall back to null.
         */
        public final VkAuthCredentials fromJson(JSONObject json) throws JSONException {
            Intrinsics.checkNotNullParameter(json, "json");
            String token = json.getString("token");
            Intrinsics.checkNotNullExpressionValue(token, "json.getString(\"token\")");
            long ttl = json.optLong("ttl", -1L);
            String firstName = json.getString("first_name");
            Intrinsics.checkNotNullExpressionValue(firstName, "json.getString(\"first_name\")");
            String lastName = json.getString("last_name");
            Intrinsics.checkNotNullExpressionValue(lastName, "json.getString(\"last_name\")");
            String phone = json.optString("phone", (String)null);
            String photo50 = json.optString("photo_50", (String)null);
            String photo100 = json.optString("photo_100", (String)null);
            String photo200 = json.optString("photo_200", (String)null);
            String serviceInfo = json.optString("service_info", (String)null);
            int weight = json.getInt("weight");
            String userHash = json.getString("user_hash");
            Intrinsics.checkNotNullExpressionValue(userHash, "json.getString(\"user_hash\")");

            return new VkAuthCredentials(token, ttl, firstName, lastName, phone, photo50, photo100, photo200, serviceInfo, weight, userHash);
        }
    }
}
