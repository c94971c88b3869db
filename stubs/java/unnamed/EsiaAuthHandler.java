package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** Plain stand-in of the VK SDK's ESIA sign-in handler (ESIA's sign-in service is not rebuilt): see CodeAuthHandler. */
public abstract class EsiaAuthHandler extends CodeAuthHandler {
    public EsiaAuthHandler(OAuthLauncher launcher, Context context) {
        super(launcher);
    }

    @Override
    public void onCreate(Activity activity, Bundle bundle) {
        launcher.startEsiaLogin(activity, () -> kotlin.Unit.INSTANCE);
    }
}
