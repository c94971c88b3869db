/*
 * Mutable record of one playback or library action that Gson maps to JSON, with many fields
 * renamed to snake_case keys that differ from their Java names, such as trackId to file_id and
 * startTime to client_time. Plain getters and setters read and write the fields. trackId and
 * sourceScreen act as required Kotlin lateinit properties: their setters reject null and their
 * getters throw until set. ActionType lists three action kinds with fixed numeric codes.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public class PlaybackEvent {

    @SerializedName("activity_type")
    private int activityType;

    @SerializedName("add_action")
    private Integer addAction;

    @SerializedName("app_state_end")
    private String appStateEnd;

    @SerializedName("app_state_start")
    private String appStateStart;

    @SerializedName("end_stream_reason")
    private String endReason;

    @SerializedName("feed_external_id")
    private String feedPostId;

    /**
     * Serialized under use_type, not under a name derived from the field.
     */
    @SerializedName("use_type")
    private int playedFromFile;

    @SerializedName("playlist_id")
    private String playlistId;
    /**
     * Starts at 0, unlike the other boxed fields, which start null; under Gson's default settings
     * null fields are left out of the JSON, so position is written unless it is set to null.
     */
    @SerializedName("position_id")
    private Integer position = 0;

    @SerializedName("previous_playlist_id")
    private String prevPlaylistId;

    @SerializedName("previous_file_id")
    private String prevTrackId;
    /**
     * Has no SerializedName, so Gson uses the field name progress as the key; the same holds for
     * repeat and shuffle.
     */
    private Integer progress;

    @SerializedName("search_query_id")
    private String qid;
    private String repeat;

    @SerializedName("search_entity_id")
    private String searchEntityId;

    @SerializedName("search_entity_type")
    private String searchEntityType;
    private String shuffle;

    /**
     * Public, so it can be assigned directly without the setter's null check; the getter still
     * throws while it is null.
     */
    @SerializedName("source_client")
    public String sourceScreen;

    @SerializedName("source_uri")
    private String sourceUri;

    /**
     * Primitive, so it defaults to 0 and is always serialized; stopTime is boxed and stays null
     * until set.
     */
    @SerializedName("client_time")
    private long startTime;

    @SerializedName("client_stop_time")
    private Long stopTime;

    @SerializedName("file_id")
    public String trackId;

    /**
     * Codes run 1 to 3 in declaration order, so each code equals its ordinal plus one; getNumber
     * returns the code.
     */
    public enum ActionType {
        LISTEN(1),
        ADD(2),
        DOWNLOAD(3);
        
        private final int number;

        private ActionType(int i) {
            this.number = i;
        }

        public final int getNumber() {
            return this.number;
        }
    }

    public final int getActivityType() {
        return this.activityType;
    }

    public final Integer getAddAction() {
        return this.addAction;
    }

    public final String getAppStateEnd() {
        return this.appStateEnd;
    }

    public final String getAppStateStart() {
        return this.appStateStart;
    }

    public final String getEndReason() {
        return this.endReason;
    }

    public final String getFeedPostId() {
        return this.feedPostId;
    }

    public final int getPlayedFromFile() {
        return this.playedFromFile;
    }

    public final String getPlaylistId() {
        return this.playlistId;
    }

    public final Integer getPosition() {
        return this.position;
    }

    public final String getPrevPlaylistId() {
        return this.prevPlaylistId;
    }

    public final String getPrevTrackId() {
        return this.prevTrackId;
    }

    public final Integer getProgress() {
        return this.progress;
    }

    public final String getQid() {
        return this.qid;
    }

    public final String getRepeat() {
        return this.repeat;
    }

    public final String getSearchEntityId() {
        return this.searchEntityId;
    }

    public final String getSearchEntityType() {
        return this.searchEntityType;
    }

    public final String getShuffle() {
        return this.shuffle;
    }

    /**
     * Kotlin lateinit getter: returns the value once set and otherwise throws
     * UninitializedPropertyAccessException, so the return null after it is never reached.
     */
    public final String getSourceScreen() {
        String str = this.sourceScreen;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sourceScreen");
        return null;
    }

    public final String getSourceUri() {
        return this.sourceUri;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final Long getStopTime() {
        return this.stopTime;
    }

    /**
     * Same lateinit check as getSourceScreen, with trackId named in the exception.
     */
    public final String getTrackId() {
        String str = this.trackId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trackId");
        return null;
    }

    public final void setActivityType(int i) {
        this.activityType = i;
    }

    public final void setAddAction(Integer num) {
        this.addAction = num;
    }

    public final void setAppStateEnd(String str) {
        this.appStateEnd = str;
    }

    public final void setAppStateStart(String str) {
        this.appStateStart = str;
    }

    public final void setEndReason(String str) {
        this.endReason = str;
    }

    public final void setFeedPostId(String str) {
        this.feedPostId = str;
    }

    public final void setPlayedFromFile(int i) {
        this.playedFromFile = i;
    }

    public final void setPlaylistId(String str) {
        this.playlistId = str;
    }

    public final void setPosition(Integer num) {
        this.position = num;
    }

    public final void setPrevPlaylistId(String str) {
        this.prevPlaylistId = str;
    }

    public final void setPrevTrackId(String str) {
        this.prevTrackId = str;
    }

    public final void setProgress(Integer num) {
        this.progress = num;
    }

    public final void setQid(String str) {
        this.qid = str;
    }

    public final void setRepeat(String str) {
        this.repeat = str;
    }

    public final void setSearchEntityId(String str) {
        this.searchEntityId = str;
    }

    public final void setSearchEntityType(String str) {
        this.searchEntityType = str;
    }

    public final void setShuffle(String str) {
        this.shuffle = str;
    }

    /**
     * Rejects null with Kotlin's parameter check, which reports the parameter as <set-?>.
     */
    public final void setSourceScreen(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.sourceScreen = str;
    }

    public final void setSourceUri(String str) {
        this.sourceUri = str;
    }

    public final void setStartTime(long j) {
        this.startTime = j;
    }

    public final void setStopTime(Long l) {
        this.stopTime = l;
    }

    /**
     * Same null rejection as setSourceScreen.
     */
    public final void setTrackId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.trackId = str;
    }
}
