/*
 * Immutable pair of an optional review count and star rating, read from the JSON keys
 * reviews_count and stars through Gson annotations, with value-based equality, hashing and a
 * readable string form.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BaseLinkRating {

    @SerializedName("reviews_count")
    private final Integer reviewsCount;

    @SerializedName("stars")
    private final Float stars;

    /**
     * Passes mask 3 to the masked constructor, so both fields end up null.
     */
    public BaseLinkRating() {
        this(null, null, 3, null);
    }

    public BaseLinkRating(Integer reviewsCount, Float stars) {
        this.reviewsCount = reviewsCount;
        this.stars = stars;
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BaseLinkRating)) {
            return false;
        }
        BaseLinkRating baseLinkRating = (BaseLinkRating) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null fields
        // compare without throwing.
        if (!Intrinsics.areEqual(reviewsCount, baseLinkRating.reviewsCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(stars, baseLinkRating.stars)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        Integer num = reviewsCount;
        int i = 0;
        // A null field adds 0, and the count's hash is multiplied by 31 before the stars hash is
        // added.
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        Float f = stars;
        if (f != null) {
            i = f.hashCode();
        }
        return hashCode + i;
    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BaseLinkRating(reviewsCount=");
        sb.append(reviewsCount);
        sb.append(", stars=");
        sb.append(stars);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Bit 1 of i replaces num with null and bit 2 replaces f with null; for example, i = 2 keeps
     * num and drops f.
     */
    public BaseLinkRating(Integer num, Float f, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : num, (i & 2) != 0 ? null : f);
    }
}
