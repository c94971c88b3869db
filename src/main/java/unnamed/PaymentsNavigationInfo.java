/*
 * A Gson-mapped payments entry holding an enabled flag, card digits and a type string. It has
 * read-only getters and value equality over all three fields, with nulls allowed in both strings.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentsNavigationInfo {
   @SerializedName("is_enabled")
   private boolean enabled;
   @SerializedName("card_digits")
   private String cardDigits;
   @SerializedName("type")
   private String type;

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final String getCardDigits() {
      return this.cardDigits;
   }

   public final String getType() {
      return this.type;
   }

   @Override
   public String toString() {
      return "VkpayPaymentsNavigationInfo(isEnabled=" + this.enabled + ", cardDigits=" + this.cardDigits + ", type=" + this.type + ")";
   }

   @Override
   public int hashCode() {
      // The flag contributes 1 or 0, then each step multiplies by 31 and a null string adds 0. For
      // example, enabled with both strings null hashes to (1 * 31 + 0) * 31 + 0 = 961.
      int result = this.enabled ? 1 : 0;
      if (result != 0) {
         result = 1;
      }

      result = result * 31;
      String value = this.cardDigits;
      result = (result + (value == null ? 0 : value.hashCode())) * 31;
      value = this.type;
      return result + (value != null ? value.hashCode() : 0);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof PaymentsNavigationInfo)) {
         return false;
      } else {
         PaymentsNavigationInfo other = (PaymentsNavigationInfo) o;
         if (this.enabled != other.enabled) {
            return false;
         } else if (!Intrinsics.areEqual(this.cardDigits, other.cardDigits)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.type, other.type);
         }
      }
   }
}
