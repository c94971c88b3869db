/*
 * Immutable Gson-mapped data holder with six nullable fields, given value-based equals, hashCode
 * and toString in the style of a Kotlin data class. The nested enum maps the JSON strings trailer
 * and episode onto constants. The mask constructor lets callers pass any subset of fields and have
 * the rest set to null.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

public final class VideoOriginalsInfo {

    public enum VideoOriginalsType {
        @SerializedName("trailer")
        TRAILER("trailer"),
        @SerializedName("episode")
        EPISODE("episode");

        private final String value;

        VideoOriginalsType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }
    @SerializedName("type")
    private final VideoOriginalsType type;

    @SerializedName("playlist_owner_id")
    private final UserId playlistOwnerId;

    @SerializedName("playlist_id")
    private final Integer playlistId;

    @SerializedName("title")
    private final String title;

    @SerializedName("hide_views_count")
    private final BaseBoolInt hideViewsCount;

    @SerializedName("avg_duration")
    private final Integer avgDuration;

    public VideoOriginalsInfo() {
        // 63 sets all six mask bits (1+2+4+8+16+32), so every field starts out null.
        this(null, null, null, null, null, null, 63, null);
    }

    public VideoOriginalsInfo(VideoOriginalsType type, UserId playlistOwnerId, Integer playlistId, String title, BaseBoolInt hideViewsCount, Integer avgDuration) {
        this.type = type;
        this.playlistOwnerId = playlistOwnerId;
        this.playlistId = playlistId;
        this.title = title;
        this.hideViewsCount = hideViewsCount;
        this.avgDuration = avgDuration;
    }

    /**
     * Bit 1 nulls type, 2 playlistOwnerId, 4 playlistId, 8 title, 16 hideViewsCount and 32
     * avgDuration. For example, mask 9 nulls type and title and keeps the other four arguments.
     * marker is not read.
     */
    public VideoOriginalsInfo(VideoOriginalsType type, UserId playlistOwnerId, Integer playlistId, String title, BaseBoolInt hideViewsCount, Integer avgDuration, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : type, (defaultsMask & 2) != 0 ? null : playlistOwnerId, (defaultsMask & 4) != 0 ? null : playlistId, (defaultsMask & 8) != 0 ? null : title, (defaultsMask & 16) != 0 ? null : hideViewsCount, (defaultsMask & 32) != 0 ? null : avgDuration);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoOriginalsInfo))
            return false;

        VideoOriginalsInfo info = (VideoOriginalsInfo) other;
        // type and hideViewsCount are compared by reference. The other fields use
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this.type != info.type) return false;

        if (!Intrinsics.areEqual(this.playlistOwnerId, info.playlistOwnerId)) return false;

        if (!Intrinsics.areEqual(this.playlistId, info.playlistId)) return false;

        if (!Intrinsics.areEqual(this.title, info.title)) return false;

        if (this.hideViewsCount != info.hideViewsCount) return false;

        return Intrinsics.areEqual(this.avgDuration, info.avgDuration);
    }

    @Override
    public int hashCode() {
        // Folds the same six fields as equals with a multiplier of 31, counting null as 0, so an
        // all-null instance hashes to 0.
        int result = ((this.type == null) ? 0 : this.type.hashCode());
        result = result * 31 + (this.playlistOwnerId == null ? 0 : this.playlistOwnerId.hashCode());
        result = result * 31 + (this.playlistId == null ? 0 : this.playlistId.hashCode());
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.hideViewsCount == null ? 0 : this.hideViewsCount.hashCode());
        result = result * 31 + (this.avgDuration == null ? 0 : this.avgDuration.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "VideoOriginalsInfo(type=" + this.type + ", playlistOwnerId=" + this.playlistOwnerId
                + ", playlistId=" + this.playlistId + ", title=" + this.title
                + ", hideViewsCount=" + this.hideViewsCount + ", avgDuration=" + this.avgDuration
                + ')';
    }

}
