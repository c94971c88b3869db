package unnamed;
import com.google.gson.annotations.SerializedName;

public final class ClassifiedsNewPostMlDataClickItem
{
    @SerializedName("content_id")
    private int contentId;
    @SerializedName("has_post_photo")
    private boolean hasPostPhoto;
    @SerializedName("has_post_price")
    private boolean hasPostPrice;
    @SerializedName("owner_id")
    private long ownerId;
    @SerializedName("photo_ml_response")
    private PhotoMlResponse photoMlResponse;
    @SerializedName("post_ml_response")
    private PostMlResponse postMlResponse;
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClassifiedsNewPostMlDataClickItem)) {
            return false;
        }
        final ClassifiedsNewPostMlDataClickItem classifiedsNewPostMlDataClickItem = (ClassifiedsNewPostMlDataClickItem)o;
        // Both enum fields are compared by identity; photoMlResponse may be null on either side.
        return this.ownerId == classifiedsNewPostMlDataClickItem.ownerId && this.contentId == classifiedsNewPostMlDataClickItem.contentId && this.postMlResponse == classifiedsNewPostMlDataClickItem.postMlResponse && this.hasPostPrice == classifiedsNewPostMlDataClickItem.hasPostPrice && this.hasPostPhoto == classifiedsNewPostMlDataClickItem.hasPostPhoto && this.photoMlResponse == classifiedsNewPostMlDataClickItem.photoMlResponse;
    }
    
    @Override
    public int hashCode() {
        // Seed is ownerId's hash times 31; contentId is folded in by HashSteps.
        final int afterContentId = HashUtils2.combineHash(this.contentId, Long.hashCode(this.ownerId) * 31, 31);
        // postMlResponse must be non-null here; photoMlResponse may be null and adds 0. Enum
        // hashes are identity-based, so results differ between runs.
        final int afterPostMlResponse = (this.postMlResponse.hashCode() + afterContentId) * 31;
        // Booleans add 1 or 0. Example: accumulator 0 with both true gives (0 + 1) * 31 = 31, then
        // (31 + 1) * 31 = 992.
        final int afterHasPostPrice = (afterPostMlResponse + (this.hasPostPrice ? 1 : 0)) * 31;
        final int afterHasPostPhoto = (afterHasPostPrice + (this.hasPostPhoto ? 1 : 0)) * 31;
        final PhotoMlResponse photoMlResponse = this.photoMlResponse;
        int hashCode = 0;
        if (photoMlResponse != null) {
            hashCode = photoMlResponse.hashCode();
        }
        return afterHasPostPhoto + hashCode;
    }
    
    @Override
    public String toString() {
        return "TypeClassifiedsNewPostMlDataClickItem(ownerId=" + this.ownerId + ", contentId=" + this.contentId + ", postMlResponse=" + this.postMlResponse + ", hasPostPrice=" + this.hasPostPrice + ", hasPostPhoto=" + this.hasPostPhoto + ", photoMlResponse=" + this.photoMlResponse + ')';
    }
    
    public enum PhotoMlResponse
    {
        @SerializedName("name")
        NAME, 
        @SerializedName("none")
        NONE, 
        @SerializedName("not_found")
        NOT_FOUND;
    }
    
    public enum PostMlResponse
    {
        @SerializedName("none")
        NONE, 
        @SerializedName("model")
        MODEL, 
        @SerializedName("name")
        NAME;
    }
}
