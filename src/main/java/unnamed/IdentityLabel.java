/*
 * Gson-mapped pair of a name and an optional numeric id, compared and hashed by value over both
 * fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class IdentityLabel {
   /**
    * No constructor or setter assigns these fields, so their values come from Gson's reflective
    * deserialization and stay null otherwise.
    */
   @SerializedName("name")
   private String name;
   @SerializedName("id")
   private Integer id;

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof IdentityLabel)) {
         return false;
      } else {
         IdentityLabel other = (IdentityLabel)o;
         if(!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else if(!Intrinsics.areEqual(this.id, other.id)) {
            return false;
         }

         return true;
      }
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public int hashCode() {
      // Requires name to be non-null, or this line throws NullPointerException; a null id
      // contributes 0, so name "a" with no id hashes to "a".hashCode() * 31.
      int nameHash = this.name.hashCode();
      Integer id = this.id;
      int idHash;
      if(id != null) {
         idHash = id.hashCode();
      } else {
         idHash = 0;
      }

      return nameHash * 31 + idHash;
   }

   public final Integer getId() {
      return this.id;
   }

   @Override
   public String toString() {
      return "IdentityLabel(name=" + this.name + ", id=" + this.id + ")";
   }
}
