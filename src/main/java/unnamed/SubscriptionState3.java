/*
 * Models a subscription as either Waiting, which holds only an order id, or Active, which carries
 * a StoreOrder; both expose the order id through the base class. Factory.fromJson picks the
 * variant from the "status" string. A status of "waiting" reads order_id directly, and any other
 * status builds a StoreOrder from the whole object.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SubscriptionState3 {
    public static final Factory factory = new Factory(null);
    
    private final int orderId;
    
    /**
     * The private constructor means that only the nested Active and Waiting classes can extend
     * this type.
     */
    private SubscriptionState3(int i) {
        this.orderId = i;
    }
    
    public /* synthetic */ SubscriptionState3(int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(i);
    }
    
    public final int getOrderId() {
        return this.orderId;
    }
    
    public static final class Factory {
        private Factory() {
        }
        
        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
        
        public final SubscriptionState3 fromJson(JSONObject json) throws JSONException {
            Intrinsics.checkNotNullParameter(json, "json");
            // getString throws JSONException when "status" is missing, so the status must be
            // present.
            String status = json.getString("status");
            if (Intrinsics.areEqual(status, "waiting")) {
                return new Waiting(json.getInt("order_id"));
            }
            // For example, a status of "active" or "expired" falls through to this line and yields
            // Active.
            return new Active(new StoreOrder(json));
        }
    }
    
    public static final class Active extends SubscriptionState3 {
        private final StoreOrder subscriptionInfo;
        
        public Active(StoreOrder subscriptionInfo) {
            // The base order id is taken from the StoreOrder itself, so getOrderId behaves the
            // same for both variants.
            super(subscriptionInfo.getOrderId(), null);
            Intrinsics.checkNotNullParameter(subscriptionInfo, "subscriptionInfo");
            this.subscriptionInfo = subscriptionInfo;
        }
        
        public final StoreOrder getSubscriptionInfo() {
            return this.subscriptionInfo;
        }
    }
    
    public static final class Waiting extends SubscriptionState3 {
        public Waiting(int orderId) {
            super(orderId, null);
        }
    }
}
