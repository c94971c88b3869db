/*
 * Gson-mapped value holding an optional block id under the key block_id; equality, hashing and the
 * string form all depend on that one field.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MarketplaceClickItem2 {
   @SerializedName("block_id")
   private final String blockId;

   public MarketplaceClickItem2() {
      this((String) null, 1, (DefaultConstructorMarker) null);
   }

   public MarketplaceClickItem2(String blockId) {
      this.blockId = blockId;
   }

   /**
    * Bit 1 of mask replaces blockId with null; the no-arg constructor passes 1, so it builds an
    * item with a null id.
    */
   public MarketplaceClickItem2(String blockId, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : blockId);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MarketplaceClickItem2)) {
         return false;
      } else {
         MarketplaceClickItem2 that = (MarketplaceClickItem2) other;
         return Intrinsics.areEqual(this.blockId, that.blockId);
      }
   }

   @Override
   public int hashCode() {
      String id = this.blockId;
      // A null id hashes to 0, which agrees with equals treating two null ids as equal.
      return id == null ? 0 : id.hashCode();
   }

   @Override
   public String toString() {
      return "TypeMarketplaceMarketClickItem(blockId=" + this.blockId + ')';
   }
}
