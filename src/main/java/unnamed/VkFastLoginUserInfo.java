/*
 * Value object for three nullable strings: full name, phone and avatar URL. serializeTo writes
 * them in that order and CREATOR reads them back in the same order, so the two must change
 * together. equals and hashCode cover all three fields, and toString labels the object
 * VkFastLoginNoNeedDataUserInfo.
 */
package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VkFastLoginUserInfo extends Serializer.StreamParcelableAdapter {
    public static final Serializer.Creator<VkFastLoginUserInfo> CREATOR = new Serializer.Creator() {
        @Override
        public Serializer.StreamParcelable create(Serializer parcel2) {
            Intrinsics.checkNotNullParameter(parcel2, "s");
            // Java evaluates arguments left to right, so the three reads land in fullName, phone,
            // avatarUrl order.
            return new VkFastLoginUserInfo(parcel2.readString(), parcel2.readString(), parcel2.readString());
        }

        @Override
        public Serializer.StreamParcelable[] newArray(int i) {
            return new VkFastLoginUserInfo[i];
        }
    };
    /**
     * Companion declares no members beyond its constructors.
     */
    public static final Companion companion = new Companion(null);
    private final String avatarUrl;
    private final String fullName;
    private final String phone;

    public VkFastLoginUserInfo(String fullName, String phone, String avatarUrl) {
        this.fullName = fullName;
        this.phone = phone;
        this.avatarUrl = avatarUrl;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    @Override
    public void serializeTo(Serializer parcel2) {
        Intrinsics.checkNotNullParameter(parcel2, "s");
        parcel2.writeString(this.fullName);
        parcel2.writeString(this.phone);
        parcel2.writeString(this.avatarUrl);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VkFastLoginUserInfo)) {
            return false;
        }
        VkFastLoginUserInfo vkFastLoginUserInfo = (VkFastLoginUserInfo) obj;
        // Intrinsics.areEqual treats two nulls as equal, so objects missing the same fields still
        // compare equal.
        if (!Intrinsics.areEqual(this.fullName, vkFastLoginUserInfo.fullName) || !Intrinsics.areEqual(this.phone, vkFastLoginUserInfo.phone) || !Intrinsics.areEqual(this.avatarUrl, vkFastLoginUserInfo.avatarUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String fullName = this.fullName;
        int i = 0;
        // 31-based hash with null as 0; fullName "a" (hash 97) with the other fields null gives 97
        // * 31 * 31 = 93217.
        int hashCode = (fullName == null ? 0 : fullName.hashCode()) * 31;
        String phone = this.phone;
        int hashCode2 = (hashCode + (phone == null ? 0 : phone.hashCode())) * 31;
        String avatarUrl = this.avatarUrl;
        if (avatarUrl != null) {
            i = avatarUrl.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        // Absent fields print as "null", since string concatenation converts null that way.
        return "VkFastLoginNoNeedDataUserInfo(fullName=" + this.fullName + ", phone=" + this.phone + ", avatarUrl=" + this.avatarUrl + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
