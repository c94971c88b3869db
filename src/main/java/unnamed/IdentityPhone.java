package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class IdentityPhone {
   @SerializedName("number")
   private String number;
   @SerializedName("label")
   private IdentityLabel label;
   @SerializedName("id")
   private Integer id;

   public final String getNumber() {
      return this.number;
   }

   public final IdentityLabel getLabel() {
      return this.label;
   }

   public final Integer getId() {
      return this.id;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IdentityPhone)) {
         return false;
      } else {
         IdentityPhone phone = (IdentityPhone)other;
         if (!Intrinsics.areEqual(this.label, phone.label)) {
            return false;
         } else if (!Intrinsics.areEqual(this.number, phone.number)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.id, phone.id);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.label.hashCode() * 31;
      result = HashUtils2.combineHash(this.number, result, 31);
      return result + (this.id == null ? 0 : this.id.hashCode());
   }

   @Override
   public String toString() {
      IdentityLabel label = this.label;
      String number = this.number;
      return "IdentityPhone(label=" + label + ", number=" + number + ", id=" + this.id + ")";
   }
}
