/*
 * Gson model of the is_enabled flag and the optional main_address_id, with value-based equality,
 * hashing and text form.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GroupsAddressesInfo {
    @SerializedName("is_enabled")
    private boolean isEnabled;
    @SerializedName("main_address_id")
    private Integer mainAddressId;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupsAddressesInfo)) {
            return false;
        }
        if (this.isEnabled != ((GroupsAddressesInfo) other).isEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mainAddressId, ((GroupsAddressesInfo) other).mainAddressId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // enabled true with id 5 gives 31 + 5 = 36; a null id adds 0.
        int result2 = (this.isEnabled ? 1 : 0) * 31;
        Integer num = this.mainAddressId;
        if (num != null) {
            result = num.hashCode();
        }
        return result2 + result;
    }

    @Override
    public String toString() {
        return "GroupsAddressesInfo(isEnabled=" + this.isEnabled + ", mainAddressId=" + this.mainAddressId + ')';
    }
}
