/*
 * Immutable user profile record (first and last name, two-factor flag, optional avatar URL, phone)
 * built from a JSON object by Companion.fromJson, or passed between Android components as a
 * Parcelable. The constructor builds fullName once from the two name parts, and since every field
 * is final it stays in step with them. writeToParcel and CREATOR share a fixed field order: first
 * name, last name, flag as an int, avatar, phone. Only avatar may be null in that round trip.
 * equals and hashCode cover the five stored fields and skip the derived fullName.
 */
package com.vk.superapp.api.dto.auth;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds profile info of a user.
 *
 */
public final class VkAuthProfileInfo implements Parcelable {

    /**
     * Reads in the exact order writeToParcel writes; the flag comes back from an int where any
     * nonzero value is true, and a null first name, last name or phone makes checkNotNull throw,
     * while avatar may stay null.
     */
    public static final Parcelable.Creator<VkAuthProfileInfo> CREATOR = new Parcelable.Creator<VkAuthProfileInfo>() {

        @Override
        public VkAuthProfileInfo createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            String firstName = source.readString();
            Intrinsics.checkNotNull(firstName);
            Intrinsics.checkNotNullExpressionValue(firstName, "source.readString()!!");
            String lastName = source.readString();
            Intrinsics.checkNotNull(lastName);
            Intrinsics.checkNotNullExpressionValue(lastName, "source.readString()!!");
            boolean has2FA = source.readInt() != 0;
            String avatar = source.readString();
            String phone = source.readString();
            Intrinsics.checkNotNull(phone);
            Intrinsics.checkNotNullExpressionValue(phone, "source.readString()!!");
            return new VkAuthProfileInfo(firstName, lastName, has2FA, avatar, phone);
        }

        @Override
        public VkAuthProfileInfo[] newArray(int size) {
            return new VkAuthProfileInfo[size];
        }
    };

    public final static Companion COMPANION = new Companion(null);

    private final String firstName;
    private final String lastName;
    private final boolean has2FA;
    private final String avatar;
    private final String phone;
    /**
     * Derived in the constructor: first name "A" and last name "B" give "A B"; an empty last name
     * still leaves the joining space at the end.
     */
    private final String fullName;

    /**
     * Constructs new info
     * @param firstName first name
     * @param lastName last name
     * @param has2FA whether user has two factor auth enabled or not
     * @param avatar url of avatar image
     * @param phone user's phone
     */
    public VkAuthProfileInfo(String firstName, String lastName, boolean has2FA, String avatar, String phone) {
        super();
        // firstName, lastName and phone must be non-null or the runtime check throws; avatar alone
        // may be null.
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.firstName = firstName;
        this.lastName = lastName;
        this.has2FA = has2FA;
        this.avatar = avatar;
        this.phone = phone;
        this.fullName = this.firstName + " " + this.lastName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares stored fields one by one and returns on the first mismatch; fullName needs no check
     * because it follows from the two names.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VkAuthProfileInfo)) {
            return false;
        } else {
            VkAuthProfileInfo info = (VkAuthProfileInfo) other;
            if (!Intrinsics.areEqual(this.firstName, info.firstName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.lastName, info.lastName)) {
                return false;
            }
            if (this.has2FA != info.has2FA) {
                return false;
            }
            if (!Intrinsics.areEqual(this.avatar, info.avatar)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.phone, info.phone)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Folds fields in declaration order with multiplier 31, using 1 or 0 for the flag and 0
        // for a null avatar, so it agrees with equals.
        int result = ((this.firstName.hashCode() * 31) + this.lastName.hashCode()) * 31;
        int flag = this.has2FA ? 1 : 0;
        result = (result + flag) * 31;
        String str = this.avatar;
        int result2 = (result + (str != null ? str.hashCode() : 0)) * 31;
        return result2 + this.phone.hashCode();
    }

    /**
     * @return url of avatar image
     */
    public final String getAvatar() {
        return this.avatar;
    }

    /**
     * @return first name space last name
     */
    public final String getFullName() {
        return this.fullName;
    }

    /**
     * @return return first name
     */
    public final String getFirstName() {
        return this.firstName;
    }

    /**
     * @return whether user has two factor auth enabled or not
     */
    public final boolean isHas2FA() {
        return this.has2FA;
    }

    /**
     * @return user's phone
     */
    public final String getPhone() {
        return this.phone;
    }

    @Override
    public String toString() {
        return "VkAuthProfileInfo(firstName=" + this.firstName + ", lastName=" + this.lastName + ", has2FA=" + this.has2FA + ", avatar=" + this.avatar + ", phone=" + this.phone + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        // The flag goes as 1 or 0, and createFromParcel turns any nonzero value back into true.
        dest.writeInt(this.has2FA ? 1 : 0);
        dest.writeString(this.avatar);
        dest.writeString(this.phone);
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Only first_name is required: getString throws JSONException when it is absent. last_name
         * and phone fall back to an empty string through optString, and has_2fa falls back to
         * false. photo_200 falls back to null because of the explicit null fallback, which matches
         * the constructor's one nullable parameter.
         */
        public final VkAuthProfileInfo fromJson(JSONObject json) throws JSONException {
            Intrinsics.checkNotNullParameter(json, "json");
            String string = json.getString("first_name");
            Intrinsics.checkNotNullExpressionValue(string, "json.getString(\"first_name\")");
            String string2 = json.optString("last_name");
            Intrinsics.checkNotNullExpressionValue(string2, "json.optString(\"last_name\")");
            boolean optBoolean = json.optBoolean("has_2fa");
            String optString = json.optString("photo_200", null);
            String string3 = json.optString("phone");
            Intrinsics.checkNotNullExpressionValue(string3, "json.optString(\"phone\")");
            return new VkAuthProfileInfo(string, string2, optBoolean, optString, string3);
        }

    }

}
