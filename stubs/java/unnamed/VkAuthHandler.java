package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vk.silentauth.SilentAuthInfo;

/**
 * Plain stand-in of the VK SDK's sign-in handler through the VK app (the VK sign-in is not rebuilt): it starts the
 * VK login that the bundle names through the launcher; no VK answer comes back, so it takes no activity result.
 */
public abstract class VkAuthHandler implements OAuthAuthorizer {
    private final OAuthLauncher launcher;

    public VkAuthHandler(OAuthLauncher launcher, Context context) {
        this.launcher = launcher;
    }

    public abstract void onAuthSuccess(SilentAuthInfo silentAuthInfo);

    public abstract void onAuthError(String errorText);

    @Override
    public void onCreate(Activity activity, Bundle bundle) {
        launcher.authenticateFromBundle(activity, bundle, () -> kotlin.Unit.INSTANCE);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void onAuthorized(String accessToken) {
    }

    @Override
    public void onError(String errorText) {
        onAuthError(errorText);
    }
}
