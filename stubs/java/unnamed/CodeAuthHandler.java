package unnamed;

import android.content.Intent;

/**
 * Plain stand-in of the VK SDK's outside-service sign-in handlers whose service answers with a code (OK, ESIA; their
 * sign-in services are not rebuilt): each starts its login through the launcher, which refuses it; no result comes
 * back, so they take no activity result.
 */
public abstract class CodeAuthHandler implements OAuthAuthorizer {
    protected final OAuthLauncher launcher;

    protected CodeAuthHandler(OAuthLauncher launcher) {
        this.launcher = launcher;
    }

    public abstract void onCodeReceived(String code, String state);

    public abstract void onAuthError(String errorText);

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
