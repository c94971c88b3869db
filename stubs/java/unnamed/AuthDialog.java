package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * Plain stand-in for the VK SDK's sign-in dialog (a sign-in service's own screen, not rebuilt): showing it shows
 * nothing, as VkSdk.showAuthDialog.
 */
public final class AuthDialog {
    private AuthDialog() {
    }

    public static final class Builder {
        public void show(FragmentManager fragmentManager, String tag) {
        }
    }
}
