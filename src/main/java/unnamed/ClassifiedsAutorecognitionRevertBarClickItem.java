/*
 * Gson-mapped click event keyed by owner and content ids, with equality and hashing over both.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class ClassifiedsAutorecognitionRevertBarClickItem
{
    @SerializedName("content_id")
    private int contentId;
    @SerializedName("owner_id")
    private long ownerId;
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClassifiedsAutorecognitionRevertBarClickItem)) {
            return false;
        }
        final ClassifiedsAutorecognitionRevertBarClickItem classifiedsAutorecognitionRevertBarClickItem = (ClassifiedsAutorecognitionRevertBarClickItem)o;
        return this.ownerId == classifiedsAutorecognitionRevertBarClickItem.ownerId && this.contentId == classifiedsAutorecognitionRevertBarClickItem.contentId;
    }
    
    @Override
    public int hashCode() {
        // The hash is contentId plus 31 times the owner hash. For example, ownerId 2 and contentId
        // 5 give 5 + 2*31 = 67.
        return this.contentId + Long.hashCode(this.ownerId) * 31;
    }
    
    @Override
    public String toString() {
        return "TypeClassifiedsAutorecognitionRevertBarClickItem(ownerId=" + this.ownerId + ", contentId=" + this.contentId + ')';
    }
}
