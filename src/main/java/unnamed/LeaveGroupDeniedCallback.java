/*
 * When the bottom sheet is dismissed, tells the handler's bridge that the user denied the request
 * by sending a client USER_DENIED error for the LEAVE_GROUP method; if the handler has no bridge,
 * nothing is sent.
 */
package unnamed;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.core.errors.VkAppsErrors;

public final class LeaveGroupDeniedCallback implements WebAppBottomSheet.DismissListener {
    final LeaveGroupHandler bridge;

    LeaveGroupDeniedCallback(LeaveGroupHandler bridgeGroupJs) {
        this.bridge = bridgeGroupJs;
    }

    @Override
    public void onDismiss() {
        BridgeHost base = this.bridge.getBridge();
        if (base != null) {
            BridgeHost.DefaultImpls.sendError(base, JsApiMethodType.LEAVE_GROUP, VkAppsErrors.Client.USER_DENIED, null, null, null, 28, null);
        }
    }
}
