/*
 * Gson-mapped pair of flags read from the JSON keys is_show and is_enabled, with value equality,
 * hashing and a readable string over both flags.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class ComboSubscriptionsNavigationInfo {
    @SerializedName("is_show")
    private boolean isShow;
    @SerializedName("is_enabled")
    private boolean isEnabled;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComboSubscriptionsNavigationInfo)) {
            return false;
        }
        ComboSubscriptionsNavigationInfo comboSubscriptionsNavigationInfo = (ComboSubscriptionsNavigationInfo) obj;
        return this.isEnabled == comboSubscriptionsNavigationInfo.isEnabled && this.isShow == comboSubscriptionsNavigationInfo.isShow;
    }

    @Override
    public int hashCode() {
        // The hash is enabled times 31 plus show, each flag counted as 1 or 0; for example enabled
        // true and show false give 31, and both true give 32.
        boolean z = this.isEnabled;
        int i = 1;
        int i2 = z ? 1 : 0;
        int i4 = i2 * 31;
        boolean z2 = this.isShow;
        // i starts at 1 and drops to 0 only when show is false, so it ends up as the show flag's 0
        // or 1.
        if (!z2) {
            i = z2 ? 1 : 0;
        }
        return i4 + i;
    }

    public final boolean isShow() {
        return this.isShow;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public String toString() {
        return "ComboSubscriptionsNavigationInfo(isEnabled=" + this.isEnabled + ", isShow=" + this.isShow + ")";
    }
}
