/*
 * Gson-mapped holder of a "sizes" list with value equality. equals and hashCode both treat a null
 * list consistently.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PodcastCover {

   @SerializedName(value="sizes")
   private final List<Object> sizes;

   /**
    * Mask 1 marks sizes as left out, so the list is null.
    */
   public PodcastCover() {
      this(null, 1, null);
   }

   public PodcastCover(List<Object> sizes) {
      this.sizes = sizes;
   }

   // Default-argument constructor: bit 0 of the mask means sizes was left out
   public PodcastCover(List sizes, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : sizes);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PodcastCover)) {
         return false;
      } else {
         PodcastCover cover = (PodcastCover)other;
         // areEqual treats two null lists as equal.
         return Intrinsics.areEqual(this.sizes, cover.sizes);
      }
   }

   @Override
   public int hashCode() {
      List<Object> sizes = this.sizes;
      int hash;
      // A null list hashes to 0, so two covers with null lists have equal hashes and are also
      // equal.
      if(sizes == null) {
         hash = 0;
      } else {
         hash = sizes.hashCode();
      }

      return hash;
   }

   @Override
   public String toString() {
      return "PodcastCover(sizes=" + this.sizes + ")";
   }
}
