package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in of the VK SDK's client sign-in router, which the tree lacks (the VK sign-in is not rebuilt). It keeps the
 * data of the password step it is attached to and shows that step (AskPasswordFragment, whose password view signs no
 * one in) in its activity, and dismisses by finishing its activity.
 */
public final class VkClientAuthRouter {
    private final Activity activity;
    private ParcelableBase askPasswordData;

    public VkClientAuthRouter(Activity activity) {
        this.activity = activity;
    }

    public void attach(ParcelableBase askPasswordData) {
        this.askPasswordData = askPasswordData;
        AskPasswordFragment fragment = new AskPasswordFragment();
        fragment.setArguments(AskPasswordFragment.companion.buildArguments(askPasswordData));
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit();
    }

    /** The password step's data, null until attached. */
    public ParcelableBase getAskPasswordData() {
        return askPasswordData;
    }

    public void dismiss() {
        activity.finish();
    }
}
