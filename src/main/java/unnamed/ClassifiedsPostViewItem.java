/*
 * Maps JSON through Gson into an item with owner id, content id and post extension kind. Two items
 * are equal exactly when all three fields match.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class ClassifiedsPostViewItem {

    @SerializedName("post_extension")
    private PostExtension postExtension;

    @SerializedName("content_id")
    private int contentId;

    @SerializedName("owner_id")
    private long ownerId;

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClassifiedsPostViewItem)) return false;
        ClassifiedsPostViewItem that = (ClassifiedsPostViewItem) o;
        if (this.ownerId != that.ownerId) return false;
        // Enum constants are singletons, so reference comparison is enough here.
        if (this.postExtension != that.postExtension) return false;
        return (this.contentId == that.contentId);
    }

    public int hashCode() {
        // Combines owner, extension and content with multiplier 31, in that order. For example,
        // hashes 5, 7 and content 2 give (5*31+7)*31+2 = 5024.
        int result = Long.hashCode(this.ownerId) * 31;
        result = result + this.postExtension.hashCode();
        result *= 31;
        return result + this.contentId;

    }


    public String toString() {
        return "TypeClassifiedsPostViewItem(ownerId=" + this.ownerId + ", postExtension=" + this.postExtension + ", contentId=" + this.contentId + ')';
    }

    /**
     * Has a single constant; the serialized name is the JSON string Gson reads and writes for it.
     */
    public enum PostExtension {

        @SerializedName("youla_create_product")
        YOULA_CREATE_PRODUCT
    }

}
