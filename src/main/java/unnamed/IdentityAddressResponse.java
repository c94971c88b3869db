/*
 * Address record filled by Gson from the JSON keys id and full_address. Equality checks the
 * numeric id first and then the address text, and the hash combines them as id*31 plus the text's
 * hash.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class IdentityAddressResponse {

    @SerializedName(value = "id")
    private int addressId;

    @SerializedName(value = "full_address")
    private String fullAddress;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof IdentityAddressResponse) {
            IdentityAddressResponse another = (IdentityAddressResponse) other;
            if (this.addressId != another.addressId) return false;
            else if (!Intrinsics.areEqual(this.fullAddress, another.fullAddress)) return false;
            else return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, id 2 contributes 62, to which the address string's hash is added.
        return (this.addressId * 31) + this.fullAddress.hashCode();
    }

    public final int getAddressId() {
        return this.addressId;
    }

    public final String getFullAddress() {
        return this.fullAddress;
    }

    @Override
    public String toString() {
        int addressId = this.addressId;
        String fullAddress = this.fullAddress;
        return "IdentityAddressResponse(id=" + addressId + ", fullAddress=" + fullAddress + ")";
    }

}
