package unnamed;

import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Plain stand-in for the VK ID sign-in SDK's fast-login bottom sheet (a sign-in service, not rebuilt). LoginActivity
 * builds it with the services it offers and asks it to show; the sheet's one choice, the stand-in's VK account, is
 * taken at once: showing it signs that account in (VkAuthSdk.signIn).
 */
public final class FastLoginSheet {
    public static final class Builder {
        private List<AuthSource> loginServices;

        public Builder setLoginServices(List<AuthSource> loginServices) {
            this.loginServices = loginServices;
            return this;
        }

        public void show(FragmentManager fragmentManager, String tag) {
            VkAuthSdk.instance.signIn();
        }
    }
}
