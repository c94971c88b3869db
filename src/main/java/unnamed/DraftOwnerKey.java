/*
 * Identifies a draft by its owner and an optional draft id, mapped by Gson to the JSON keys
 * owner_id and draft_id, with value equality over both fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DraftOwnerKey {
    @SerializedName("draft_id")
    private Long draftId;

    @SerializedName("owner_id")
    private long ownerId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DraftOwnerKey)) {
            return false;
        }
        if (ownerId != ((DraftOwnerKey) obj).ownerId) {
            return false;
        }
        // areEqual counts two null draft ids as equal, so keys with the same owner and no draft id
        // match.
        return Intrinsics.areEqual(draftId, ((DraftOwnerKey) obj).draftId);
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // Since hashCode starts at 0, this is 31 times the owner hash; a null draftId adds
        // nothing, which agrees with equals matching null ids.
        hashCode = ((Long.hashCode(ownerId) * 31) + hashCode );
        if (draftId != null) {
            hashCode += draftId.hashCode();
        }
        return hashCode;
    }

    @Override
    public String toString() {
        return "TypeClassifiedsAutorecognitionSnippetUserDeletedClickItem(ownerId=" + ownerId + ", draftId=" + draftId + ')';
    }
}
