/*
 * Gson-mapped data holder for an owner cover, made of an enabled flag and a list of images;
 * equals, hashCode and toString all work over both fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BaseOwnerCover {
    @SerializedName("enabled")
    private BaseBoolInt enabled;
    @SerializedName("images")
    private List<Object> images;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseOwnerCover)) {
            return false;
        }
        BaseOwnerCover baseOwnerCover = (BaseOwnerCover) obj;
        // enabled is compared by reference, so two covers match only when they hold the same
        // BaseBoolInt instance or both hold null; images are compared with a null-safe equals.
        if (this.enabled != baseOwnerCover.enabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.images, baseOwnerCover.images)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null enabled field or images list contributes 0. The hash is enabled.hashCode() * 31 +
        // images hash.
        int hashCode = (this.enabled == null ? 0 : this.enabled.hashCode()) * 31;
        // For example, a null enabled with an empty list hashes to 0 + 1 = 1, because an empty
        // List hashes to 1.
        List<Object> list = this.images;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    @Override
    public String toString() {
        BaseBoolInt baseBoolInt = this.enabled;
        List<Object> list = this.images;
        return "BaseOwnerCover(enabled=" + baseBoolInt + ", images=" + list + ")";
    }
}
