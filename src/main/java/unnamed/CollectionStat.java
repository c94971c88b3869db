package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One collection event (an album or playlist added or downloaded) as TrackStatTracker sends it to
 * POST /stat/collection; written from that caller. Keys follow PlaybackEvent's.
 */
public class CollectionStat {

    @SerializedName("collection_id")
    public String collectionId;

    public String type;

    @SerializedName("activity_type")
    public int activityType;

    @SerializedName("source_client")
    public String sourceScreen;

    @SerializedName("client_time")
    public long time;

    /** The same codes as PlaybackEvent.ActionType for the same actions. */
    public enum ActivityType {
        ADD(2),
        DOWNLOAD(3);

        private final int number;

        ActivityType(int number) {
            this.number = number;
        }

        public final int getNumber() {
            return number;
        }
    }
}
