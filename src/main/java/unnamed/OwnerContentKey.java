/*
 * Key of an owner id and a content id, serialized by Gson as owner_id and content_id and compared
 * by both values.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class OwnerContentKey {
    @SerializedName("owner_id")
    private long ownerId;
    @SerializedName("content_id")
    private int contentId;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OwnerContentKey)) {
            return false;
        } else {
            OwnerContentKey key = (OwnerContentKey) other;
            if (ownerId != key.ownerId) {
                return false;
            }
            return contentId == key.contentId;
        }
    }

    @Override
    public int hashCode() {
        // Example: ownerId 1 and contentId 2 hash to 1 * 31 + 2 = 33; equal keys share both fields
        // and so the hash.
        int result = Long.hashCode(ownerId);
        result *= 31;
        result += contentId;
        return result;
    }

    @Override
    public String toString() {
        return "TypeClassifiedsAutorecognitionRevertBarRenderItem(ownerId=" + ownerId + ", contentId=" + contentId + ")";
    }
}
