/*
 * Result of a phone validation check (status code, masked phone, sid), built from a JSON reply by
 * Companion.fromJson and written or read through the Serializer stream interface. serializeTo
 * writes status, phone mask, then sid, and CREATOR's create reads them back in that order, so the
 * two must change together. All three fields are non-null after construction, and equality and
 * hashing cover each of them.
 */
package com.vk.superapp.api.dto.auth;

import com.vk.core.serialize.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Phone check response @see VkAuthValidatePhoneCheckResponse.Companion#fromJson
 * @param status status code
 * @param phoneMask phone mask
 */
public final class VkAuthValidatePhoneCheckResponse extends Serializer.StreamParcelableAdapter {

    public final static VkAuthValidatePhoneCheckResponse.Companion COMPANION = new VkAuthValidatePhoneCheckResponse.Companion(null);

    /**
     * create reads an int then two strings in serializeTo's order; checkNotNull throws if either
     * string comes back null, so any stream it reads must hold non-null strings in both places.
     */
    public final static Serializer.Creator<VkAuthValidatePhoneCheckResponse> CREATOR = new Serializer.Creator() {

        @Override
        public final Serializer.StreamParcelable[] newArray(int i) {
            return new VkAuthValidatePhoneCheckResponse[i];
        }

        @Override
        public final Serializer.StreamParcelable create(Serializer serializer) {
            Intrinsics.checkNotNullParameter(serializer, "s");
            int status = serializer.readInt();
            String phoneMask = serializer.readString();
            Intrinsics.checkNotNull(phoneMask);
            String sid = serializer.readString();
            Intrinsics.checkNotNull(sid);
            return new VkAuthValidatePhoneCheckResponse(status, phoneMask, sid);
        }

    };

    private final int status;
    private final String phoneMask;
    private final String sid;

    /**
     * phoneMask and sid must be non-null or the runtime check throws; status is stored as any int,
     * with no range check.
     */
    public VkAuthValidatePhoneCheckResponse(int status, String phoneMask, String sid) {
        super();
        Intrinsics.checkNotNullParameter(phoneMask, "phoneMask");
        Intrinsics.checkNotNullParameter(sid, "sid");
        this.status = status;
        this.phoneMask = phoneMask;
        this.sid = sid;
    }

    /**
     * Compares status first as a plain int, then the two strings, returning false on the first
     * mismatch.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VkAuthValidatePhoneCheckResponse)) {
            return false;
        } else {
            VkAuthValidatePhoneCheckResponse response = (VkAuthValidatePhoneCheckResponse) other;
            if ((this.status != response.status)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.phoneMask, response.phoneMask)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sid, response.sid)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Status 2, phoneMask "a" (97) and sid "b" (98) give (2 * 31 + 97) * 31 + 98 = 5027.
        return ((this.status * 31) + this.phoneMask.hashCode()) * 31 + this.sid.hashCode();
    }

    @Override
    public final void serializeTo(Serializer serializer) {
        Intrinsics.checkNotNullParameter(serializer, "s");
        serializer.writeInt(this.status);
        serializer.writeString(this.phoneMask);
        serializer.writeString(this.sid);
    }

    /**
     * @return phone mask
     */
    public final String getPhoneMask() {
        return this.phoneMask;
    }

    /**
     * @return status code
     */
    public final int getStatus() {
        return this.status;
    }

    /**
     * Holds the sid from the reply; after fromJson it is an empty string rather than null when the
     * reply has none.
     */
    public final String getSid() {
        return this.sid;
    }

    @Override
    public String toString() {
        return "VkAuthValidatePhoneCheckResponse(status=" + this.status + ", phoneMask=" + this.phoneMask + ", sid=" + this.sid + ")";
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * status is required, and getInt throws JSONException when it is missing or cannot be read
         * as an int. phone and sid fall back to an empty string through optString, which keeps the
         * constructor's non-null checks satisfied. The value under the JSON key phone is stored as
         * phoneMask.
         */
        public final VkAuthValidatePhoneCheckResponse fromJson(JSONObject json) throws JSONException {
            Intrinsics.checkNotNullParameter(json, "json");
            int status = json.getInt("status");
            String phone = json.optString("phone");
            Intrinsics.checkNotNullExpressionValue(phone, "json.optString(\"phone\")");
            String sid = json.optString("sid");
            Intrinsics.checkNotNullExpressionValue(sid, "json.optString(\"sid\")");
            return new VkAuthValidatePhoneCheckResponse(status, phone, sid);
        }
    }
}
