/*
 * Handles the outcome of an auto-buy dialog for one order. Dismissal sends a user-denied failure
 * for the order box method. Confirmation maps the nullable flag to a checkbox state and passes it,
 * with the app id, order id and confirm hash, to the owner's order box update.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.vk.superapp.browser.internal.bridges.BridgeMessenger;
import com.vk.superapp.core.errors.BridgeErrors;

public final class OrderBoxCheckListener implements AutoBuyDialog.Callback {
    final ShopOrderItem item;
    final AppBrowserView owner;
    final WebAppInfo source;

    OrderBoxCheckListener(AppBrowserView owner, WebAppInfo source, ShopOrderItem item) {
        this.owner = owner;
        this.source = source;
        this.item = item;
    }

    @Override
    public void onDismiss() {
        BrowserCallbacks.Defaults.sendFailureDefaults(owner.getBrowser(), BridgeMessenger.SHOW_ORDER_BOX, BridgeErrors.ErrorType.USER_DENIED, null, 4, null);
    }

    @Override
    public void onConfirm(Boolean isConfirmed) {
        // The mapping is TRUE to CHECKED, FALSE to UNCHECKED and null to DISABLED, with the
        // comparisons done by value through Intrinsics.areEqual.
        CheckboxState checkboxState;
        if (Intrinsics.areEqual(isConfirmed, Boolean.TRUE)) {
            checkboxState = CheckboxState.CHECKED;
        } else if (Intrinsics.areEqual(isConfirmed, Boolean.FALSE)) {
            checkboxState = CheckboxState.UNCHECKED;
        } else if (isConfirmed != null) {
            throw new NoBranchMatchedException();
        } else {
            checkboxState = CheckboxState.DISABLED;
        }

        // A null confirm hash is passed on as an empty string.
        String orderConfirmHash = item.getConfirmHash();
        AppBrowserView.updateOrderBox(
                owner,
                checkboxState,
                source.getAppId(),
                item.getOrderId(),
                orderConfirmHash == null ? "" : orderConfirmHash
        );
    }
}
