/*
 * Gson model of a profile click carrying two nullable id strings under the serialized names shown.
 * It has value semantics through equals and hashCode.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileClickItem {
    @SerializedName("youla_user_id")
    private final String youlaUserId;
    @SerializedName("youla_author_id")
    private final String youlaAuthorId;

    public ProfileClickItem() {
        // Mask 3 sets both bits, so both ids default to null.
        this(null, null, 3, null);
    }

    public ProfileClickItem(String str, String str2) {
        this.youlaUserId = str;
        this.youlaAuthorId = str2;
    }

    /**
     * Kotlin default-argument bridge: bit 1 nulls the first id and bit 2 the second. For example,
     * mask 2 keeps str and drops str2.
     */
    public ProfileClickItem(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileClickItem)) {
            return false;
        }
        ProfileClickItem profileClickItem = (ProfileClickItem) obj;
        // Both ids are compared with null treated as equal to null.
        return Intrinsics.areEqual(this.youlaUserId, profileClickItem.youlaUserId) && Intrinsics.areEqual(this.youlaAuthorId, profileClickItem.youlaAuthorId);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 * h1 + h2, with null counting as 0, which keeps it
        // consistent with equals.
        String str = this.youlaUserId;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.youlaAuthorId;
        return (hashCode * 31) + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TypeClassifiedsProfileReviewsClick(youlaUserId=" + this.youlaUserId + ", youlaAuthorId=" + this.youlaAuthorId + ')';
    }
}
