/*
 * Gson-mapped response holding a type string and a nested data object with a boolean result and an
 * optional request id. Both classes are immutable value types whose equals, hashCode and copy use
 * all their fields. The $default helpers and marker constructors use an int bitmask to decide
 * which arguments fall back to current or default values. append implements ChainBuilder by
 * returning a copy whose data carries the given request id while type and result stay the same.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendResponse implements ChainBuilder {

    /**
     * The SerializedName values are the JSON keys Gson reads and writes, independent of the field
     * names.
     */
    @SerializedName("type")
    private final String type;

    @SerializedName("data")
    private final RecommendResponseData data;

    public RecommendResponse(String type, RecommendResponseData data) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(data, "data");
        this.type = type;
        this.data = data;
    }

    /**
     * Bit 1 of the mask replaces str with the default type string; data is always taken as given.
     */
    public RecommendResponse(String str, RecommendResponseData data, int defaultConstructorMarker, DefaultConstructorMarker defaultConstructorMarker2) {
        this(((defaultConstructorMarker & 1) != 0) ? "VKWebAppRecommendResult" : str, data);
    }

    /**
     * Each set bit keeps the receiver's field: bit 1 keeps type, bit 2 keeps data. For example,
     * mask 1 with new data copies type from the receiver and uses the new data.
     */
    public static RecommendResponse copy$default(RecommendResponse recommendResponse, String str, RecommendResponseData data, int defaultConstructorMarker, Object obj) {
        if ((defaultConstructorMarker & 1) != 0) {
            str = recommendResponse.type;
        }
        if ((defaultConstructorMarker & 2) != 0) {
            data = recommendResponse.data;
        }
        return recommendResponse.copy(str, data);
    }

    /**
     * Two responses are equal when both type and data are equal; data equality in turn compares
     * result and requestId.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecommendResponse)) {
            return false;
        }
        RecommendResponse other = (RecommendResponse) obj;
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computes 31 times the type hash plus the data hash; for example, a type hash of 2 and a
        // data hash of 5 give 67.
        return this.data.hashCode() + (this.type.hashCode() * 31);
    }

    public final RecommendResponse copy(String type, RecommendResponseData data) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(data, "data");
        return new RecommendResponse(type, data);
    }

    @Override // unnamed.ChainBuilder
    public ChainBuilder append(String requestId) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        RecommendResponse recommendResponse = this;
        // Mask 1 on the data copy keeps result and sets requestId, and mask 1 on the outer copy
        // keeps type; the null and false placeholders are ignored because their bits are set.
        return copy$default(recommendResponse, (String) null, RecommendResponseData.copy$default(recommendResponse.data, false, requestId, 1, (Object) null), 1, (Object) null);
    }

    public String toString() {
        return "Response(type=" + this.type + ", data=" + this.data + ")";
    }

    public static final class RecommendResponseData {

        @SerializedName("result")
        private final boolean result;

        @SerializedName("request_id")
        private final String requestId;

        /**
         * requestId may be null; only RecommendResponse's own fields are null-checked.
         */
        public RecommendResponseData(boolean result, String requestId) {
            this.result = result;
            this.requestId = requestId;
        }

        /**
         * Mask bit 2 defaults requestId to null; result is always passed through.
         */
        public RecommendResponseData(boolean z, String str, int defaultConstructorMarker, DefaultConstructorMarker defaultConstructorMarker2) {
            this(z, (defaultConstructorMarker & 2) != 0 ? null : str);
        }

        /**
         * Bit 1 keeps the current result and bit 2 keeps the current requestId.
         */
        public static RecommendResponseData copy$default(RecommendResponseData data, boolean z, String str, int defaultConstructorMarker, Object obj) {
            if ((defaultConstructorMarker & 1) != 0) {
                z = data.result;
            }
            if ((defaultConstructorMarker & 2) != 0) {
                str = data.requestId;
            }
            return data.copy(z, str);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RecommendResponseData)) {
                return false;
            }
            RecommendResponseData other = (RecommendResponseData) obj;
            if (this.result != other.result) {
                return false;
            }
            if (!Intrinsics.areEqual(this.requestId, other.requestId)) {
                return false;
            }
            return true;
        }

        /**
         * result counts as 1 when true and 0 when false, multiplied by 31, plus the requestId hash
         * or 0 for null; for example, true with a null id gives 31.
         */
        public int hashCode() {
            boolean z = this.result;
            int i = 1;
            if (!z) {
                i = z ? 1 : 0;
            }
            int i2 = i * 31;
            String str = this.requestId;
            return i2 + (str == null ? 0 : str.hashCode());
        }

        /**
         * No null check here, because requestId is allowed to be null.
         */
        public final RecommendResponseData copy(boolean result, String requestId) {
            return new RecommendResponseData(result, requestId);
        }

        public String toString() {
            return "Data(result=" + this.result + ", requestId=" + this.requestId + ")";
        }
    }
}
