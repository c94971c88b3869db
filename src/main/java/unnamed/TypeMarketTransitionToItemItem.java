/*
 * A Gson-mapped immutable record of four optional ids for item, owner, search query and item
 * index, any of which may be null. It has value equality and a field-by-field toString. The mask
 * constructor replaces arguments with null, and the no-argument constructor uses it to build an
 * all-null instance.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TypeMarketTransitionToItemItem {
   @SerializedName(
      value = "item_id"
   )
   private final Integer itemId;
   @SerializedName(
      value = "owner_id"
   )
   private final Long ownerId;
   @SerializedName(
      value = "search_query_id"
   )
   private final Integer searchQueryId;
   @SerializedName(
      value = "item_idx"
   )
   private final Integer itemIdx;

   public TypeMarketTransitionToItemItem() {
      // Mask 15 sets all four bits (1, 2, 4 and 8), so every field is null.
      this(null, null, null, null, 15, null);
   }

   // Each bit set in mask replaces the matching argument with null.
   public TypeMarketTransitionToItemItem(Integer itemId, Long ownerId, Integer searchQueryId, Integer itemIdx, int mask, DefaultConstructorMarker marker) {
      // For example, mask 5 (bits 1 and 4) nulls itemId and searchQueryId while ownerId and
      // itemIdx pass through. The marker argument is never read.
      this((mask & 1) != 0 ? null : itemId, (mask & 2) != 0 ? null : ownerId, (mask & 4) != 0 ? null : searchQueryId,
            (mask & 8) != 0 ? null : itemIdx);
   }

   @Override
   public String toString() {
      return "TypeMarketTransitionToItemItem(itemId=" + this.itemId + ", ownerId=" + this.ownerId + ", searchQueryId=" + this.searchQueryId + ", itemIdx=" + this.itemIdx + ")";
   }

   @Override
   public int hashCode() {
      // A null field counts as 0, and the running total is multiplied by 31 before each next
      // field, so the all-null instance hashes to 0.
      Integer value = this.itemId;
      int result = (value == null ? 0 : value.hashCode()) * 31;
      Long ownerId = this.ownerId;
      result = (result + (ownerId == null ? 0 : ownerId.hashCode())) * 31;
      value = this.searchQueryId;
      result = (result + (value == null ? 0 : value.hashCode())) * 31;
      value = this.itemIdx;
      return result + (value == null ? 0 : value.hashCode());
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof TypeMarketTransitionToItemItem)) {
         return false;
      } else {
         TypeMarketTransitionToItemItem other = (TypeMarketTransitionToItemItem) o;
         // Fields are compared with null-tolerant equality, so two all-null instances are equal.
         if (!Intrinsics.areEqual(this.itemId, other.itemId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.ownerId, other.ownerId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.searchQueryId, other.searchQueryId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.itemIdx, other.itemIdx);
         }
      }
   }

   /**
    * Primary constructor that every other constructor ends up calling.
    */
   public TypeMarketTransitionToItemItem(Integer itemId, Long ownerId, Integer searchQueryId, Integer itemIdx) {
      this.itemId = itemId;
      this.ownerId = ownerId;
      this.searchQueryId = searchQueryId;
      this.itemIdx = itemIdx;
   }
}
