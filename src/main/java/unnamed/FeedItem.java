/*
 * Gson model for a feed item's width, height and event type. equals and hashCode compare width,
 * height and eventLabel but not eventType. toString shows eventType but not eventLabel.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FeedItem {
    // Ширина
    @SerializedName("width")
    private int width;
    // Высота
    @SerializedName("height")
    private int height;
    // Тип события
    @SerializedName("event_type")
    private Tokens eventType;

    /**
     * Being transient, this field is neither read nor written by Gson. It still takes part in
     * equals and hashCode.
     */
    private transient String eventLabel;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FeedItem)) return false;
        FeedItem that = (FeedItem) other;
        if (this.width != that.width) return false;
        if (this.height != that.height) return false;
        if (!Intrinsics.areEqual(this.eventLabel, that.eventLabel)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.width;
        result = 31 * result + this.height;
        // A null label adds 0. Example: width 2, height 3, null label gives (2*31+3)*31 = 2015.
        result = 31 * result + (this.eventLabel == null ? 0 : this.eventLabel.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TypeFeedItem(width=" + this.width + ", height=" + this.height + ", eventType=" + this.eventType + ")";
    }
}
