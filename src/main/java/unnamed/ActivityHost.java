/*
 * Wraps a non-null Activity and exposes it either as a plain Activity or, when it is one, as a
 * FragmentActivity.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public class ActivityHost {

    private final Object host;

    public ActivityHost(Activity activity) {
        java.util.Objects.requireNonNull(activity, "Activity must not be null");
        host = activity;
    }

    public final boolean isActivity() {
        return host instanceof Activity;
    }

    public final boolean isFragment() {
        return host instanceof FragmentActivity;
    }

    /**
     * Check isFragment first, because the cast throws ClassCastException for a plain Activity.
     */
    public final FragmentActivity getFragment() {
        return (FragmentActivity)host;
    }

    public final Activity getActivity() {
        return (Activity)host;
    }
}
