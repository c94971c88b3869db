/*
 * Holds one product click with five nullable fields that Gson maps to snake_case JSON keys.
 * Equality and hashing compare all five fields by value.
 */
package unnamed;

import androidx.annotation.Nullable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProductClickItem {
    @SerializedName("product_id")
    private final String productId;

    @SerializedName("product_url")
    private final String productUrl;

    @SerializedName("position")
    private final Integer position;

    @SerializedName("owner_id")
    private final Long ownerId;

    @SerializedName("content")
    private final ClassifiedsContent content;

    /**
     * Mask 31 is binary 11111, so every bit is set and all five fields start as null.
     */
    public ProductClickItem() {
        this(null, null, null, null, null, 31, null);
    }

    public ProductClickItem(String productId, String productUrl, Integer position, Long ownerId, ClassifiedsContent content) {
        this.productId = productId;
        this.productUrl = productUrl;
        this.position = position;
        this.ownerId = ownerId;
        this.content = content;
    }

    /**
     * Each mask bit replaces one argument with null: 1 productId, 2 productUrl, 4 position, 8
     * ownerId, 16 content. For example, mask 6 nulls productUrl and position and keeps the other
     * three.
     */
    public ProductClickItem(String productId, String productUrl, Integer position, Long ownerId, ClassifiedsContent content, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : productId, (mask & 2) != 0 ? null : productUrl, (mask & 4) != 0 ? null : position, (mask & 8) != 0 ? null : ownerId, (mask & 16) != 0 ? null : content);
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductClickItem)) {
            return false;
        }
        ProductClickItem productClickItem = (ProductClickItem) o;
        // Intrinsics.areEqual treats two nulls as equal, so two all-null items are equal.
        if (!Intrinsics.areEqual(this.productId, productClickItem.productId) || !Intrinsics.areEqual(this.productUrl, productClickItem.productUrl) || !Intrinsics.areEqual(this.position, productClickItem.position) || !Intrinsics.areEqual(this.ownerId, productClickItem.ownerId) || !Intrinsics.areEqual(this.content, productClickItem.content)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in order with multiplier 31, counting null as 0; content is added last
     * without a further multiply, so an all-null item hashes to 0.
     */
    public int hashCode() {
        String productId = this.productId;
        int contentHash = 0;
        int result = (productId == null ? 0 : productId.hashCode()) * 31;
        String productUrl = this.productUrl;
        result = (result + (productUrl == null ? 0 : productUrl.hashCode())) * 31;
        Integer position = this.position;
        result = (result + (position == null ? 0 : position.hashCode())) * 31;
        Long ownerId = this.ownerId;
        result = (result + (ownerId == null ? 0 : ownerId.hashCode())) * 31;
        ClassifiedsContent content = this.content;
        if (content != null) {
            contentHash = content.hashCode();
        }
        return result + contentHash;
    }

    public String toString() {
        return "TypeAliexpressProductClickItem(productId=" + this.productId + ", productUrl=" + this.productUrl + ", position=" + this.position + ", ownerId=" + this.ownerId + ", content=" + this.content + ")";
    }
}
