/*
 * Gson-mapped value object for a group category click: a primitive owner id plus four nullable
 * Integer fields. Equality compares all five fields in order, and hashing folds them in that same
 * order with the usual 31 multiplier.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GroupCategoryClickItem {
    @SerializedName("owner_id")
    private long ownerId = 0;
    @SerializedName("category_id")
    private Integer categoryId;
    @SerializedName("is_subscribed")
    private Integer isSubscribed;
    @SerializedName("is_friends_seen")
    private Integer isFriendsSeen;
    @SerializedName("new_count")
    private Integer newCount;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupCategoryClickItem)) {
            return false;
        }
        GroupCategoryClickItem groupCategoryClickItem = (GroupCategoryClickItem) other;
        if (this.ownerId != groupCategoryClickItem.ownerId) {
            return false;
        }
        // areEqual treats two nulls as equal and a null paired with a value as unequal.
        if (!Intrinsics.areEqual(this.categoryId, groupCategoryClickItem.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isSubscribed, groupCategoryClickItem.isSubscribed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isFriendsSeen, groupCategoryClickItem.isFriendsSeen)) {
            return false;
        }
        return Intrinsics.areEqual(this.newCount, groupCategoryClickItem.newCount);
    }

    public final int hashCode() {
        long j = this.ownerId;
        int categoryHash = this.categoryId == null ? 0 : this.categoryId.hashCode();
        int subscribedHash = this.isSubscribed == null ? 0 : this.isSubscribed.hashCode();
        int friendsSeenHash = this.isFriendsSeen == null ? 0 : this.isFriendsSeen.hashCode();
        int newCountHash = this.newCount == null ? 0 : this.newCount.hashCode();
        // With ownerId 1 and all Integers null: 1*31 = 31, then *31 = 961, then *31 = 29791, then
        // *31 = 923521. Large values wrap silently in int arithmetic.
        return newCountHash + ((friendsSeenHash + ((subscribedHash + ((categoryHash + (Long.hashCode(j) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "TypeClassifiedsGroupCategoryClickItem(ownerId=" + this.ownerId + ", categoryId=" + this.categoryId + ", isSubscribed=" + this.isSubscribed + ", isFriendsSeen=" + this.isFriendsSeen + ", newCount=" + this.newCount + ")";
    }
}
