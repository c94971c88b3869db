/*
 * Gson-mapped product record holding price, merchant, category, coordinates, distance, city,
 * status and order count, with field-by-field value equality, a matching hash and a debug string.
 * Nullable fields compare equal when both sides are null and add 0 to the hash.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BaseLinkProduct {
    @SerializedName("price")
    private Price   price;
    @SerializedName("merchant")
    private String  merchant;
    @SerializedName("category")
    private BaseLinkProductCategory category;
    /**
     * Nested value object whose own equals and hashCode take part in this class's comparison and
     * hash.
     */
    @SerializedName("geo")
    private BaseGeoCoordinates      geo;
    /**
     * distance and ordersCount are boxed, so a value absent from the JSON stays null instead of
     * becoming 0, and null is kept distinct from 0 in equals.
     */
    @SerializedName("distance")
    private Integer distance;
    @SerializedName("city")
    private String city;
    @SerializedName("status")
    private ProductStatus   status;
    @SerializedName("orders_count")
    private Integer ordersCount;

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof BaseLinkProduct)) {
            return false;
        }
        // Intrinsics.areEqual is null-safe: two nulls are equal, and otherwise it calls equals on
        // the first argument.
        if(!Intrinsics.areEqual(this.price, ((BaseLinkProduct)o).price)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.merchant, ((BaseLinkProduct)o).merchant)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.category, ((BaseLinkProduct)o).category)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.geo, ((BaseLinkProduct)o).geo)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.distance, ((BaseLinkProduct)o).distance)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.city, ((BaseLinkProduct)o).city)) {
            return false;
        }
        // status is compared by reference, not with Intrinsics.new__3.
        if(this.status != ((BaseLinkProduct)o).status) {
            return false;
        }

        if(!Intrinsics.areEqual(this.ordersCount, ((BaseLinkProduct)o).ordersCount)) {
            return false;
        }

        return true;
    }
    @Override // java.lang.Object
    public int hashCode() {
        // Each step adds one field's hash, or 0 for null, and multiplies by 31 (0x1F is 31); price
        // is dereferenced directly, so hashing requires a non-null price. For example, if price
        // hashes to 1 and every other field is null, the result is 31 to the seventh power,
        // wrapped to int.
        int result = this.price.hashCode() * 0x1F;
        result = (result + (this.merchant == null ? 0 : this.merchant.hashCode())) * 31;
        result = (result + (this.category == null ? 0 : this.category.hashCode())) * 31;
        result = (result + (this.geo == null ? 0 : this.geo.hashCode())) * 31;
        result = (result + (this.distance == null ? 0 : this.distance.hashCode())) * 31;
        result = (result + (this.city == null ? 0 : this.city.hashCode())) * 31;
        result = (result + (this.status == null ? 0 : this.status.hashCode())) * 31;
        return result + (this.ordersCount != null ? this.ordersCount.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Fields are copied to locals before building the string; nested objects print through
        // their own toString and nulls print as "null".
        Price price = this.price;
        String merchant = this.merchant;

        BaseLinkProductCategory category = this.category;
        BaseGeoCoordinates geo = this.geo;

        Integer distance = this.distance;
        String  city = this.city;

        ProductStatus  status = this.status;

        Integer ordersCount = this.ordersCount;

        StringBuilder builder = new StringBuilder();
        builder.append("BaseLinkProduct(price=");
        builder.append(price);
        builder.append(", merchant=");
        builder.append(merchant);
        builder.append(", category=");
        builder.append(category);
        builder.append(", geo=");
        builder.append(geo);
        builder.append(", distance=");
        builder.append(distance);
        builder.append(", city=");
        builder.append(city);
        builder.append(", status=");
        builder.append(status);
        builder.append(", ordersCount=");
        builder.append(ordersCount);
        builder.append(')');
        return builder.toString();
    }
}
