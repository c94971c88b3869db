/*
 * Holds a product category that Gson fills from the JSON keys id, name and parent, where parent is
 * a nested category object. Equality compares all three fields, with null-aware checks for name
 * and parent, and hashCode mixes the same fields so equal objects hash alike.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BaseLinkProductCategory {
    @SerializedName("id")
    private int id;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BaseLinkProductCategory)) return false;
        BaseLinkProductCategory baseLinkProductCategory = (BaseLinkProductCategory) other;
        if (this.id != baseLinkProductCategory.id) return false;
        if (!Intrinsics.areEqual(this.name, baseLinkProductCategory.name)) return false;
        if (!Intrinsics.areEqual(this.parent, baseLinkProductCategory.parent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // HashUtils.combine receives the name, the id times 31 and 31; the parent's hash, or 0
        // when parent is null, is added to its result.
        return HashUtils.combine(this.name, this.id * 31, 31)
                + (this.parent == null ? 0 : this.parent.hashCode());
    }

    @Override
    public String toString() {
        return "BaseLinkProductCategory(id=" + this.id + ", name=" + this.name + ", parent=" + this.parent + ")";
    }

    @SerializedName("name")
    private String name;
    @SerializedName("parent")
    private MarketCategory parent;

}
