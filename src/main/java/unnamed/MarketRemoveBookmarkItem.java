/*
 * Holds five optional fields that Gson maps to the JSON keys item_id, owner_id, block,
 * search_query_id and item_idx, as an immutable value with field-wise equality, hash and text
 * form. Any field may be null, and equals, hashCode and toString all handle null.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MarketRemoveBookmarkItem {
    @SerializedName("block")
    private final String block;
    @SerializedName("item_id")
    private final Integer itemId;
    @SerializedName("item_idx")
    private final Integer itemIdx;
    @SerializedName("owner_id")
    private final Long ownerId;
    @SerializedName("search_query_id")
    private final Integer searchQueryId;

    public MarketRemoveBookmarkItem() {
        // Mask 31 is binary 11111, which sets all five bits, so every field becomes null.
        this(null, null, null, null, null, 31, null);
    }

    public MarketRemoveBookmarkItem(Integer itemId, Long ownerId, String block, Integer searchQueryId, Integer itemIdx) {
        this.itemId = itemId;
        this.ownerId = ownerId;
        this.block = block;
        this.searchQueryId = searchQueryId;
        this.itemIdx = itemIdx;
    }

    /**
     * Each set mask bit replaces one argument with null: 1 for itemId, 2 for ownerId, 4 for block,
     * 8 for searchQueryId and 16 for itemIdx. For example, mask 5 (1 + 4) nulls itemId and block
     * and keeps the other three arguments.
     */
    public MarketRemoveBookmarkItem(Integer itemId, Long ownerId, String block, Integer searchQueryId, Integer itemIdx, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : itemId, (mask & 2) != 0 ? null : ownerId, (mask & 4) != 0 ? null : block,
                (mask & 8) != 0 ? null : searchQueryId, (mask & 16) != 0 ? null : itemIdx);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarketRemoveBookmarkItem)) {
            return false;
        }
        MarketRemoveBookmarkItem marketRemoveBookmarkItem = (MarketRemoveBookmarkItem) other;
        return Intrinsics.areEqual(this.itemId, marketRemoveBookmarkItem.itemId) && Intrinsics.areEqual(this.ownerId, marketRemoveBookmarkItem.ownerId) && Intrinsics.areEqual(this.block, marketRemoveBookmarkItem.block) && Intrinsics.areEqual(this.searchQueryId, marketRemoveBookmarkItem.searchQueryId) && Intrinsics.areEqual(this.itemIdx, marketRemoveBookmarkItem.itemIdx);
    }

    public int hashCode() {
        Integer num = this.itemId;
        // Folds the fields in constructor order as h = 31 * h + field hash, counting null as 0.
        // For example, itemId 1 with the rest null gives 31, 961, 29791, then 923521.
        int i = (num == null ? 0 : num.hashCode()) * 31;
        Long l = this.ownerId;
        int i2 = (i + (l == null ? 0 : l.hashCode())) * 31;
        String str = this.block;
        int i3 = (i2 + (str == null ? 0 : str.hashCode())) * 31;
        num = this.searchQueryId;
        int i4 = (i3 + (num == null ? 0 : num.hashCode())) * 31;
        num = this.itemIdx;
        return i4 + (num != null ? num.hashCode() : 0);
    }

    public String toString() {
        Integer num = this.itemId;
        Long l = this.ownerId;
        String str = this.block;
        Integer num2 = this.searchQueryId;
        Integer num3 = this.itemIdx;
        StringBuilder builder = new StringBuilder();
        // The printed label is TypeMarketRemoveItemFromBookmarkItem, not the class name, and the
        // fields appear in constructor order.
        builder.append("TypeMarketRemoveItemFromBookmarkItem(itemId=");

        builder.append(num);
        builder.append(", ownerId=");

        builder.append(l);
        builder.append(", block=");

        builder.append(str);
        builder.append(", searchQueryId=");

        builder.append(num2);
        builder.append(", itemIdx=");

        builder.append(num3);
        builder.append(')');
        return builder.toString();
    }
}
