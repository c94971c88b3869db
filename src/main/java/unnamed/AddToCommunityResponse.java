/*
 * Models the "VKWebAppAddToCommunityResult" reply as an immutable Gson-mapped pair of a type
 * string and a group-id/request-id payload. Instances are never changed in place: copy and the
 * bitmask-driven copy$default build new objects, and append uses them to attach a request id.
 * Equality and hashing cover both levels, so two responses match only when type, group id and
 * request id all match.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddToCommunityResponse implements ChainBuilder {
    @SerializedName("data")
    private final AddToCommunityData data;
    @SerializedName("type")
    private final String type;

    public AddToCommunityResponse(String str, AddToCommunityData addToCommunityData) {
        Intrinsics.checkNotNullParameter(str, "type");
        Intrinsics.checkNotNullParameter(addToCommunityData, "data");
        this.type = str;
        this.data = addToCommunityData;
    }

    /**
     * Bit 1 of the mask swaps the passed type for "VKWebAppAddToCommunityResult"; the marker
     * argument is ignored.
     */
    public AddToCommunityResponse(String str, AddToCommunityData addToCommunityData, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "VKWebAppAddToCommunityResult" : str, addToCommunityData);
    }

    /**
     * Each set mask bit keeps the source's field instead of the argument: bit 1 keeps type and bit
     * 2 keeps data, so a mask of 3 yields an equal copy.
     */
    public static AddToCommunityResponse copy$default(AddToCommunityResponse addToCommunityResponse, String str, AddToCommunityData addToCommunityData, int i, Object obj) {
        if ((i & 1) != 0) {
            str = addToCommunityResponse.type;
        }
        if ((i & 2) != 0) {
            addToCommunityData = addToCommunityResponse.data;
        }
        return addToCommunityResponse.copy(str, addToCommunityData);
    }

    public final AddToCommunityResponse copy(String str, AddToCommunityData addToCommunityData) {
        Intrinsics.checkNotNullParameter(str, "type");
        Intrinsics.checkNotNullParameter(addToCommunityData, "data");
        return new AddToCommunityResponse(str, addToCommunityData);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddToCommunityResponse)) {
            return false;
        }
        AddToCommunityResponse addToCommunityResponse = (AddToCommunityResponse) obj;
        return Intrinsics.areEqual(this.type, addToCommunityResponse.type) && Intrinsics.areEqual(this.data, addToCommunityResponse.data);
    }

    public int hashCode() {
        return (this.type.hashCode() * 31) + this.data.hashCode();
    }

    public String toString() {
        return "Response(type=" + this.type + ", data=" + this.data + ")";
    }

    public static final class AddToCommunityData {
        @SerializedName("group_id")
        private final long groupId;
        @SerializedName("request_id")
        private final String requestId;

        public AddToCommunityData(long j, String str) {
            this.groupId = j;
            this.requestId = str;
        }

        /**
         * Bit 2 of the mask forces the request id to null, so mask 2 with any string gives a
         * payload with no request id.
         */
        public AddToCommunityData(long j, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(j, (i & 2) != 0 ? null : str);
        }

        /**
         * Same mask scheme as the outer copy$default: bit 1 keeps the group id and bit 2 keeps the
         * request id.
         */
        public static AddToCommunityData copy$default(AddToCommunityData addToCommunityData, long j, String str, int i, Object obj) {
            if ((i & 1) != 0) {
                j = addToCommunityData.groupId;
            }
            if ((i & 2) != 0) {
                str = addToCommunityData.requestId;
            }
            return addToCommunityData.copy(j, str);
        }

        public final AddToCommunityData copy(long j, String str) {
            return new AddToCommunityData(j, str);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AddToCommunityData)) {
                return false;
            }
            AddToCommunityData addToCommunityData = (AddToCommunityData) obj;
            return this.groupId == addToCommunityData.groupId && Intrinsics.areEqual(this.requestId, addToCommunityData.requestId);
        }

        /**
         * A null request id contributes 0, so the hash stays defined for payloads without one.
         */
        public int hashCode() {
            int hashCode = Long.hashCode(this.groupId) * 31;
            String str = this.requestId;
            return hashCode + (str == null ? 0 : str.hashCode());
        }

        public String toString() {
            return "Data(groupId=" + this.groupId + ", requestId=" + this.requestId + ")";
        }
    }

    /**
     * Returns a new response with only the request id replaced. The inner mask 1 keeps the group
     * id and discards the 0, and the outer mask 1 keeps the type. For example, group 42 plus "abc"
     * gives Data(groupId=42, requestId=abc) under the same type, and the original stays unchanged.
     */
    @Override
    public ChainBuilder append(String str) {
        Intrinsics.checkNotNullParameter(str, "requestId");
        return copy$default(this, null, AddToCommunityData.copy$default(this.data, 0, str, 1, null), 1, null);
    }
}
