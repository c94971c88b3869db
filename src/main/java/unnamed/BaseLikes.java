/*
 * Immutable value pair of a like count and a user-likes flag, read from the JSON keys "count" and
 * "user_likes" through Gson annotations. Either field may be null, and equals, hashCode and
 * toString each handle a null field.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BaseLikes {

    @SerializedName("count")
    private final Integer count;

    @SerializedName("user_likes")
    private final BaseBoolInt userLikes;

    public BaseLikes() {
        // Mask 3 sets bits 1 and 2, so the no-argument form leaves both count and userLikes null.
        this((Integer) null, (BaseBoolInt) null, 3, (DefaultConstructorMarker) null);
    }

    public BaseLikes(
        Integer count,
        BaseBoolInt userLikes
    ) {
        this.count = count;
        this.userLikes = userLikes;
    }

    // Each set bit in mask replaces the matching argument with null.
    public BaseLikes(Integer count, BaseBoolInt userLikes, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : count, (mask & 2) != 0 ? null : userLikes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BaseLikes)) {
            return false;
        }
        BaseLikes other = (BaseLikes) o;
        // Intrinsics.areEqual is null-safe, so two null counts compare equal.
        if (!Intrinsics.areEqual(count, other.count)) {
            return false;
        }
        // userLikes is compared by reference, so it matches only when both are null or both hold
        // the same instance.
        return userLikes == other.userLikes;
    }

    @Override
    public int hashCode() {
        Integer count = this.count;
        // Example: count 5 and a null userLikes give 5 * 31 + 0 = 155, and two null fields give 0.
        int result = (count == null ? 0 : count.hashCode()) * 31;
        BaseBoolInt userLikes = this.userLikes;
        return result + (userLikes != null ? userLikes.hashCode() : 0);
    }

    @Override
    public String toString() {
        Integer count = this.count;
        BaseBoolInt userLikes = this.userLikes;
        return "BaseLikes(count=" + count + ", userLikes=" + userLikes + ")";
    }
}
