/*
 * Listens to a bottom sheet shown for a join-group request and reports the outcome to the web app.
 * Hiding the sheet triggers a membership check and an "allow" event, while showing it or changing
 * its state sends a USER_DENIED error through the bridge host and a "deny" event.
 */
package unnamed;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.core.errors.VkAppsErrors;

public final class JoinGroupCallback implements WebAppBottomSheet.BottomSheetListener {
   final JoinGroupHandler host;
   final JoinGroupRequest callback;

   JoinGroupCallback(JoinGroupHandler host, JoinGroupRequest callback) {
      this.host = host;
      this.callback = callback;
   }

   @Override
   public void onHide() {
      // The membership check runs before the event is sent; either bridge may be null, in which
      // case only its own step is skipped.
      JoinGroupHandler.access$checkMembership(this.host, this.callback);
      WebAppBridge bridge = this.host.getCallback();
      if (bridge != null) {
         bridge.sendEvent("join_group", "allow");
      }

   }

   @Override
   public void onShow() {
      BridgeHost bridgeHost = this.host.getBridge();
      if (bridgeHost != null) {
         BridgeHost.DefaultImpls.sendError(bridgeHost, JsApiMethodType.JOIN_GROUP, VkAppsErrors.Client.USER_DENIED, null, null, null, 28, null);
      }

      WebAppBridge bridge = this.host.getCallback();
      if (bridge != null) {
         bridge.sendEvent("join_group", "deny");
      }

   }

   @Override
   public void onStateChange() {
      BridgeHost bridgeHost = this.host.getBridge();
      if (bridgeHost != null) {
         BridgeHost.DefaultImpls.sendError(bridgeHost, JsApiMethodType.JOIN_GROUP, VkAppsErrors.Client.USER_DENIED, null, null, null, 28, null);
      }

      WebAppBridge bridge = this.host.getCallback();
      if (bridge != null) {
         bridge.sendEvent("join_group", "deny");
      }

   }
}
