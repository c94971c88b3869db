/*
 * Membership states with fixed numbers. Gson reads and writes each constant as its number in
 * string form, "0" to "5", and getValue returns the same number.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum MembershipState {
   @SerializedName("0")
   NOT_A_MEMBER(0),
   @SerializedName("1")
   MEMBER(1),
   @SerializedName("2")
   NOT_SURE(2),
   @SerializedName("3")
   DECLINED(3),
   @SerializedName("4")
   HAS_SENT_A_REQUEST(4),
   @SerializedName("5")
   INVITED(5);

   private final int value;

   MembershipState(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }
}
