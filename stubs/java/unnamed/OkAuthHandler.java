package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Plain stand-in of the VK SDK's OK sign-in handler (OK's sign-in service is not rebuilt): it starts the OK login
 * through the launcher, which refuses it; no OK result comes back, so it takes no activity result.
 */
public abstract class OkAuthHandler implements OAuthAuthorizer {
    private final OAuthLauncher launcher;

    public OkAuthHandler(OAuthLauncher launcher, Context context) {
        this.launcher = launcher;
    }

    public abstract void onCodeReceived(String code, String state);

    public abstract void onAuthError(String errorText);

    @Override
    public void onCreate(Activity activity, Bundle bundle) {
        launcher.startOkLogin(activity, () -> kotlin.Unit.INSTANCE);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void onAuthorized(String code) {
        onCodeReceived(code, null);
    }

    @Override
    public void onError(String errorText) {
        onAuthError(errorText);
    }
}
