/*
 * A Gson model with one optional block reason read from the JSON field "block_reason". Equality
 * uses == on that field, and the hash is the field's hash, or 0 when it is null.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MarketHideCollectionItem {
    @SerializedName("block_reason")
    private final RecommendationType blockReason;

    public MarketHideCollectionItem() {
        // Mask 1 sets bit 0, so the default-argument constructor stores null whatever the first
        // argument is.
        this(null, 1, null);
    }

    public MarketHideCollectionItem(RecommendationType recommendationType) {
        this.blockReason = recommendationType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketHideCollectionItem) || this.blockReason != ((MarketHideCollectionItem) obj).blockReason) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        RecommendationType recommendationType = this.blockReason;
        if (recommendationType == null) {
            return 0;
        }
        return recommendationType.hashCode();
    }

    @Override
    public String toString() {
        return "TypeMarketHideCollectionItem(blockReason=" + this.blockReason + ")";
    }

    // Default-argument constructor: a set bit in mask replaces the argument with its default.
    public MarketHideCollectionItem(RecommendationType recommendationType, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 1 with any reason gives a null blockReason, while mask 0 keeps the
        // argument.
        this((mask & 1) != 0 ? null : recommendationType);
    }
}
