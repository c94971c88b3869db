/*
 * Parcelable holder of three nullable strings: member name, access token and secret. It is built
 * from JSON through Companion.fromJson, from a Parcel2 through CREATOR, or directly through a
 * constructor. writeToParcel writes the strings in the same order that createFromParcel reads
 * them, so the two must change together. Equality and hashing compare all three fields and treat
 * null as a value.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class BanInfo extends Parcel2.AbstractParcelable {

    /**
     * Singleton that holds the JSON factory, reachable as BanInfo.Companion.
     */
    public static final Companion Companion = new Companion(null);

    public static final Parcel2.Creator<BanInfo> CREATOR = new Parcel2.Creator() {

        @Override
        public Parcel2.Parcelable[] newArray(int i) {
            return new BanInfo[i];
        }

        @Override
        public Parcel2.Parcelable createFromParcel(Parcel2 parcel) {
            Intrinsics.checkNotNullParameter(parcel, "s");
            // Reads memberName, accessToken and secret, matching the order used in writeToParcel.
            // Reordering one side mixes up the fields.
            return new BanInfo(parcel.readString(), parcel.readString(), parcel.readString());
        }
    };

    private final String memberName;

    private final String accessToken;

    private final String secret;

    public BanInfo() {
        // Mask 7 (binary 111) sets bits 1, 2 and 4, so all three fields start as null.
        this(null, null, null, 7, null);
    }

    public BanInfo(String memberName, String accessToken, String secret) {
        this.memberName = memberName;
        this.accessToken = accessToken;
        this.secret = secret;
    }

    public BanInfo(String memberName, String accessToken, String secret, int mask, DefaultConstructorMarker marker) {
        // Each set bit discards the matching argument: bit 1 memberName, bit 2 accessToken, bit 4
        // secret. For example, mask 2 keeps memberName and secret and nulls accessToken.
        this((mask & 1) != 0 ? null : memberName, (mask & 2) != 0 ? null : accessToken, (mask & 4) != 0 ? null : secret);
    }

    public final String getSecret() {
        return this.secret;
    }

    @Override
    public void writeToParcel(Parcel2 parcel) {
        Intrinsics.checkNotNullParameter(parcel, "s");
        parcel.writeString(this.memberName);
        parcel.writeString(this.accessToken);
        parcel.writeString(this.secret);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BanInfo)) {
            return false;
        }
        BanInfo other = (BanInfo) obj;
        return Intrinsics.areEqual(this.memberName, other.memberName) && Intrinsics.areEqual(this.accessToken, other.accessToken) && Intrinsics.areEqual(this.secret, other.secret);
    }

    public int hashCode() {
        String memberName = this.memberName;
        // A null field counts as 0. The result is (h(memberName)*31 + h(accessToken))*31 +
        // h(secret).
        int result = (memberName == null ? 0 : memberName.hashCode()) * 31;
        String accessToken = this.accessToken;
        int result2 = (result + (accessToken == null ? 0 : accessToken.hashCode())) * 31;
        String secret = this.secret;
        return result2 + (secret != null ? secret.hashCode() : 0);
    }

    public final String getMemberName() {
        return this.memberName;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public String toString() {
        return "BanInfo(memberName=" + this.memberName + ", accessToken=" + this.accessToken + ", secret=" + this.secret + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final BanInfo fromJson(JSONObject json) {
            Intrinsics.checkNotNullParameter(json, "json");
            // optString returns an empty string for a missing key, not null, so objects parsed
            // here have non-null fields, unlike the no-argument constructor.
            return new BanInfo(json.optString("member_name"), json.optString("access_token"), json.optString("secret"));
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
