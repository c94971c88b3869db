/*
 * Holds three nullable strings (member name, access token, secret) as a value object. It can be
 * built from a JSON object, or written to and read back from the stream Serializer. serializeTo
 * and CREATOR.create use the same field order. In equals and hashCode, a null field matches only
 * another null.
 */
package com.vk.superapp.core.api.models;

import com.vk.core.serialize.Serializer;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BanInfo extends Serializer.StreamParcelableAdapter {
    public static final Companion Companion = new Companion(null);
    public static final Serializer.Creator<BanInfo> CREATOR = new Serializer.Creator() {
        @Override
        public Serializer.StreamParcelable[] newArray(int size) {
            return new BanInfo[size];
        }

        @Override
        public Serializer.StreamParcelable create(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            // Reads the three strings in the order serializeTo writes them. Swapping any two reads
            // would silently swap field values.
            String memberName = s.readString();
            String accessToken = s.readString();
            String secret = s.readString();
            return new BanInfo(memberName, accessToken, secret);
        }
    };
    private final String memberName;
    private final String accessToken;
    private final String secret;

    public BanInfo() {
        // Mask 7 is 1|2|4, so the bridge constructor replaces all three arguments with null.
        this(null, null, null, 7, null);
    }

    public BanInfo(String str4, String string2, String string3) {
        super();
        this.memberName = str4;
        this.accessToken = string2;
        this.secret = string3;
    }

    public BanInfo(String str4, String string2, String string3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each mask bit nulls one argument: 1 the member name, 2 the access token, 4 the secret.
        // For example, mask 2 keeps the first and third values and nulls only the token.
        this((i & 1) != 0 ? null : str4, (i & 2) != 0 ? null : string2, (i & 4) != 0 ? null : string3);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BanInfo)) {
            return false;
        }
        BanInfo info = (BanInfo) other;
        if (!Intrinsics.areEqual(this.memberName, info.memberName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessToken, info.accessToken)) {
            return false;
        }
        return Intrinsics.areEqual(this.secret, info.secret);
    }

    @Override
    public int hashCode() {
        String memberName = this.memberName;
        // Null fields count as 0 in this hash, with a multiply by 31 after each field, so an
        // instance with all three fields null hashes to 0.
        int n = (memberName == null ? 0 : memberName.hashCode()) * 31;
        String accessToken = this.accessToken;
        n = (n + (accessToken == null ? 0 : accessToken.hashCode())) * 31;
        String secret = this.secret;
        return n + (secret != null ? secret.hashCode() : 0);
    }

    @Override
    public void serializeTo(Serializer s) {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeString(this.memberName);
        s.writeString(this.accessToken);
        s.writeString(this.secret);
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getSecret() {
        return this.secret;
    }

    public final String getMemberName() {
        return this.memberName;
    }

    @Override
    public String toString() {
        return "BanInfo(memberName=" + this.memberName + ", accessToken=" + this.accessToken + ", secret=" + this.secret + ")";
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        public final BanInfo fromJson(JSONObject json) {
            Intrinsics.checkNotNullParameter(json, "json");
            // optString returns an empty string for a missing key. JSON-built instances therefore
            // hold "" where the no-argument constructor holds null, and equals tells those two
            // apart.
            return new BanInfo(json.optString("member_name"), json.optString("access_token"), json.optString("secret"));
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
