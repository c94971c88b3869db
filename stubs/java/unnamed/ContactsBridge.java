package unnamed;

import androidx.fragment.app.Fragment;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;

/**
 * Stand-in of the VK SDK's OPEN_CONTACTS command, which the tree lacks (written from PermissionBridgeCommands): the
 * SDK's contact picker is not rebuilt, so the page is told the platform does not support the method.
 */
public final class ContactsBridge extends PermissionRequester {
    public ContactsBridge(Fragment fragment) {
    }

    @Override
    public void execute(String data) {
        if (getBridge() != null) {
            getBridge().sendUnavailable(JsApiMethodType.OPEN_CONTACTS);
        }
    }
}
