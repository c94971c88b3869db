/*
 * On click, sends a USER_DENIED client error for the LEAVE_GROUP method through the owner's
 * bridge. When the owner currently has no bridge, the click does nothing.
 */
package unnamed;
import com.vk.superapp.core.errors.VkAppsErrors;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;

public final class LeaveGroupDenialListener implements WebAppBottomSheet.ClickListener {
    final LeaveGroupHandler owner;

    LeaveGroupDenialListener(LeaveGroupHandler leaveGroupHandler) {
        owner = leaveGroupHandler;
    }

    @Override
    public void onClick() {
        BridgeHost host = owner.getBridge();
        if (host != null) {
            BridgeHost.DefaultImpls.sendError(host, JsApiMethodType.LEAVE_GROUP,
                    VkAppsErrors.Client.USER_DENIED, null, null, null, 28, null);
        }
    }
}
