/*
 * Gson-mapped holder of two BaseBoolInt values, read from the JSON keys enabled and
 * is_notifications_blocked, with value-style equals, hashCode and toString. A field stays null
 * when its key is missing, and all three methods accept null fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class VideoLiveInfo {
    @SerializedName("enabled")
    private BaseBoolInt enabled;
    @SerializedName("is_notifications_blocked")
    private BaseBoolInt isNotificationsBlocked;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoLiveInfo)) {
            return false;
        }
        VideoLiveInfo that = (VideoLiveInfo) other;
        // Fields are compared by reference, so equality holds when both sides hold the same
        // BaseBoolInt objects or both hold null.
        return this.enabled == that.enabled && this.isNotificationsBlocked == that.isNotificationsBlocked;
    }

    @Override
    public int hashCode() {
        // Hash is enabled's hash (0 when null) times 31 plus the second field's hash, or plus 0 when
        // isNotificationsBlocked is null.
        int hashCode = (this.enabled == null ? 0 : this.enabled.hashCode()) * 31;
        BaseBoolInt baseBoolInt = this.isNotificationsBlocked;
        return hashCode + (baseBoolInt == null ? 0 : baseBoolInt.hashCode());
    }

    @Override
    public String toString() {
        // Null fields appear as the text null.
        return "VideoLiveInfo(enabled=" + this.enabled + ", isNotificationsBlocked=" + this.isNotificationsBlocked + ")";
    }
}
