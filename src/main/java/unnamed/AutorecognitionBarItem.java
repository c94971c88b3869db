/*
 * Value object pairing an owner id with a content id, read from the JSON keys "owner_id" and
 * "content_id" by Gson. Equality, hashing and the text form all use both fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class AutorecognitionBarItem {
    @SerializedName("owner_id")
    private long ownerId = 0;
    @SerializedName("content_id")
    private int contentId = 0;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutorecognitionBarItem)) {
            return false;
        }
        AutorecognitionBarItem autorecognitionBarItem = (AutorecognitionBarItem) other;
        if (this.ownerId != autorecognitionBarItem.ownerId) {
            return false;
        }
        int i = this.contentId;
        return i == autorecognitionBarItem.contentId;
    }

    public final int hashCode() {
        long j = this.ownerId;
        // Long.hashCode(ownerId) is multiplied by 31 and contentId is added. For example, ownerId
        // 1 and contentId 2 give 1*31+2 = 33, so equal items get equal hashes.
        return this.contentId + (Long.hashCode(j) * 31);
    }

    public final String toString() {
        return "TypeClassifiedsAutorecognitionBarRenderItem(ownerId=" + this.ownerId + ", contentId=" + this.contentId + ")";
    }
}
