/*
 * Holds a track code in two forms. A transient string drives equals, hashCode and toString. A
 * Tokens object, built from ListUtils2.createList(256) and given the code through trySetValue, is
 * what Gson writes under the track_code key.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TypeSearchContextItem {
   /**
    * Gson leaves transient fields out, so only trackCodeJson shows up in the JSON.
    */
   private final transient String trackCode;
   @SerializedName("track_code")
   private final Tokens trackCodeJson;

   public TypeSearchContextItem() {
      // Passing mask 1 makes the three-argument constructor use null as the code.
      this((String)null, 1, (DefaultConstructorMarker)null);
   }

   public TypeSearchContextItem(String trackCode) {
      this.trackCode = trackCode;
      this.trackCodeJson = new Tokens(ListUtils2.createList(256));
      this.trackCodeJson.trySetValue(trackCode);
   }

   public TypeSearchContextItem(String trackCode, int mask, DefaultConstructorMarker marker) {
      // When bit 0 of mask is set, the given code is ignored; mask 1 with "abc" still yields a
      // null code.
      this((mask & 1) != 0 ? null : trackCode);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TypeSearchContextItem)) {
         return false;
      } else {
         TypeSearchContextItem item = (TypeSearchContextItem)other;
         // Only trackCode is compared, so two items with equal codes are equal whatever their
         // Tokens hold.
         if(!Intrinsics.areEqual(this.trackCode, item.trackCode)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      String code = this.trackCode;
      int hash;
      // A null code hashes to 0, which matches equals treating two null codes as equal.
      if(code == null) {
         hash = 0;
      } else {
         hash = code.hashCode();
      }

      return hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TypeSearchContextItem(trackCode=");
      builder.append(this.trackCode);
      builder.append(')');
      return builder.toString();
   }
}
