/*
 * Gson-mapped value that holds two nullable flags read from the can_change and is_enabled JSON
 * keys. It has Kotlin-style default-argument constructors and field-based equals, hashCode and
 * toString.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginConfirmationStatus {
   @SerializedName("can_change")
   private final Boolean canChange;
   @SerializedName("is_enabled")
   private final Boolean isEnabled;

   public LoginConfirmationStatus(Boolean canChange, Boolean isEnabled) {
      super();
      this.canChange = canChange;
      this.isEnabled = isEnabled;
   }

   // bit 1 and bit 2 of defaults reset the matching argument to null
   public LoginConfirmationStatus(Boolean canChange, Boolean isEnabled, int defaults, DefaultConstructorMarker marker) {
      this((defaults & 1) != 0 ? null : canChange, (defaults & 2) != 0 ? null : isEnabled);
   }

   /**
    * Passing 3 sets both default bits, so both fields start as null.
    */
   public LoginConfirmationStatus() {
      this((Boolean)null, (Boolean)null, 3, (DefaultConstructorMarker)null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoginConfirmationStatus)) {
         return false;
      } else {
         LoginConfirmationStatus status = (LoginConfirmationStatus)other;
         // Intrinsics.areEqual is null-safe, so two null flags compare equal, consistent with
         // hashCode giving null a 0.
         if (!Intrinsics.areEqual(this.canChange, status.canChange)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.isEnabled, status.isEnabled);
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: canChange TRUE and isEnabled null give 1231 * 31 + 0 = 38161.
      Boolean canChange = this.canChange;
      int hash = (canChange == null ? 0 : canChange.hashCode()) * 31;
      Boolean isEnabled = this.isEnabled;
      return hash + (isEnabled == null ? 0 : isEnabled.hashCode());
   }

   @Override
   public String toString() {
      Boolean canChange = this.canChange;
      Boolean isEnabled = this.isEnabled;
      return "GroupsLoginConfirmationStatus(canChange=" + canChange + ", isEnabled=" + isEnabled + ')';
   }
}
