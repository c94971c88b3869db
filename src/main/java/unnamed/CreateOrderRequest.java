/*
 * Builds an "orders.createOrder" request from an app id, a required item id and an optional order
 * id. It turns the reply's "response" object into a ShopOrderItem.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class CreateOrderRequest
extends ApiRequest4<ShopOrderItem> {
    public CreateOrderRequest(long l, String string, Integer n) {
        super("orders.createOrder");
        Intrinsics.checkNotNullParameter(string, "itemId");
        this.addParam("app_id", l);
        this.addParam("item_id", string);
        // A null n leaves order_id out of the request entirely.
        if (n != null) {
            this.addParam("order_id", n);
        }
    }

    @Override
    public ShopOrderItem parseResponse(JSONObject jSONObject) throws Exception {
        Intrinsics.checkNotNullParameter(jSONObject, "responseJson");
        // org.json's getJSONObject throws when "response" is absent or not an object, so a reply
        // without it fails parsing instead of giving a null item.
        JSONObject jSONObject2 = jSONObject.getJSONObject("response");
        Intrinsics.checkNotNullExpressionValue(jSONObject2, "responseJson.getJSONObject(\"response\")");
        return new ShopOrderItem(jSONObject2);
    }
}
