/*
 * A Gson-mapped email entry with an optional Integer id and a label. equals, hashCode and toString
 * cover all three fields, and equals tolerates a null in each.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class IdentityEmail {
    @SerializedName("id")
    private Integer id;
    @SerializedName("email")
    private String email;
    @SerializedName("label")
    private IdentityLabel label;

    public final String getEmail() {
      return this.email;
   }

   public final IdentityLabel getLabel() {
      return this.label;
   }

   public final Integer getId() {
      return this.id;
   }

   @Override
   public String toString() {
      return "IdentityEmail(email=" + this.email + ", label=" + this.label + ", id=" + this.id + ")";
   }

   @Override
   public int hashCode() {
      // Unlike equals, this dereferences email and label, so both must be non-null here. The
      // result is (email.hashCode() * 31 + label.hashCode()) * 31 plus the id's hash, where a null
      // id adds 0.
      int result = this.email.hashCode();
      result = (result * 31 + this.label.hashCode()) * 31;
      Integer id = this.id;
      return result + (id == null ? 0 : id.hashCode());
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof IdentityEmail)) {
         return false;
      } else {
         IdentityEmail other = (IdentityEmail) o;
         if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
         } else if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.id, other.id);
         }
      }
   }
}
