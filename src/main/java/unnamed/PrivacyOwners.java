/*
 * Gson-mapped pair of user-id lists, allowed and excluded, either of which may be null. Equality,
 * hashing and toString cover both lists. The no-argument constructor goes through the Kotlin
 * default-argument constructor with mask 3, so both lists start null.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

import java.util.List;

public final class PrivacyOwners {
    @SerializedName("allowed")
    private final List<UserId> allowed;
    @SerializedName("excluded")
    private final List<UserId> excluded;

    public PrivacyOwners() {
        this(null, null, 3, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PrivacyOwners)) {
                return false;
            }
            PrivacyOwners privacyOwners = (PrivacyOwners) obj;
            if (!Intrinsics.areEqual(this.allowed, privacyOwners.allowed) || !Intrinsics.areEqual(this.excluded, privacyOwners.excluded)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        List<UserId> list = this.allowed;
        int i = 0;
        // A null list counts as 0, and allowed is weighted by 31 before excluded is added; for
        // example, two null lists hash to 0.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        List<UserId> list2 = this.excluded;
        if (list2 != null) {
            i = list2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        List<UserId> list = this.allowed;
        List<UserId> list2 = this.excluded;
        return "PrivacyOwners(allowed=" + list + ", excluded=" + list2 + ")";
    }

    public PrivacyOwners(List<UserId> allowed, List<UserId> list) {
        this.allowed = allowed;
        this.excluded = list;
    }

    public PrivacyOwners(List list, List list2, int i, DefaultConstructorMarker marker) {
        // Bit 1 of i replaces list with null and bit 2 replaces list2, so mask 3 nulls both
        // whatever was passed.
        this((i & 1) != 0 ? null : list, (i & 2) != 0 ? null : list2);
    }
}
