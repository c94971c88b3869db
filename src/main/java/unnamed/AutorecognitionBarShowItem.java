/*
 * Data holder for a Gson-mapped pair of content_id and owner_id. Equality and hashing use both
 * fields, so two items match only when the owner and the content are the same.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class AutorecognitionBarShowItem {
    @SerializedName("content_id")
    private int contentId;
    @SerializedName("owner_id")
    private long ownerId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutorecognitionBarShowItem)) {
            return false;
        }
        AutorecognitionBarShowItem autorecognitionBarShowItem = (AutorecognitionBarShowItem) obj;
        if (this.ownerId != autorecognitionBarShowItem.ownerId) {
            return false;
        }
        return this.contentId == autorecognitionBarShowItem.contentId;
    }

    @Override
    public int hashCode() {
        // Example: ownerId 1 and contentId 2 give Long.hashCode(1) = 1, then 1*31 + 2 = 33.
        return (Long.hashCode(this.ownerId) * 31) + this.contentId;
    }

    @Override
    public String toString() {
        long j = this.ownerId;
        int i = this.contentId;
        return "TypeClassifiedsAutorecognitionBarShowItem(ownerId=" + j + ", contentId=" + i + ")";
    }
}
