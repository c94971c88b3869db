/*
 * Holds an optional brightness range and current level, read or written by Gson under the keys
 * min, max and current, with equality and hashing over all three fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityBrightness {
    @SerializedName("min")
    private final Integer minValue;

    @SerializedName("max")
    private final Integer maxValue;

    @SerializedName("current")
    private final Float currentValue;

    /**
     * Mask 7 sets bits 1, 2 and 4, so this constructor replaces every argument with null and
     * builds an instance whose three values are all null.
     */
    public AccessibilityBrightness() {
        this(null, null, null, 7, null);
    }

    public AccessibilityBrightness(Integer minValue, Integer maxValue, Float currentValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.currentValue = currentValue;
    }

    /**
     * Each set bit in mask forces the matching argument to null: bit 1 for minValue, bit 2 for
     * maxValue, bit 4 for currentValue; the marker only keeps this signature apart from the public
     * one.
     */
    public AccessibilityBrightness(Integer minValue, Integer maxValue, Float currentValue, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : minValue, (mask & 2) != 0 ? null : maxValue, (mask & 4) != 0 ? null : currentValue);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccessibilityBrightness)) {
            return false;
        }
        AccessibilityBrightness that = (AccessibilityBrightness) other;
        if (!Intrinsics.areEqual(minValue, that.minValue)) return false;
        if (!Intrinsics.areEqual(maxValue, that.maxValue)) return false;
        if (!Intrinsics.areEqual(currentValue, that.currentValue)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with factor 31 and counts null as 0; for min=1, max=2 and
        // current=null the result is (1*31+2)*31 = 1023.
        int result = (minValue == null ? 0 : minValue.hashCode()) * 31;
        result = (result + (maxValue == null ? 0 : maxValue.hashCode())) * 31;
        result = result + (currentValue != null ? currentValue.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CoreAccessibilityBrightness(min=" + minValue + ", max=" + maxValue + ", current=" + currentValue + ")";
    }
}
