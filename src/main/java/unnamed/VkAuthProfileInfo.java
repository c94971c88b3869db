/*
 * Immutable profile record of names, avatar, phone and account flags. It is built by
 * Companion2.fromJson from a JSON object or restored from a Parcel, and it is compared by value.
 * The full name is derived once in the constructor and is neither parcelled nor compared.
 * writeToParcel and CREATOR must keep the same field order, or restored objects get the wrong
 * values.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class VkAuthProfileInfo implements Parcelable {
    public static final Companion2 companion = new Companion2(null);
    /**
     * Reads fields in the exact order writeToParcel writes them: first name, last name, has2FA,
     * avatar, phone, canUnbindPhone, hasPassword.
     */
    public static final Parcelable.Creator<VkAuthProfileInfo> CREATOR = new Parcelable.Creator<VkAuthProfileInfo>() {
        @Override // android.os.Parcelable.Creator
        public VkAuthProfileInfo[] newArray(int i) {
            return new VkAuthProfileInfo[i];
        }

        @Override // android.os.Parcelable.Creator
        public VkAuthProfileInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "source");
            String firstName = parcel.readString();
            // First name, last name and phone must come back non-null, or the check throws a
            // NullPointerException; the avatar may be null.
            Intrinsics.checkNotNull(firstName);
            String lastName = parcel.readString();
            Intrinsics.checkNotNull(lastName);
            // Booleans travel as ints, where any non-zero value reads back as true.
            boolean has2FA = parcel.readInt() != 0;
            String avatar = parcel.readString();
            String phone = parcel.readString();
            Intrinsics.checkNotNull(phone);
            // The two trailing ints are read in argument order, so the first is canUnbindPhone and
            // the second is hasPassword.
            return new VkAuthProfileInfo(firstName, lastName, has2FA, avatar, phone, parcel.readInt() != 0, parcel.readInt() != 0);
        }
    };
    private final String avatar;
    private final boolean canUnbindPhone;
    private final String firstName;
    /**
     * Derived from the two names and rebuilt by every constructor call, including after parcel
     * restore.
     */
    private final String fullName;
    private final boolean has2FA;
    private final boolean hasPassword;
    private final String lastName;
    private final String phone;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public VkAuthProfileInfo(String firstName, String lastName, boolean has2FA, String avatar, String phone, boolean canUnbindPhone, boolean hasPassword) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.firstName = firstName;
        this.lastName = lastName;
        this.has2FA = has2FA;
        this.avatar = avatar;
        this.phone = phone;
        this.canUnbindPhone = canUnbindPhone;
        this.hasPassword = hasPassword;
        // Joins the names with one space: "Ann" and "Lee" give "Ann Lee", and an empty last name
        // gives "Ann " with a trailing space.
        this.fullName = firstName + ' ' + lastName;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getFullName() {
        return this.fullName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VkAuthProfileInfo)) {
            return false;
        }
        VkAuthProfileInfo vkAuthProfileInfo = (VkAuthProfileInfo) obj;
        // All seven stored fields must match; fullName is derived from two of them, so it needs no
        // separate check.
        if (!Intrinsics.areEqual(this.firstName, vkAuthProfileInfo.firstName) || !Intrinsics.areEqual(this.lastName, vkAuthProfileInfo.lastName) || this.has2FA != vkAuthProfileInfo.has2FA || !Intrinsics.areEqual(this.avatar, vkAuthProfileInfo.avatar) || !Intrinsics.areEqual(this.phone, vkAuthProfileInfo.phone) || this.canUnbindPhone != vkAuthProfileInfo.canUnbindPhone || this.hasPassword != vkAuthProfileInfo.hasPassword) {
            return false;
        }
        return true;
    }

    public final String getPhone() {
        return this.phone;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 between steps.
        int combine = HashUtils.combine(this.lastName, this.firstName.hashCode() * 31, 31);
        boolean z = this.has2FA;
        int i = 1;
        // A null avatar contributes 0, and has2FA adds 1 or 0 before the multiply.
        int phone = HashUtils.combine(this.phone, ((this.avatar == null ? 0 : this.avatar.hashCode()) + ((combine + (z ? 1 : 0)) * 31)) * 31, 31);
        boolean z2 = this.canUnbindPhone;
        int i2 = (phone + (z2 ? 1 : 0)) * 31;
        boolean z3 = this.hasPassword;
        // hasPassword is added last as 1 or 0, with no further multiply.
        if (!z3) {
            i = 0;
        }
        return i2 + i;
    }

    public final boolean getCanUnbindPhone() {
        return this.canUnbindPhone;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    @Override
    public String toString() {
        return "VkAuthProfileInfo(firstName=" + this.firstName + ", lastName=" + this.lastName + ", has2FA=" + this.has2FA + ", avatar=" + this.avatar + ", phone=" + this.phone + ", canUnbindPhone=" + this.canUnbindPhone + ", hasPassword=" + this.hasPassword + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeInt(this.has2FA ? 1 : 0);
        parcel.writeString(this.avatar);
        parcel.writeString(this.phone);
        parcel.writeInt(this.canUnbindPhone ? 1 : 0);
        parcel.writeInt(this.hasPassword ? 1 : 0);
    }

    public static final class Companion2 {
        private Companion2() {
        }

        public Companion2(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Only first_name is required: getString throws JSONException when it is absent. last_name
         * and phone fall back to empty strings, and the three flags fall back to false.
         */
        public final VkAuthProfileInfo fromJson(JSONObject json) throws JSONException {
            Intrinsics.checkNotNullParameter(json, "json");
            String string = json.getString("first_name");
            Intrinsics.checkNotNullExpressionValue(string, "json.getString(\"first_name\")");
            String optString = json.optString("last_name");
            Intrinsics.checkNotNullExpressionValue(optString, "json.optString(\"last_name\")");
            boolean optBoolean = json.optBoolean("has_2fa");
            // The explicit null fallback keeps a missing photo_200 as null rather than an empty
            // string, matching the nullable avatar.
            String optString2 = json.optString("photo_200", (String) null);
            String optString3 = json.optString("phone");
            Intrinsics.checkNotNullExpressionValue(optString3, "json.optString(\"phone\")");
            return new VkAuthProfileInfo(string, optString, optBoolean, optString2, optString3, json.optBoolean("can_unbind_phone"), json.optBoolean("has_password"));
        }
    }
}
