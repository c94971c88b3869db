/*
 * Gson-filled limit holding a maximum count under "max_count" and a type under "type", compared by
 * value.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class IdentityLimit {
    @SerializedName("max_count")
    private int maxCount;
    @SerializedName("type")
    private String type;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof IdentityLimit)) {
                return false;
            }
            IdentityLimit identityLimit = (IdentityLimit) obj;
            // Equal only when the counts match and the types are equal or both null.
            if (!(this.maxCount == identityLimit.maxCount) || !Intrinsics.areEqual(this.type, identityLimit.type)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the count's hash with the type's hash using the factor 31.
        return (Integer.valueOf(this.maxCount).hashCode() * 31) + this.type.hashCode();
    }

    public final String getType() {
        return this.type;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }

    @Override
    public String toString() {
        return "IdentityLimit(maxCount=" + this.maxCount + ", type=" + this.type + ")";
    }
}
