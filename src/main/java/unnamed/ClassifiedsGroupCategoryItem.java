package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson-mapped group category entry. It holds a required owner id and four nullable Integer fields,
 * and equals, hashCode and toString all cover the same five fields.
 */
public final class ClassifiedsGroupCategoryItem {
    @SerializedName("category_id")
    private Integer categoryId;
    @SerializedName("is_friends_seen")
    private Integer isFriendsSeen;
    @SerializedName("is_subscribed")
    private Integer isSubscribed;
    @SerializedName("new_count")
    private Integer newCount;
    @SerializedName("owner_id")
    private long ownerId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassifiedsGroupCategoryItem)) {
            return false;
        }
        ClassifiedsGroupCategoryItem classifiedsGroupCategoryItem = (ClassifiedsGroupCategoryItem) obj;
        if (this.ownerId != classifiedsGroupCategoryItem.ownerId) {
            return false;
        }
        // areEqual is null-aware: two null values are equal, and null versus a value is not equal.
        if (!Intrinsics.areEqual(this.categoryId, classifiedsGroupCategoryItem.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isSubscribed, classifiedsGroupCategoryItem.isSubscribed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isFriendsSeen, classifiedsGroupCategoryItem.isFriendsSeen)) {
            return false;
        }
        return Intrinsics.areEqual(this.newCount, classifiedsGroupCategoryItem.newCount);
    }

    @Override
    public int hashCode() {
        Integer num0 = this.categoryId;
        // Each field is folded in with a factor of 31, and null counts as 0. Example: ownerId 1
        // with only newCount = 3 set gives ((31*31)*31)*31 = 923521, plus 3 = 923524.
        int hashCode = ((Long.hashCode(this.ownerId) * 31) + (num0 == null ? 0 : num0.hashCode())) * 31;
        Integer num = this.isSubscribed;
        int i = 0;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.isFriendsSeen;
        int hashCode3 = (hashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.newCount;
        if (num3 != null) {
            i = num3.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        long j = this.ownerId;
        Integer num = this.categoryId;
        Integer num2 = this.isSubscribed;
        Integer num3 = this.isFriendsSeen;
        Integer num4 = this.newCount;
        return "TypeClassifiedsGroupCategoryViewItem(ownerId=" + j + ", categoryId=" + num + ", isSubscribed=" + num2 + ", isFriendsSeen=" + num3 + ", newCount=" + num4 + ")";
    }
}
