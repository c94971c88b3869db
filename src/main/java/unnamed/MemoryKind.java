package unnamed;
import com.google.gson.annotations.SerializedName;

/**
 * Each constant carries an SerializedName string that is independent of its Java name.
 */
public enum MemoryKind {
    @SerializedName(value = "memories_friends")
    MEMORIES_FRIENDS,
    @SerializedName(value = "memories_photo")
    MEMORIES_PHOTO,
    @SerializedName(value = "memories_post")
    MEMORIES_POST,
    @SerializedName(value = "memories_story")
    MEMORIES_STORY,
    @SerializedName(value = "memories_registered")
    MEMORIES_REGISTERED,
    @SerializedName(value = "advice_avatar")
    ADVICE_AVATAR
}
