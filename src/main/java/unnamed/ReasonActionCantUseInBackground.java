/*
 * Immutable error payload whose fields take JSON names from Gson annotations, with value-based
 * equals, hashCode and toString over its three fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReasonActionCantUseInBackground {
    @SerializedName("error_code")
    private final int errorCode;

    @SerializedName("error_reason")
    private final String errorReason;

    @SerializedName("error_description")
    private final String errorDescription;

    public ReasonActionCantUseInBackground(int errorCode, String errorReason, String errorDescription) {
        super();
        // errorReason must not be null; errorDescription may be.
        Intrinsics.checkNotNullParameter(errorReason, "errorReason");
        this.errorCode = errorCode;
        this.errorReason = errorReason;
        this.errorDescription = errorDescription;
    }

    public ReasonActionCantUseInBackground(int errorCode, String errorReason, String errorDescription, int defaultsMask, DefaultConstructorMarker marker) {
        // Each set bit of defaultsMask replaces one argument with its default: bit 1 the code 9,
        // bit 2 the standard message, and bit 4 a null description.
        this((defaultsMask & 1) != 0 ? 9 : errorCode, (defaultsMask & 2) != 0 ? "This action can not be performed in the background" : errorReason, (defaultsMask & 4) != 0 ? null : errorDescription);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReasonActionCantUseInBackground)) {
            return false;
        } else {
            ReasonActionCantUseInBackground that = (ReasonActionCantUseInBackground)other;
            if (this.errorCode != that.errorCode) {
                return false;
            } else if (!Intrinsics.areEqual(this.errorReason, that.errorReason)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.errorDescription, that.errorDescription);
            }
        }
    }

    public int hashCode() {
        // Mixes the fields with multiplier 31, a null description counting as 0; for example, code
        // 9 contributes 9 * 961 = 8649 before the two string hashes are added.
        int hash = this.errorCode * 31 + this.errorReason.hashCode();
        String description = this.errorDescription;
        return hash * 31 + (description == null ? 0 : description.hashCode());
    }

    public String toString() {
        StringBuilder builder = new StringBuilder().append("ReasonActionCantUseInBackground(errorCode=").append(this.errorCode).append(", errorReason=").append(this.errorReason).append(", errorDescription=").append(this.errorDescription).append(')');
        return builder.toString();
    }

    public ReasonActionCantUseInBackground() {
        // Mask 7 sets all three bits, so this yields code 9, the standard message and no
        // description; the nulls are replaced before the checking constructor sees them.
        this(0, null, null, 7, null);
    }
}
