package unnamed;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.core.errors.VkAppsErrors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs with no arguments; super(0) gives the Lambda base an arity of zero, matching Function0.
 */
final class AllowMessagesFromGroupAction extends Lambda implements Function0 {
   final GroupMessagesSubscription subscription;

   AllowMessagesFromGroupAction(GroupMessagesSubscription subscription) {
      super(0);
      this.subscription = subscription;
   }

   @Override
   public final Object invoke() {
      // The bridge error and the callback report are independent: a null bridge skips only the
      // error, and the report still goes out.
      BridgeHost bridge = this.subscription.getBridge();
      if (bridge != null) {
         bridge.sendError(JsApiMethodType.ALLOW_MESSAGES_FROM_GROUP, VkAppsErrors.Client.USER_DENIED);
      }

      WebAppBridge callback = this.subscription.getCallback();
      if (callback != null) {
         callback.sendEvent("allow_messages_from_group", "deny");
      }

      // Function0 must return an object, so Unit stands in for "no result".
      return Unit.INSTANCE;
   }
}
