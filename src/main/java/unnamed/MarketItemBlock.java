/*
 * Holds one optional block reason read from the JSON key block_reason, with equality and hashing
 * based on that reason alone.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MarketItemBlock {

    @SerializedName("block_reason")
    private final RecommendationType blockReason;

    public MarketItemBlock() {
        // Mask 1 sets the 1 bit, so the reason ends up null.
        this(null, 1, null);
    }

    public MarketItemBlock(RecommendationType recommendationType) {
        this.blockReason = recommendationType;
    }

    public MarketItemBlock(RecommendationType recommendationType, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // The 1 bit of i replaces the argument with null; other bits are ignored.
        this((i & 1) != 0 ? null : recommendationType);
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof MarketItemBlock) && this.blockReason == ((MarketItemBlock) obj).blockReason);
    }

    public int hashCode() {
        RecommendationType recommendationType = this.blockReason;
        // A null reason hashes to 0, matching equals, where two null reasons are equal.
        if (recommendationType == null) {
            return 0;
        }
        return recommendationType.hashCode();
    }

    public String toString() {
        return "TypeMarketViewCollectionItem(blockReason=" + this.blockReason + ")";
    }


}
