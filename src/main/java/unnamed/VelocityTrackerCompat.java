package unnamed;

import android.view.VelocityTracker;

/**
 * Helper for accessing features in {@link VelocityTracker}.
 */
@Deprecated
public final class VelocityTrackerCompat {

    /**
     * Returns the Y velocity of the given pointer.
     */
    @Deprecated
    public static float getYVelocity(VelocityTracker velocityTracker, int i) {
        // i is the pointer id, passed straight to the platform tracker.
        return velocityTracker.getYVelocity(i);
    }
}
