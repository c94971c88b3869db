/*
 * Immutable holder of three nullable vibration flags, mapped to JSON keys through Gson's
 * SerializedName annotations. Each flag has three states: true, false, or null when unset.
 * Equality and hashing cover all three flags in declaration order, and the masked constructor lets
 * a caller leave any flag out, in which case it stays null.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityVibration {
    @SerializedName("is_ringing_vibration_enabled")
    private final Boolean ringingVibrationEnabled;
    @SerializedName("is_notification_vibration_enabled")
    private final Boolean notificationVibrationEnabled;
    @SerializedName("is_haptic_vibration_enabled")
    private final Boolean hapticVibrationEnabled;

    public AccessibilityVibration() {
        // Mask 7 sets bits 1, 2 and 4, so every flag ends up null; the null arguments passed
        // alongside are never used.
        this(null, null, null, 7, null);
    }

    public AccessibilityVibration(Boolean bool, Boolean bool2, Boolean bool3) {
        this.ringingVibrationEnabled = bool;
        this.notificationVibrationEnabled = bool2;
        this.hapticVibrationEnabled = bool3;
    }

    @Override
    public String toString() {
        return "CoreAccessibilityVibration(isRingingVibrationEnabled=" + this.ringingVibrationEnabled + ", isNotificationVibrationEnabled=" + this.notificationVibrationEnabled + ", isHapticVibrationEnabled=" + this.hapticVibrationEnabled + ")";
    }

    @Override
    public int hashCode() {
        Boolean bool = this.ringingVibrationEnabled;
        int i = 0;
        // Combines the flags as (total + h) * 31 with null counted as 0. All flags null gives 0;
        // all three TRUE (hash 1231 each) gives (1231*31 + 1231)*31 + 1231 = 1222383.
        int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        Boolean bool2 = this.notificationVibrationEnabled;
        int hashCode2 = (hashCode + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.hapticVibrationEnabled;
        if (bool3 != null) {
            i = bool3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccessibilityVibration)) {
            return false;
        }
        AccessibilityVibration accessibilityVibration = (AccessibilityVibration) obj;
        if (!Intrinsics.areEqual(this.ringingVibrationEnabled, accessibilityVibration.ringingVibrationEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notificationVibrationEnabled, accessibilityVibration.notificationVibrationEnabled)) {
            return false;
        }
        return Intrinsics.areEqual(this.hapticVibrationEnabled, accessibilityVibration.hapticVibrationEnabled);
    }

    public AccessibilityVibration(Boolean bool, Boolean bool2, Boolean bool3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 drops the ringing flag, bit 2 the notification flag and bit 4 the haptic flag,
        // each to null; for example, mask 2 keeps bool and bool3.
        this((i & 1) != 0 ? null : bool, (i & 2) != 0 ? null : bool2, (i & 4) != 0 ? null : bool3);
    }
}
