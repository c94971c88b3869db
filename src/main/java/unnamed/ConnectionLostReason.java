/*
 * Gson-mapped value describing a lost connection: a numeric code, a required reason and an
 * optional description, with equality over all three. A marker constructor applies defaults, so
 * the no-argument constructor yields code 3, reason "Connection lost" and no description.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionLostReason {

    @SerializedName("error_code")
    private final int errorCode;
    @SerializedName("error_reason")
    private final String errorReason;
    @SerializedName("error_description")
    private final String errorDescription;

    public ConnectionLostReason() {
        // Mask 7 sets bits 1, 2 and 4, so all three defaults apply.
        this(0, (String) null, (String) null, 7, (DefaultConstructorMarker) null);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConnectionLostReason)) {
            return false;
        }
        ConnectionLostReason other = (ConnectionLostReason) o;
        if (this.errorCode != other.errorCode) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.errorReason, (Object) other.errorReason)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.errorDescription, (Object) other.errorDescription)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = Integer.hashCode(this.errorCode);
        // errorReason is hashed without a null check because the main constructor rejects null for
        // it, while a null errorDescription adds 0.
        int result2 = ((result * 31) + this.errorReason.hashCode()) * 31;
        String str = this.errorDescription;
        return result2 + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        int i = this.errorCode;
        String str = this.errorReason;
        String str2 = this.errorDescription;
        return "ReasonConnectionLost(errorCode=" + i + ", errorReason=" + str + ", errorDescription=" + str2 + ")";
    }

    public ConnectionLostReason(int errorCode, String errorReason, String errorDescription) {
        // Throws if errorReason is null; errorDescription stays nullable.
        Intrinsics.checkNotNullParameter(errorReason, "errorReason");
        this.errorCode = errorCode;
        this.errorReason = errorReason;
        this.errorDescription = errorDescription;
    }

    public ConnectionLostReason(int i, String str, String str2, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit of i2 replaces one argument with its default: bit 1 gives code 3, bit 2 the
        // reason text, bit 4 a null description. For example mask 2 keeps i and str2 but uses
        // "Connection lost".
        this((i2 & 1) != 0 ? 3 : i, (i2 & 2) != 0 ? "Connection lost" : str, (i2 & 4) != 0 ? null : str2);
    }
}
