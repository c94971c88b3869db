/*
 * Holds a Gson-mapped toggle with an enabled flag, a name and a string value. The fields are
 * exposed read-only, and equals, hashCode and toString cover all three.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AccountToggle {
    /**
     * Текущее состояние
     */
    @SerializedName("enabled")
    private boolean enabled;

    /**
     * Название тоггла
     */
    @SerializedName("name")
    private String name;

    /**
     * Значение тоггла
     */
    @SerializedName("value")
    private String value;

    public final String getValue() {
        return this.value;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AccountToggle)) {
            return false;
        } else {
            AccountToggle other = (AccountToggle)o;
            // The primitive flag is compared first. Name and value then go through
            // Intrinsics.areEqual, so a null name matches only another null name.
            if (this.enabled != other.enabled) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.value, other.value);
            }
        }
    }

    @Override
    public int hashCode() {
        // The flag contributes 1 or 0, scaled by 31. That result, the name and the multiplier 31
        // go to HashUtils.combine, and the value's hash is added last, with null adding 0.
        int result = (this.enabled ? 1 : 0) * 31;
        int nameHash = HashUtils.combine(this.name, result, 31);
        String value = this.value;
        return nameHash + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        boolean enabled = this.enabled;
        String name = this.name;
        String value = this.value;
        return "AccountToggle(enabled=" + enabled + ", name=" + name + ", value=" + value + ")";
    }
}
