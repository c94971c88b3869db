/*
 * Value object for a classifieds native-form click. Gson serializes it under the snake_case keys
 * in the annotations and writes each enum constant as its annotated string. Equality compares the
 * owner id and both enums by identity. hashCode combines the same three fields in the same order
 * with the factor 31, so equal items hash alike.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class ClassifiedsNativeFormClickItem {

    @SerializedName("owner_id")
    private long ownerId;

    @SerializedName("posting_source")
    private PostingSource postingSource;

    @SerializedName("posting_form")
    private PostingForm postingForm;

    public enum PostingForm {
        @SerializedName("native_create")
        NATIVE_CREATE,

        @SerializedName("native_create_recognition")
        NATIVE_CREATE_RECOGNITION,

        @SerializedName("auto_recognition")
        AUTO_RECOGNITION;
    }

    public enum PostingSource {
        @SerializedName("wall")
        WALL,

        @SerializedName("crossposting_wall")
        CROSSPOSTING_WALL,

        @SerializedName("community_action")
        COMMUNITY_ACTION
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof ClassifiedsNativeFormClickItem))
            return false;
        ClassifiedsNativeFormClickItem desktopOrderClickItem = (ClassifiedsNativeFormClickItem) object;
        if (ownerId != desktopOrderClickItem.ownerId)
            return false;
        if (postingSource != desktopOrderClickItem.postingSource)
            return false;
        return postingForm == desktopOrderClickItem.postingForm;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both enum fields directly, so both must be set before the item is
        // hashed.
        return ((Long.hashCode(ownerId) * 31 + postingSource.hashCode()) * 31 + postingForm.hashCode());
    }

    @Override
    public String toString() {
        long id = ownerId;
        PostingSource source = postingSource;
        PostingForm form = postingForm;
        return "TypeClassifiedsNativeFormLoadedClickItem(ownerId=" + id + ", postingSource=" + source + ", postingForm=" + form + ")";
    }
}
