/*
 * Holds a group's review count, whether a review can be added and an optional mark, mapped to JSON
 * names by Gson annotations, with field-by-field equals, hashCode and toString.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GroupRating {
    @SerializedName("review_cnt")
    private int reviewCount;
    @SerializedName("can_add_review")
    private boolean canAddReview;
    @SerializedName("mark")
    private Float mark;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GroupRating)) {
            return false;
        } else {
            GroupRating rating = (GroupRating)other;
            if (this.reviewCount != rating.reviewCount) {
                return false;
            } else if (this.canAddReview != rating.canAddReview) {
                return false;
            } else {
                // The mark is compared by Float value through a null-safe check, so two null marks
                // are equal.
                return Intrinsics.areEqual(this.mark, rating.mark);
            }
        }
    }

    @Override
    public int hashCode() {
        boolean canAddReview = this.canAddReview;
        // true hashes to 1 and false to 0.
        int result = canAddReview ? 1 : 0;
        if (canAddReview) {
            result = 1;
        }

        // Combines as (reviewCount * 31 + flag) * 31 + h(mark). For example, 2 reviews, true and a
        // null mark give (62 + 1) * 31 = 1953.
        result = (this.reviewCount * 31 + result) * 31;
        Float mark = this.mark;
        int markHash;
        if (mark == null) {
            markHash = 0;
        } else {
            markHash = mark.hashCode();
        }

        result += markHash;
        return result;
    }

    @Override
    public String toString() {
        return "GroupsRating(reviewCnt=" + this.reviewCount + ", canAddReview=" + this.canAddReview + ", mark=" + this.mark + ")";
    }
}
