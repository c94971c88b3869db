/*
 * Holds a phone lookup reply that Gson fills from the snake_case JSON keys named in the
 * SerializedName annotations, with value equality over all four fields and a readable toString.
 * Only the number and sign have getters; the two validation flags are read only by equals,
 * hashCode and toString.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AccountGetPhoneResponse {

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("phone_partial_validated")
    private Integer phonePartialValidated;

    @SerializedName("phone_validated")
    private Integer phoneValidated;

    @SerializedName("sign")
    private String sign;

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getSign() {
        return this.sign;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits to true; otherwise another instance is equal only when all four
        // fields match, with Intrinsics.areEqual treating two nulls as equal.
        if (this != obj) {
            if (!(obj instanceof AccountGetPhoneResponse)) {
                return false;
            }
            AccountGetPhoneResponse accountGetPhoneResponse = (AccountGetPhoneResponse) obj;
            if (!Intrinsics.areEqual(this.phoneNumber, accountGetPhoneResponse.phoneNumber) || !Intrinsics.areEqual(this.phoneValidated, accountGetPhoneResponse.phoneValidated) || !Intrinsics.areEqual(this.phonePartialValidated, accountGetPhoneResponse.phonePartialValidated) || !Intrinsics.areEqual(this.sign, accountGetPhoneResponse.sign)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the order number, phoneValidated, phonePartialValidated, sign,
        // multiplying the running value by 31 before each addition, so equal objects hash alike; a
        // null flag or sign adds 0.
        int hashCode = this.phoneNumber.hashCode() * 31;
        Integer num = this.phoneValidated;
        int hashCode2 = num == null ? 0 : num.hashCode();
        Integer num2 = this.phonePartialValidated;
        int hashCode3 = num2 == null ? 0 : num2.hashCode();
        String str = this.sign;
        return (((((hashCode + hashCode2) * 31) + hashCode3) * 31) + (str != null ? str.hashCode() : 0));
    }

    @Override
    public String toString() {
        String str = this.phoneNumber;
        Integer num = this.phoneValidated;
        Integer num2 = this.phonePartialValidated;
        String str2 = this.sign;
        return "AccountGetPhoneResponse(phoneNumber=" + str + ", phoneValidated=" + num + ", phonePartialValidated="
                + num2 + ", sign=" + str2 + ")";
    }
}
