package unnamed;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResumeSubscriptionRequest extends ApiRequest4<SubscriptionState3>
{
    public ResumeSubscriptionRequest(final long appId, final int subscriptionId, final Integer orderId) {
        super("orders.resumeSubscription");
        // order_id is sent only when given; subscription_id and app_id are always added.
        if (orderId != null) {
            this.addIntParam("order_id", orderId);
        }
        this.addIntParam("subscription_id", subscriptionId);
        this.addLongParam("app_id", appId);
    }
    
    @Override
    public SubscriptionState3 parse(final JSONObject responseJson) throws JSONException {
        Intrinsics.checkNotNullParameter(responseJson, "responseJson");
        final SubscriptionState3.Factory factory = SubscriptionState3.factory;
        // getJSONObject throws JSONException when "response" is missing or is not an object.
        final JSONObject response = responseJson.getJSONObject("response");
        Intrinsics.checkNotNullExpressionValue(response, "responseJson.getJSONObject(\"response\")");
        return factory.fromJson(response);
    }
}
