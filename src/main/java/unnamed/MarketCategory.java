/*
 * Gson model of a category with an id, a name and an optional parent category. It compares by
 * value, recursing through the parent chain.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MarketCategory {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("parent")
    private MarketCategory parent;

    /**
     * Equality compares id, then name, then parent, so the whole ancestor chain must match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarketCategory)) {
            return false;
        }
        if (this.id != ((MarketCategory) other).id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((MarketCategory) other).name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parent, ((MarketCategory) other).parent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from id·31, folds in name through HashUtils.combine, then adds the parent's hash,
        // or 0 with no parent. Hashing therefore walks the whole ancestor chain, like equals.
        int result = this.id * 31;
        int hashCode = HashUtils.combine(this.name, result, 31);
        MarketCategory marketCategory = this.parent;
        return hashCode + (marketCategory == null ? 0 : marketCategory.hashCode());
    }

    @Override
    public String toString() {
        return "MarketMarketCategoryNested(id=" + this.id + ", name=" + ((Object) this.name) + ", parent=" + this.parent + ')';
    }
}
