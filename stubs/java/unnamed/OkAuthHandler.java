package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** Plain stand-in of the VK SDK's OK sign-in handler (OK's sign-in service is not rebuilt): see CodeAuthHandler. */
public abstract class OkAuthHandler extends CodeAuthHandler {
    public OkAuthHandler(OAuthLauncher launcher, Context context) {
        super(launcher);
    }

    @Override
    public void onCreate(Activity activity, Bundle bundle) {
        launcher.startOkLogin(activity, () -> kotlin.Unit.INSTANCE);
    }
}
