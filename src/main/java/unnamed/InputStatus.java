/*
 * Immutable value describing an input field: whether it has focus, an optional error message and a
 * locked flag, compared by value. copy builds a new instance from explicit values, and
 * copy$default fills in any field whose mask bit is clear from the current instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class InputStatus {
    private final String error;
    private final boolean hasFocus;
    private final boolean locked;

    /**
     * Mask bits: 1 keeps hasFocus, 2 keeps error, 4 keeps locked; e.g. mask 5 takes hasFocus and
     * locked from the current instance and error from the argument. The final Object argument is
     * never read.
     */
    public static /* synthetic */ InputStatus copy$default(InputStatus inputStatus, boolean z, String str, boolean z2, int i, Object obj) {
        if ((i & 1) != 0) {
            z = inputStatus.hasFocus;
        }
        if ((i & 2) != 0) {
            str = inputStatus.error;
        }
        if ((i & 4) != 0) {
            z2 = inputStatus.locked;
        }
        return inputStatus.copy(z, str, z2);
    }

    public final InputStatus copy(boolean z, String str, boolean z2) {
        return new InputStatus(z, str, z2);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputStatus)) {
            return false;
        }
        InputStatus inputStatus = (InputStatus) obj;
        return this.hasFocus == inputStatus.hasFocus && Intrinsics.areEqual(this.error, inputStatus.error) && this.locked == inputStatus.locked;
    }

    /**
     * Example: hasFocus true, error null, locked true gives ((1*31)+0)*31+1 = 962; a null error
     * contributes 0.
     */
    public int hashCode() {
        int i = (this.hasFocus ? 1 : 0) * 31;
        String str = this.error;
        int hashCode = (i + (str == null ? 0 : str.hashCode())) * 31;
        return hashCode + (this.locked ? 1 : 0);
    }

    public String toString() {
        return "InputStatus(hasFocus=" + this.hasFocus + ", error=" + this.error + ", locked=" + this.locked + ")";
    }

    public InputStatus(boolean z, String str, boolean z2) {
        this.hasFocus = z;
        this.error = str;
        this.locked = z2;
    }

    public final boolean getHasFocus() {
        return this.hasFocus;
    }

    public final String getError() {
        return this.error;
    }

    public final boolean isLocked() {
        return this.locked;
    }
}
