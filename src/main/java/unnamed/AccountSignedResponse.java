/*
 * Immutable pair of a sign string and a data string, both required non-null at construction, with
 * value equality and a readable toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AccountSignedResponse {

    private final String data;

    private final String sign;

    /**
     * Sign comes first and data second in the argument list; a null for either throws from the
     * Intrinsics checks.
     */
    public AccountSignedResponse(String sign, String data) {
        Intrinsics.checkNotNullParameter(sign, "sign");
        Intrinsics.checkNotNullParameter(data, "data");
        this.sign = sign;
        this.data = data;
    }

    public final String getData() {
        return this.data;
    }

    public final String getSign() {
        return this.sign;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountSignedResponse)) {
            return false;
        }
        AccountSignedResponse accountSignedResponse = (AccountSignedResponse) other;
        if (!Intrinsics.areEqual(this.sign, accountSignedResponse.sign) || !Intrinsics.areEqual(this.data, accountSignedResponse.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields are non-null, so no null guards are needed: the sign hash times 31 plus the
        // data hash.
        return (this.sign.hashCode() * 31) + this.data.hashCode();
    }

    @Override
    public String toString() {
        return "AccountSignedResponse(sign=" + this.sign + ", data=" + this.data + ")";
    }
}
