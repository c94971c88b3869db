/*
 * Gson-mapped click item carrying an optional block id under "block_id". Equality and hashing
 * depend only on that id.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MarketplaceClickItem {
    @SerializedName("block_id")
    private final String blockId;

    public MarketplaceClickItem() {
        // Passes mask 1, so blockId starts as null.
        this(null, 1, null);
    }

    public MarketplaceClickItem(String str) {
        this.blockId = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MarketplaceClickItem) && Intrinsics.areEqual(this.blockId, ((MarketplaceClickItem) obj).blockId);
    }

    @Override
    public int hashCode() {
        String str = this.blockId;
        if (str == null) {
            // A null id hashes to 0, matching equals, which treats two null ids as equal.
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public String toString() {
        return "TypeMarketplaceItemClickItem(blockId=" + this.blockId + ")";
    }

    public MarketplaceClickItem(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str);
    }
}
