/*
 * Immutable Gson-mapped error value with a code, a required reason and an optional description,
 * compared by value. The mask constructor substitutes defaults for omitted arguments. The
 * no-argument constructor passes mask 7 so that all three defaults apply.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InvalidParamsError {
	@SerializedName("error_code")
	private final int errorCode;

	@SerializedName("error_reason")
	private final String errorReason;

	@SerializedName("error_description")
	private final String errorDescription;

	public InvalidParamsError() {
		// Mask 7 sets bits 1, 2 and 4, giving code 5, reason "Invalid params" and a null
		// description.
		this(0, null, null, 7, null);
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof InvalidParamsError)) {
			return false;
		}
		InvalidParamsError invalidParamsError = (InvalidParamsError) object;
		if (this.errorCode != invalidParamsError.errorCode) {
			return false;
		}
		if (!Intrinsics.areEqual(this.errorReason, invalidParamsError.errorReason)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.errorDescription, invalidParamsError.errorDescription)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Combines the fields with the usual 31 multiplier. errorReason is used without a null
		// check because the constructor rejects null, while a null description contributes 0.
		int result = ((this.errorCode * 31) + this.errorReason.hashCode()) * 31;
		String description = this.errorDescription;
		return result + (description == null ? 0 : description.hashCode());
	}

	@Override
	public String toString() {
		return "ReasonInvalidParams(errorCode=" + errorCode + ", errorReason=" + errorReason + ", errorDescription=" + errorDescription + ")";
	}

	public InvalidParamsError(int errorCode, String errorReason, String errorDescription) {
		// A null reason throws here at construction; the description may be null.
		Intrinsics.checkNotNullParameter(errorReason, "errorReason");
		this.errorCode = errorCode;
		this.errorReason = errorReason;
		this.errorDescription = errorDescription;
	}

	public InvalidParamsError(int errorCode, String errorReason, String errorDescription, int mask, DefaultConstructorMarker marker) {
		// Each mask bit picks a default over the passed value: 1 for the code, 2 for the reason, 4
		// for the description. For example, mask 2 keeps the given code and description but uses
		// "Invalid params".
		this((mask & 1) != 0 ? 5 : errorCode, (mask & 2) != 0 ? "Invalid params" : errorReason, (mask & 4) != 0 ? null : errorDescription);
	}
}
