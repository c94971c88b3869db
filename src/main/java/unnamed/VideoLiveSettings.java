/*
 * A Gson model for live video settings that maps can_rewind, is_endless and max_duration, each of
 * which may be null. Equality compares the two BaseBoolInt fields with == and maxDuration by
 * value. hashCode combines the three fields in the same order with a factor of 31, counting null
 * as 0.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoLiveSettings {
    @SerializedName("can_rewind")
    private final BaseBoolInt canRewind;
    @SerializedName("is_endless")
    private final BaseBoolInt isEndless;
    @SerializedName("max_duration")
    private final Integer maxDuration;

    public VideoLiveSettings() {
        // Mask 7 sets bits 1, 2 and 4, so all three fields start null.
        this(null, null, null, 7, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoLiveSettings)) {
            return false;
        }
        VideoLiveSettings videoLiveSettings = (VideoLiveSettings) obj;
        // maxDuration uses a null-safe value comparison, so two separate Integer objects holding
        // the same number are equal.
        if (this.canRewind != videoLiveSettings.canRewind || this.isEndless != videoLiveSettings.isEndless || !Intrinsics.areEqual(this.maxDuration, videoLiveSettings.maxDuration)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        BaseBoolInt baseBoolInt = this.canRewind;
        int maxDurationHash = 0;
        // With field hashes a, b and c the result is (a*31 + b)*31 + c. Example: 1, 2 and 60 give
        // (31 + 2)*31 + 60 = 1083. All null gives 0.
        int hashCode = (baseBoolInt == null ? 0 : baseBoolInt.hashCode()) * 31;
        BaseBoolInt baseBoolInt2 = this.isEndless;
        int hashCode2 = (hashCode + (baseBoolInt2 == null ? 0 : baseBoolInt2.hashCode())) * 31;
        Integer num = this.maxDuration;
        if (num != null) {
            maxDurationHash = num.hashCode();
        }
        return hashCode2 + maxDurationHash;
    }

    @Override
    public String toString() {
        return "VideoLiveSettings(canRewind=" + this.canRewind + ", isEndless=" + this.isEndless + ", maxDuration=" + this.maxDuration + ")";
    }

    public VideoLiveSettings(BaseBoolInt baseBoolInt, BaseBoolInt baseBoolInt2, Integer num) {
        this.canRewind = baseBoolInt;
        this.isEndless = baseBoolInt2;
        this.maxDuration = num;
    }

    // Default-argument constructor: each set bit in mask replaces that argument with null.
    public VideoLiveSettings(BaseBoolInt baseBoolInt, BaseBoolInt baseBoolInt2, Integer num, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : baseBoolInt, (mask & 2) != 0 ? null : baseBoolInt2, (mask & 4) != 0 ? null : num);
    }
}
