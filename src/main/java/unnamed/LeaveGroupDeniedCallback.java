package unnamed;

import com.vk.superapp.browser.internal.bridges.BridgeMessenger;
import com.vk.superapp.core.errors.BridgeErrors;

public final class LeaveGroupDeniedCallback implements WebAppBottomSheet.DismissListener {
    final BridgeGroupJs bridge;

    LeaveGroupDeniedCallback(BridgeGroupJs bridgeGroupJs) {
        this.bridge = bridgeGroupJs;
    }

    /**
     * When the sheet is dismissed, reports that the user denied leaving the group. Nothing is sent
     * if no bridge host remains.
     */
    @Override
    public void onDismiss() {
        BridgeHost base = this.bridge.getBridge();
        if (base != null) {
            AuthDialogs.reporter.report(base, BridgeMessenger.LEAVE_GROUP, BridgeErrors.ErrorType.USER_DENIED, null, null, null, 28, null);
        }
    }
}
