/*
 * Holds an optional BaseLinkButton and hint id that Gson maps to the JSON keys button and hint_id,
 * as an immutable value. Its equality, hash and text form cover both fields and accept null.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MicrolandingsPageAdminButton {
    @SerializedName("button")
    private final BaseLinkButton button;
    @SerializedName("hint_id")
    private final String hintId;

    public MicrolandingsPageAdminButton() {
        // Mask 3 sets both bits, so the no-argument form leaves button and hintId null.
        this(null, null, 3, null);
    }

    public MicrolandingsPageAdminButton(BaseLinkButton button, String hintId) {
        this.button = button;
        this.hintId = hintId;
    }

    public MicrolandingsPageAdminButton(BaseLinkButton button, String hintId, int mask, DefaultConstructorMarker marker) {
        // Bit 1 nulls button and bit 2 nulls hintId; for example, mask 2 keeps button and drops
        // hintId.
        this((mask & 1) != 0 ? null : button, (mask & 2) != 0 ? null : hintId);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MicrolandingsPageAdminButton)) {
            return false;
        }
        MicrolandingsPageAdminButton microlandingsPageAdminButton = (MicrolandingsPageAdminButton) other;
        return Intrinsics.areEqual(this.button, microlandingsPageAdminButton.button) && Intrinsics.areEqual(this.hintId, microlandingsPageAdminButton.hintId);
    }

    public int hashCode() {
        BaseLinkButton baseLinkButton = this.button;
        String str = this.hintId;
        int i = 0;
        // Computes 31 * hash(button) + hash(hintId), counting null as 0, in the same field order
        // that equals uses.
        int hashCode = (baseLinkButton == null ? 0 : baseLinkButton.hashCode()) * 31;
        if (str != null) {
            i = str.hashCode();
        }
        return i + hashCode;
    }

    public String toString() {
        BaseLinkButton baseLinkButton = this.button;
        String str = this.hintId;
        StringBuilder builder = new StringBuilder();
        builder.append("MicrolandingsPageAdminButton(button=");

        builder.append(baseLinkButton);
        builder.append(", hintId=");

        builder.append(str);
        builder.append(')');
        return builder.toString();
    }
}
