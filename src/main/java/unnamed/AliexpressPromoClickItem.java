/*
 * Immutable value holding a promo click's position and target URL, both nullable and filled by
 * Gson from the JSON keys position and target_url. Equality, hashing and the string form all use
 * both fields, so two items match only when position and URL both match, with null equal to null.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AliexpressPromoClickItem {

    @SerializedName("position")
    private final Integer position;
    @SerializedName("target_url")
    private final String targetUrl;

    public AliexpressPromoClickItem() {
        this(null, null, 3, null);
    }

    public AliexpressPromoClickItem(Integer position, String targetUrl) {
        this.position = position;
        this.targetUrl = targetUrl;
    }

    /**
     * Each set bit in the mask replaces an argument with null: bit 1 the position, bit 2 the URL.
     * The no-argument constructor passes 3, so both fields end up null.
     */
    public AliexpressPromoClickItem(Integer num, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : num, (i & 2) != 0 ? null : str);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AliexpressPromoClickItem)) {
            return false;
        }
        AliexpressPromoClickItem aliexpressPromoClickItem = (AliexpressPromoClickItem) other;
        if (!Intrinsics.areEqual(this.position, aliexpressPromoClickItem.position)) {
            return false;
        }
        return Intrinsics.areEqual(this.targetUrl, aliexpressPromoClickItem.targetUrl);
    }

    @Override
    public int hashCode() {
        Integer num = this.position;
        // A null field counts as 0, so a null position with a URL gives 0 * 31 + the URL's hash.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.targetUrl;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TypeAliexpressPromoClickItem(position=" + this.position + ", targetUrl=" + this.targetUrl + ")";
    }
}
