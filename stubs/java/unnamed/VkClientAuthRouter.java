package unnamed;

import android.app.Activity;

/**
 * Stand-in of the VK SDK's client sign-in router, which the tree lacks (the VK sign-in is not rebuilt). It keeps the
 * data of the password step it is attached to (the SDK's password view is not in the build, so nothing signs in) and
 * dismisses by finishing its activity.
 */
public final class VkClientAuthRouter {
    private final Activity activity;
    private ParcelableBase askPasswordData;

    public VkClientAuthRouter(Activity activity) {
        this.activity = activity;
    }

    public void attach(ParcelableBase askPasswordData) {
        this.askPasswordData = askPasswordData;
    }

    /** The password step's data, null until attached. */
    public ParcelableBase getAskPasswordData() {
        return askPasswordData;
    }

    public void dismiss() {
        activity.finish();
    }
}
