/*
 * Gson-mapped value object holding an account's first and last name, phone, 200-pixel photo and
 * domain, filled by reflection from the JSON keys in the annotations since nothing here assigns
 * them. Equality, hashing and toString all cover the same five fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AccountNavigationInfo {
    @SerializedName("domain")
    private String domain;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("phone")
    private String phone;
    @SerializedName("photo_200")
    private String photo200;

    public final String getPhone() {
        return this.phone;
    }

    public final String getPhoto200() {
        return this.photo200;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AccountNavigationInfo)) {
                return false;
            }
            AccountNavigationInfo accountNavigationInfo = (AccountNavigationInfo) obj;
            // Each field is compared null-safely in turn and the first mismatch returns false; the
            // same reference skips straight to true.
            if (!Intrinsics.areEqual(this.firstName, accountNavigationInfo.firstName) || !Intrinsics.areEqual(this.lastName, accountNavigationInfo.lastName) || !Intrinsics.areEqual(this.phone, accountNavigationInfo.phone) || !Intrinsics.areEqual(this.photo200, accountNavigationInfo.photo200) || !Intrinsics.areEqual(this.domain, accountNavigationInfo.domain)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // firstName is hashed directly, so it must be non-null here; its hash times 31 seeds the
        // running value.
        int hashCode = this.firstName.hashCode() * 31;
        String str = this.lastName;
        int i = 0;
        // The nested calls fold in lastName, then phone, then photo200, each through
        // HashUtils.combine with multiplier 31.
        int hashCodeCombineHash = HashUtils.combine(this.photo200, HashUtils.combine(this.phone, HashUtils.combine(str, hashCode, 31), 31), 31);
        String str2 = this.domain;
        // A null domain contributes 0, and domain is added last without a further multiplication.
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCodeCombineHash + i;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public String toString() {
        String str = this.firstName;
        String str2 = this.lastName;
        String str3 = this.phone;
        String str4 = this.photo200;
        String str5 = this.domain;
        return "AccountNavigationInfo(firstName=" + str + ", lastName=" + str2 + ", phone=" + str3 + ", photo200=" + str4 + ", domain=" + str5 + ")";
    }
}
