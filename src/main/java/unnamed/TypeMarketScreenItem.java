/*
 * Gson-serialized screen item that can be used as an item in both market and screen events. It
 * carries a type tag and an orders item, and has value equality.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TypeMarketScreenItem implements MarketEventType.Item, ScreenEventType.Item {
    public static final Companion Companion = new Companion(null);
    @SerializedName("type")
    private final ItemType type;
    @SerializedName("type_market_orders_item")
    private final TypeMarketOrdersItem typeMarketOrdersItem;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public enum ItemType {
        @SerializedName("type_market_orders_item")
        TYPE_MARKET_ORDERS_ITEM
    }

    /**
     * Both fields start null. With no other visible setter, the values can come only from
     * deserialization.
     */
    TypeMarketScreenItem() {
        this(null, null);
    }

    private TypeMarketScreenItem(ItemType itemType, TypeMarketOrdersItem ordersItem) {
        this.type = itemType;
        this.typeMarketOrdersItem = ordersItem;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeMarketScreenItem)) {
            return false;
        }
        TypeMarketScreenItem typeMarketScreenItem = (TypeMarketScreenItem) obj;
        // The enum is compared by identity and the orders item null-safely.
        return this.type == typeMarketScreenItem.type && Intrinsics.areEqual(this.typeMarketOrdersItem, typeMarketScreenItem.typeMarketOrdersItem);
    }

    @Override
    public int hashCode() {
        ItemType itemType = this.type;
        // Combines the two hashes as 31 * h1 + h2, with null counting as 0, which matches equals.
        int hashCode = (itemType == null ? 0 : itemType.hashCode()) * 31;
        TypeMarketOrdersItem ordersItem = this.typeMarketOrdersItem;
        return hashCode + (ordersItem != null ? ordersItem.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TypeMarketScreenItem(type=" + this.type + ", typeMarketOrdersItem=" + this.typeMarketOrdersItem + ")";
    }
}
