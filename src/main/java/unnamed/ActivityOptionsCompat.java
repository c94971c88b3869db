package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;

/**
 * Wrapper around {@link ActivityOptions}.
 */
public class ActivityOptionsCompat {
    /**
     * Protected so that instances come only from the factory or subclasses.
     */
    protected ActivityOptionsCompat() {
    }

    /**
     * Create options specifying a custom animation to run when the activity is displayed.
     *
     * @param context      Who is defining this.
     * @param enterResId   A resource ID of the animation resource to use for the incoming activity.
     * @param exitResId    A resource ID of the animation resource to use for the outgoing activity.
     * @return Options wrapping the created {@link ActivityOptions}.
     */
    public static ActivityOptionsCompat makeCustomAnimation(Context context, int enterResId, int exitResId) {
        return new CustomAnimationOptions(ActivityOptions.makeCustomAnimation(context, enterResId,
                exitResId));
    }

    /**
     * Holds the platform options and hands them on as a Bundle.
     */
    private static class CustomAnimationOptions extends ActivityOptionsCompat {
        private final ActivityOptions options;

        CustomAnimationOptions(ActivityOptions options) {
            this.options = options;
        }

        @Override
        public Bundle toBundle() {
            return options.toBundle();
        }
    }

    /**
     * Returns the options as a Bundle. Not supported by the base class.
     */
    public Bundle toBundle() {
        // Only subclasses return a Bundle; on the base class this call ends in a
        // NullPointerException.
        throw null;
    }
}
