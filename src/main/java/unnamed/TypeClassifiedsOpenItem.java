/*
 * Immutable value mapped by Gson, holding two optional ids under their JSON keys, with equality
 * and hashing over both fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TypeClassifiedsOpenItem {
    @SerializedName("youla_author_id")
    private final String youlaAuthorId;
    @SerializedName("youla_user_id")
    private final String youlaUserId;

    public TypeClassifiedsOpenItem() {
        // Mask 3 sets both bits, so both ids become null.
        this(null, null, 3, null);
    }

    public TypeClassifiedsOpenItem(String youlaUserId, String youlaAuthorId) {
        this.youlaUserId = youlaUserId;
        this.youlaAuthorId = youlaAuthorId;
    }

    // Default-arguments constructor: a set bit in the mask replaces that argument with null.
    public TypeClassifiedsOpenItem(String youlaUserId, String youlaAuthorId, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 nulls only youlaUserId and keeps youlaAuthorId.
        this((mask & 1) != 0 ? null : youlaUserId, (mask & 2) != 0 ? null : youlaAuthorId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeClassifiedsOpenItem)) {
            return false;
        }
        TypeClassifiedsOpenItem typeClassifiedsOpenItem = (TypeClassifiedsOpenItem) obj;
        // areEqual treats two nulls as equal, so two empty items compare equal.
        return Intrinsics.areEqual(this.youlaUserId, typeClassifiedsOpenItem.youlaUserId) && Intrinsics.areEqual(this.youlaAuthorId, typeClassifiedsOpenItem.youlaAuthorId);
    }

    @Override
    public int hashCode() {
        String str = this.youlaUserId;
        // A null field counts as 0, so an item with both ids null hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.youlaAuthorId;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TypeClassifiedsOpenItem(youlaUserId=" + this.youlaUserId + ", youlaAuthorId=" + this.youlaAuthorId + ")";
    }
}
