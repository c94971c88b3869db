/*
 * Gson-mapped carousel entry that holds a type tag, a tracking code and a product view or a promo
 * view, and compares by value. The SerializedName annotations give the JSON key for each field.
 * equals and hashCode cover the same four fields, so equal items hash alike.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AliexpressBlockCarouselViewItem
{
    public static final Companion Companion;
    @SerializedName("product_view")
    private AliexpressProductView productView;
    @SerializedName("promo_view")
    private AliexpressPromoView promoView;
    @SerializedName("track_code")
    private String trackCode;
    @SerializedName("type")
    private Type type;
    
    static {
        Companion = new Companion(null);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AliexpressBlockCarouselViewItem)) {
            return false;
        }
        final AliexpressBlockCarouselViewItem other = (AliexpressBlockCarouselViewItem)o;
        // type is compared by identity, which suffices for enum constants; the other fields go
        // through the null-tolerant Intrinsics.areEqual.
        return this.type == other.type && Intrinsics.areEqual(this.trackCode, other.trackCode) && Intrinsics.areEqual(this.productView, other.productView) && Intrinsics.areEqual(this.promoView, other.promoView);
    }
    
    @Override
    public int hashCode() {
        // type is dereferenced directly, so hashing needs a non-null type even though equals
        // tolerates null. HashUtils.combine folds trackCode into the type hash times 31.
        final int trackCodeHash = HashUtils.combine(this.trackCode, this.type.hashCode() * 31, 31);
        final AliexpressProductView productView = this.productView;
        int promoViewHash = 0;
        int productViewHash;
        if (productView == null) {
            productViewHash = 0;
        }
        else {
            productViewHash = productView.hashCode();
        }
        // A null product or promo view adds 0. With no views set, the result is just trackCodeHash
        // * 31.
        final int withProductView = (trackCodeHash + productViewHash) * 31;
        final AliexpressPromoView promoView = this.promoView;
        if (promoView != null) {
            promoViewHash = promoView.hashCode();
        }
        return withProductView + promoViewHash;
    }
    
    @Override
    public String toString() {
        return "TypeAliexpressBlockCarouselViewItem(type=" + this.type + ", trackCode=" + this.trackCode + ", productView=" + this.productView + ", promoView=" + this.promoView + ')';
    }
    
    public static final class Companion
    {
        private Companion() {
        }

        /**
         * Ignores its marker argument and delegates to the private constructor.
         */
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
    
    /**
     * The wire strings are the SerializedName values; for example "promo_view" maps to PROMO_VIEW.
     */
    public enum Type
    {
        @SerializedName("product_view")
        PRODUCT_VIEW, 
        @SerializedName("promo_view")
        PROMO_VIEW;
    }
}
