/*
 * Holds an id, a name and a list of images read from JSON by Gson, with value-based equality,
 * hashing and a text form.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StatusImageStatus {
    @SerializedName("id")
    private int id;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "images")
    private List<Object> images;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StatusImageStatus)) {
            return false;
        }
        StatusImageStatus statusImageStatus = (StatusImageStatus)object;
        if (this.id != statusImageStatus.id) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so a missing name or image list still
        // compares.
        if (!Intrinsics.areEqual(this.name, statusImageStatus.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.images, statusImageStatus.images);
    }

    @Override
    public final int hashCode() {
        // The name is folded in by HashUtils.combine, and the images hash is added last, with null
        // images counting as 0.
        int n = this.id * 31;
        int nameHash = HashUtils.combine(this.name, n, 31);
        return (this.images == null ? 0 : this.images.hashCode()) + nameHash;
    }

    @Override
    public final String toString() {
        return "StatusImageStatus(id=" + this.id + ", name=" + this.name + ", images=" + this.images + ')';
    }
}
