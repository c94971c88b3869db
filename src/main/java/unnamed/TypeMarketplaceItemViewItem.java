/*
 * A Gson-mapped holder for one optional block id read from the JSON key block_id. The no-argument
 * constructor leaves blockId null by way of the mask constructor. equals, hashCode and toString
 * depend only on blockId.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TypeMarketplaceItemViewItem {
    public TypeMarketplaceItemViewItem() {
        // Mask 1 selects the default, so the null passed as str is ignored.
        this((String) null, 1, (DefaultConstructorMarker) null);
    }

    public TypeMarketplaceItemViewItem(String blockId) {
        this.blockId = blockId;
    }

    // Bit 0 of the mask means blockId was not given.
    public TypeMarketplaceItemViewItem(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str);
    }

    @SerializedName("block_id")
    private final String blockId;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TypeMarketplaceItemViewItem)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.blockId, ((TypeMarketplaceItemViewItem) obj).blockId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null blockId hashes to 0, which stays consistent with equals treating two null ids as
        // equal.
        String str = this.blockId;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public String toString() {
        return "TypeMarketplaceItemViewItem(blockId=" + this.blockId + ')';
    }
}
