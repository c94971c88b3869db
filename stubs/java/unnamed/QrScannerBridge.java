package unnamed;

import androidx.fragment.app.Fragment;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;

/**
 * Stand-in of the VK SDK's OPEN_QR and OPEN_CODE_READER commands, which the tree lacks (written from
 * PermissionBridgeCommands): the SDK's camera code scanner is not rebuilt, so the page is told the platform does not
 * support the method.
 */
public final class QrScannerBridge extends PermissionRequester {
    private final boolean qr;

    public QrScannerBridge(Fragment fragment, boolean qr, long appId) {
        this.qr = qr;
    }

    @Override
    public void execute(String data) {
        if (getBridge() != null) {
            getBridge().sendUnavailable(qr ? JsApiMethodType.OPEN_QR : JsApiMethodType.OPEN_CODE_READER);
        }
    }
}
