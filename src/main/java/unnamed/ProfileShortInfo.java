/*
 * Immutable profile summary holding names, phone, photo, email, a user hash and an optional
 * payload of app id and user id. equals and hashCode cover all seven fields and accept null in
 * each, while Payload requires a non-null user id. copyWithDefaults builds a changed copy from a
 * bitmask of fields to keep, and getFullName joins the names for display.
 */
package unnamed;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

public final class ProfileShortInfo {
    /**
     * Companion holder; it has no members of its own.
     */
    public static final ProfileShortInfoCompanion Companion = new ProfileShortInfoCompanion(null);
    private final String firstName;
    private final String lastName;

    private final String phone;
    private final String photo200;
    private final String email;
    private final String userHash;
    private final Payload payload;

    public ProfileShortInfo(String firstName2, String lastName2, String phone2, String photo2002, String email2, String userHash2, Payload payload2) {
        this.firstName = firstName2;
        this.lastName = lastName2;
        this.phone = phone2;
        this.photo200 = photo2002;
        this.email = email2;
        this.userHash = userHash2;
        this.payload = payload2;
    }

    /**
     * Each set bit in i keeps the current field instead of the supplied argument: 1 first name, 2
     * last name, 4 phone, 8 photo, 16 email, 32 user hash, 64 payload. Mask 18 (2 + 16) keeps the
     * last name and email and takes the other five arguments; obj is not read.
     */
    public static ProfileShortInfo copyWithDefaults(ProfileShortInfo profileShortInfo, String str, String str2, String str3, String str4, String str5, String str6, Payload payload2, int i, Object obj) {
        if ((i & 1) != 0) {
            str = profileShortInfo.firstName;
        }
        if ((i & 2) != 0) {
            str2 = profileShortInfo.lastName;
        }
        String str7 = str2;
        if ((i & 4) != 0) {
            str3 = profileShortInfo.phone;
        }
        String str8 = str3;
        if ((i & 8) != 0) {
            str4 = profileShortInfo.photo200;
        }
        String str9 = str4;
        if ((i & 16) != 0) {
            str5 = profileShortInfo.email;
        }
        String str10 = str5;
        if ((i & 32) != 0) {
            str6 = profileShortInfo.userHash;
        }
        String str11 = str6;
        if ((i & 64) != 0) {
            payload2 = profileShortInfo.payload;
        }
        return profileShortInfo.copy(str, str7, str8, str9, str10, str11, payload2);
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileShortInfo)) {
            return false;
        }
        ProfileShortInfo profileShortInfo = (ProfileShortInfo) obj;
        return Intrinsics.areEqual(this.firstName, profileShortInfo.firstName) && Intrinsics.areEqual(this.lastName, profileShortInfo.lastName) && Intrinsics.areEqual(this.phone, profileShortInfo.phone) && Intrinsics.areEqual(this.photo200, profileShortInfo.photo200) && Intrinsics.areEqual(this.email, profileShortInfo.email) && Intrinsics.areEqual(this.userHash, profileShortInfo.userHash) && Intrinsics.areEqual(this.payload, profileShortInfo.payload);
    }

    @Override
    public int hashCode() {
        String str = this.firstName;
        int i = 0;
        // A 31-multiplier hash over the fields in declaration order, with null counted as 0 so it
        // agrees with the null-tolerant equals.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.lastName;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.phone;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.photo200;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.email;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.userHash;
        int hashCode6 = (hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        Payload payload2 = this.payload;
        if (payload2 != null) {
            i = payload2.hashCode();
        }
        return hashCode6 + i;
    }

    // "first last" when the last name is set (the last name alone when the first name is null), else the first name alone, or null when both are blank
    public final String getFullName() {
        String lastName = this.lastName;
        String fullName;
        // For example, first "Ann" with last "Lee" gives "Ann Lee", first null with last "Lee"
        // gives "Lee", first "Ann" with a blank last gives "Ann", and both blank gives null.
        if (lastName == null || StringsKt.isBlank(lastName)) {
            fullName = this.firstName;
            if (fullName == null || StringsKt.isBlank(fullName)) {
                fullName = null;
            }
        } else {
            fullName = this.firstName == null ? this.lastName : this.firstName + " " + this.lastName;
        }
        return fullName;
    }

    public final String getPhoto200() {
        return this.photo200;
    }

    public final String getUserHash() {
        return this.userHash;
    }

    /**
     * Plain constructor call with every field given; copyWithDefaults is the variant that keeps
     * chosen fields.
     */
    public final ProfileShortInfo copy(String str, String str2, String str3, String str4, String str5, String str6, Payload payload2) {
        return new ProfileShortInfo(str, str2, str3, str4, str5, str6, payload2);
    }

    @Override
    public String toString() {
        return "ProfileShortInfo(firstName=" + this.firstName + ", lastName=" + this.lastName + ", phone=" + this.phone + ", photo200=" + this.photo200 + ", email=" + this.email + ", userHash=" + this.userHash + ", payload=" + this.payload + ")";
    }

    public final Payload getPayload() {
        return this.payload;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getPhone() {
        return this.phone;
    }

    public static final class Payload {
        public static final PayloadCompanion Companion = new PayloadCompanion(null);
        private final int appId;
        private final UserId userId;

        public Payload(int i, UserId userId2) {
            // Throws on a null user id, so hashCode below can call userId.hashCode without a null
            // check.
            Intrinsics.checkNotNullParameter(userId2, "userId");
            this.appId = i;
            this.userId = userId2;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Payload)) {
                return false;
            }
            Payload payload = (Payload) obj;
            // appId is compared by value and userId by equals.
            return this.appId == payload.appId && Intrinsics.areEqual(this.userId, payload.userId);
        }

        @Override
        public int hashCode() {
            return (this.appId * 31) + this.userId.hashCode();
        }

        public final UserId getUserId() {
            return this.userId;
        }

        @Override
        public String toString() {
            return "Payload(appId=" + this.appId + ", userId=" + this.userId + ")";
        }

        public static final class PayloadCompanion {
            private PayloadCompanion() {
            }

            /**
             * Delegates to the private constructor; the marker argument is not used.
             */
            public PayloadCompanion(DefaultConstructorMarker DefaultConstructorMarker) {
                this();
            }
        }
    }

    public static final class ProfileShortInfoCompanion {
        private ProfileShortInfoCompanion() {
        }

        /**
         * Delegates to the private constructor; the marker argument is not used.
         */
        public ProfileShortInfoCompanion(DefaultConstructorMarker DefaultConstructorMarker) {
            this();
        }
    }
}
