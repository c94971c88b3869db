/*
 * Immutable error payload that Gson serializes under its annotated keys; equals and hashCode both
 * use all three fields, so they stay consistent with each other.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ReasonAccessDenied {
    @SerializedName("error_code")
    private final int errorCode;
    @SerializedName("error_reason")
    private final String errorReason;
    @SerializedName("error_description")
    private final String errorDescription;

    public ReasonAccessDenied() {
        this(11, "Access denied", null);
    }

    public ReasonAccessDenied(int errorCode, String errorReason, String errorDescription) {
        this.errorCode = errorCode;
        this.errorReason = errorReason;
        this.errorDescription = errorDescription;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReasonAccessDenied)) {
            return false;
        }
        ReasonAccessDenied other = (ReasonAccessDenied) o;
        if (errorCode != other.errorCode) {
            return false;
        }
        // areEqual treats two nulls as equal, so a missing reason or description still matches
        // another missing one.
        if (!Intrinsics.areEqual(errorReason, other.errorReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(errorDescription, other.errorDescription)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Yields (31*code + reasonHash)*31 + descriptionHash, where a null description counts as
        // 0. For example, code 2 with reason hash 5 and no description gives (62+5)*31 = 2077.
        int result = errorCode * 31;
        result = (errorReason.hashCode() + result) * 31;
        return result + (errorDescription == null ? 0 : errorDescription.hashCode());
    }

    @Override
    public String toString() {
        return "ReasonAccessDenied(errorCode=" + errorCode + ", errorReason=" + errorReason
                + ", errorDescription=" + errorDescription + ")";
    }
}
