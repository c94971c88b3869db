package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApiLoadingLog implements LogEvents.LogEvent {
    public static final Companion2 companion = new Companion2(null);
    @SerializedName("error_type")
    private ErrorType errorType;
    @SerializedName("request_start_time")
    private String requestStartTime;
    @SerializedName("error_description")
    private Tokens errorDescriptionValue;
    @SerializedName("api_method")
    private Tokens apiMethodValue;
    @SerializedName("request_end_time")
    private String requestEndTime;
    @SerializedName("type")
    private RequestType type;
    /**
     * Transient fields are excluded from Java serialization. The JSON-named apiMethodValue and
     * errorDescriptionValue are separate fields. equals, hashCode and toString use these transient
     * strings instead.
     */
    private transient String apiMethod;
    @SerializedName("type_feed_screen_info")
    private FeedScreenInfo typeFeedScreenInfo;
    @SerializedName("network_info")
    private NetworkInfo3 networkInfo;
    @SerializedName("screen")
    private Screen screen;
    @SerializedName("retry_count")
    private int retryCount;
    private transient String errorDescription;

    public static final class Companion2 {
        private Companion2() {
        }

        public Companion2(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public enum ErrorType {
        @SerializedName("parse")
        PARSE,
        @SerializedName("timeout")
        TIMEOUT
    }

    public enum RequestType {
        @SerializedName("type_feed_screen_info")
        TYPE_FEED_SCREEN_INFO
    }

    /**
     * Ten fields are compared. apiMethodValue and errorDescriptionValue are not, so two logs
     * differing only in those are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ApiLoadingLog)) {
                return false;
            }
            ApiLoadingLog that = (ApiLoadingLog) other;
            if (!Intrinsics.areEqual(this.networkInfo, that.networkInfo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.apiMethod, that.apiMethod)) {
                return false;
            }
            if (this.errorType != that.errorType) {
                return false;
            }
            if (!Intrinsics.areEqual(this.requestStartTime, that.requestStartTime)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.requestEndTime, that.requestEndTime)) {
                return false;
            }
            if (this.retryCount != that.retryCount) {
                return false;
            }
            if (this.screen != that.screen) {
                return false;
            }
            if (!Intrinsics.areEqual(this.errorDescription, that.errorDescription)) {
                return false;
            }
            if (this.type != that.type) {
                return false;
            }
            if (!Intrinsics.areEqual(this.typeFeedScreenInfo, that.typeFeedScreenInfo)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This requires networkInfo and errorType to be non-null, because it dereferences both.
        // equals accepts null in either.
        int result = this.networkInfo.hashCode();
        int apiMethodHash = HashUtils.combine(this.apiMethod, result * 31, 31);
        int endTimeHash = HashUtils.combine(this.requestEndTime, HashUtils.combine(this.requestStartTime, (apiMethodHash + this.errorType.hashCode()) * 31, 31), 31);
        int retryCountHash = IntHashUtils.combine(
                this.retryCount,
                endTimeHash,
                31
        );
        Screen screen = this.screen;
        int screenHash = retryCountHash + (screen == null ? 0 : screen.hashCode());
        String errorDescription = this.errorDescription;
        // Each remaining field is folded in as hash * 31 + fieldHash, with null contributing 0.
        // For example, with errorDescription, type and typeFeedScreenInfo all null, the result is
        // screenHash * 29791 (31^3).
        int errorDescriptionHash = (screenHash * 31) + (errorDescription == null ? 0 : errorDescription.hashCode());
        RequestType requestType = this.type;
        int typeHash = (errorDescriptionHash * 31) + (requestType == null ? 0 : requestType.hashCode());
        FeedScreenInfo feedScreenInfo = this.typeFeedScreenInfo;
        return (typeHash * 31) + (feedScreenInfo != null ? feedScreenInfo.hashCode() : 0);
    }

    @Override
    public String toString() {
        NetworkInfo3 networkInfo = this.networkInfo;
        String apiMethod = this.apiMethod;
        ErrorType errorType = this.errorType;
        String requestStartTime = this.requestStartTime;
        String requestEndTime = this.requestEndTime;
        int retryCount = this.retryCount;
        Screen screen = this.screen;
        String errorDescription = this.errorDescription;
        RequestType requestType = this.type;
        FeedScreenInfo feedScreenInfo = this.typeFeedScreenInfo;
        // The printed label is TypeAppLoadingApi, not the class name. Only the ten fields used by
        // equals are printed.
        StringBuilder sb = new StringBuilder().append("TypeAppLoadingApi(networkInfo=").append(networkInfo).append(", apiMethod=").append(apiMethod);
        sb.append(", errorType=");
        sb.append(errorType);
        sb.append(", requestStartTime=");
        sb.append(requestStartTime);
        sb.append(", requestEndTime=");
        sb.append(requestEndTime);
        sb.append(", retryCount=").append(retryCount).append(", screen=").append(screen).append(", errorDescription=");
        sb.append(errorDescription);
        sb.append(", type=");
        sb.append(requestType);
        sb.append(", typeFeedScreenInfo=");
        sb.append(feedScreenInfo);
        sb.append(")");
        return sb.toString();
    }
}
