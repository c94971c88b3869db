/*
 * Holds two nullable lists of integer ids, allowed and excluded, mapped by Gson to JSON fields of
 * those names. toString, hashCode and equals give it value semantics, each treating a null list as
 * an ordinary value.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PrivacyLists {
    @SerializedName("allowed")
    private final List<Integer> allowed;
    @SerializedName("excluded")
    private final List<Integer> excluded;

    public PrivacyLists() {
        // Mask 3 sets both bits, so the no-argument form leaves both lists null.
        this(null, null, 3, null);
    }

    public PrivacyLists(List<Integer> allowed, List<Integer> excluded) {
        this.allowed = allowed;
        this.excluded = excluded;
    }

    // Each set bit in mask replaces the matching argument with null.
    public PrivacyLists(List allowed, List excluded, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps allowed and makes excluded null; the marker is never read.
        this((mask & 1) != 0 ? null : allowed, (mask & 2) != 0 ? null : excluded);
    }

    @Override
    public String toString() {
        return "PrivacyLists(allowed=" + this.allowed + ", excluded=" + this.excluded + ")";
    }

    @Override
    public int hashCode() {
        List list = this.allowed;
        // A null list counts as 0, so an instance with both lists null hashes to 0.
        int result = (list != null ? list.hashCode() : 0) * 31;
        list = this.excluded;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PrivacyLists) {
                PrivacyLists that = (PrivacyLists) other;
                // areEqual is true for two nulls, matching how hashCode treats them.
                if (Intrinsics.areEqual(this.allowed, that.allowed) && Intrinsics.areEqual(this.excluded, that.excluded)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
