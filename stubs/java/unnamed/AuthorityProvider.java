package unnamed;

import android.app.Application;

/**
 * Stand-in for the VK SDK's file provider authority, which the tree lacks: the application's package with the
 * SDK's suffix, the authority SuperappKit2 shares its log archive under.
 */
public final class AuthorityProvider {
    private AuthorityProvider() {
    }

    public static String forApplication(Application application) {
        return application.getPackageName() + ".vk.superappkit.provider";
    }
}
