/*
 * Immutable holder for an SKU string; the constructor rejects null through Kotlin's parameter
 * check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProductSku {
    private final String sku;

    public ProductSku(String sku) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        this.sku = sku;
    }

    public final String getSku() {
        return this.sku;
    }
}
