/*
 * Gson model of a user search result: the JSON items array becomes a list of UserDto and count
 * becomes an int, with value equality over both fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UsersSearchResponse {
    @SerializedName("items")
    private List<UserDto> items;
    @SerializedName("count")
    private int count;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsersSearchResponse)) {
            return false;
        }
        UsersSearchResponse other = (UsersSearchResponse) obj;
        // Count is compared first; Intrinsics.areEqual then compares the lists and accepts null on
        // either side.
        if (this.count != other.count) {
            return false;
        }
        return Intrinsics.areEqual(this.items, other.items);
    }

    public int hashCode() {
        // Example: count 2 and an items hash of 5 give 2 * 31 + 5 = 67.
        return (this.count * 31) + this.items.hashCode();
    }

    public final List<UserDto> getItems() {
        return this.items;
    }

    public final int getCount() {
        return this.count;
    }

    public String toString() {
        return "UsersSearchResponse(count=" + this.count + ", items=" + this.items + ')';
    }
}
