/*
 * Reports a user's refusal to share a phone number: dismissing the sheet, or clicking it, sends a
 * USER_DENIED error for GET_PHONE_NUMBER to the owner's bridge and a deny event to its callback.
 */
package unnamed;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.core.errors.VkAppsErrors;

public final class GetPhoneNumberDenyListener implements WebAppBottomSheet.DismissListener, WebAppBottomSheet.ClickListener {

	GetPhoneNumberDenyListener(PhoneNumberBridgeHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
		BridgeHost host = this.owner.getBridge();
		if(host != null) {
			BridgeHost.DefaultImpls.sendError(host, JsApiMethodType.GET_PHONE_NUMBER, VkAppsErrors.Client.USER_DENIED, null, null, null, 28, null);
		}

		// Each target is skipped on its own if null, so the event still goes out when there is no
		// bridge.
		WebAppBridge webAppBridge = this.owner.getCallback();
		if(webAppBridge != null) {
			webAppBridge.sendEvent("get_phone_number", "deny");
		}

	}

	final PhoneNumberBridgeHandler owner;

	/** The sheet's deny button denies as dismissing it does. */
	@Override
	public void onClick() {
		onDismiss();
	}
}
