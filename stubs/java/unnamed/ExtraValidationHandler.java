package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in of the VK SDK's handler of an account's extra validation, which the tree lacks (the VK sign-in is not
 * rebuilt): the activity that its sheets show on; install offers the accounts that the service can be installed for.
 */
public abstract class ExtraValidationHandler {
    private final FragmentActivity activity;

    public ExtraValidationHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public abstract void install(UsersWithAuthInfo info);
}
