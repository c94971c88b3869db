/*
 * Describes a feed request as a Gson model: feed type, start position, page size, feed identifier
 * and state map to the snake_case keys in the annotations. equals, hashCode and toString cover
 * feedType, startFrom, pageSize, feedId and state.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class FeedScreenInfo {
    @SerializedName("feed_type")
    private FeedType feedType;
    @SerializedName("start_from")
    private String startFrom;
    @SerializedName("page_size")
    private int pageSize;
    @SerializedName("feed_id")
    private Tokens feedIdentifier;
    @SerializedName("state")
    private State state;
    /**
     * transient makes Gson skip this field on both read and write, so it is never filled from the
     * JSON feed_id key, which goes to feedIdentifier.
     */
    private transient String feedId;

    /**
     * Constants serialize as the lowercase names in SerializedName, so renaming a constant does not change
     * the wire value.
     */
    public enum FeedType {
        @SerializedName("top")
        TOP,
        @SerializedName("recent")
        RECENT,
        @SerializedName("live_recommended")
        LIVE_RECOMMENDED
    }

    public enum State {
        @SerializedName("initial")
        INITIAL,
        @SerializedName("reload")
        RELOAD,
        @SerializedName("fresh")
        FRESH
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FeedScreenInfo)) return false;
        FeedScreenInfo feedScreenInfo = (FeedScreenInfo) other;
        // Enum fields compare by identity, which is exact because each constant is a single
        // instance.
        if (this.feedType != feedScreenInfo.feedType) return false;
        if (!Intrinsics.areEqual(this.startFrom, feedScreenInfo.startFrom)) return false;
        if (this.pageSize != feedScreenInfo.pageSize) return false;
        if (!Intrinsics.areEqual(this.feedId, feedScreenInfo.feedId)) return false;
        return this.state == feedScreenInfo.state;
    }

    @Override
    public int hashCode() {
        // Folds the five field hashes in order with the usual multiply-by-31 step; startFrom and
        // feedId go through Objects.hashCode, so a null value contributes 0.
        return (((((((this.feedType.hashCode() * 31) + Objects.hashCode(this.startFrom)) * 31) + Integer.hashCode(this.pageSize)) * 31) + Objects.hashCode(this.feedId)) * 31) + this.state.hashCode();
    }

    @Override
    public String toString() {
        FeedType feedType = this.feedType;
        String startFrom = this.startFrom;
        int pageSize = this.pageSize;
        String feedId = this.feedId;
        State state = this.state;
        return "TypeFeedScreenInfo(feedType=" + feedType + ", startFrom=" + startFrom + ", pageSize=" + pageSize + ", feedId=" + feedId + ", state=" + state + ")";
    }
}
