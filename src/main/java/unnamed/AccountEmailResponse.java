/*
 * Holds an email and a sign value that Gson fills from the JSON keys "email" and "sign" (there are
 * no setters), and gives value equality over both fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AccountEmailResponse {

    @SerializedName(value = "sign")
    private String sign;
    @SerializedName(value = "email")
    private String email;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AccountEmailResponse)) {
            return false;
        } else {
            AccountEmailResponse other = (AccountEmailResponse) o;
            // Intrinsics.areEqual treats two nulls as equal, so two responses with both fields
            // null compare equal.
            if (!Intrinsics.areEqual(email, other.email)) {
                return false;
            } else if (!Intrinsics.areEqual(sign, other.sign)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the email hash plus the sign hash, where a null sign adds 0; for
        // example, an email hash of 2 with a null sign gives 62.
        int result = email.hashCode() * 31;
        String sign = this.sign;
        return result + (sign != null ? sign.hashCode() : 0);
    }

    public final String getSign() {
        return sign;
    }

    public final String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        return "AccountGetEmailResponse(email=" + this.email + ", sign=" + this.sign + ")";
    }
}
