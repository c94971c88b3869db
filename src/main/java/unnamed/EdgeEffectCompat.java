/*
 * Wraps EdgeEffect pull, distance and construction calls, using the API 31 methods when
 * VersionCheck reports API 31 or later. Otherwise it falls back to older behaviour.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {

    /**
     * Each helper catches any Throwable, so a device whose EdgeEffect lacks the newer method or
     * constructor falls back instead of crashing.
     */
    private static class EdgeEffectApi31 {

        public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable e) {
                // On failure, it still applies the pull but reports 0 distance consumed.
                edgeEffect.onPull(deltaDistance, displacement);
                return 0.0f;
            }
        }

        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable e) {
                return 0.0f;
            }
        }

        public static EdgeEffect create(Context context, AttributeSet attrs) {
            try {
                return new EdgeEffect(context, attrs);
            } catch (Throwable e) {
                return new EdgeEffect(context);
            }
        }
    }

    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (VersionCheck.isApi31OrLater()) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
        } else {
            onPull(edgeEffect, deltaDistance, displacement);
            // Before API 31 there is no consumed-distance result, so the whole delta is reported
            // as consumed.
            return deltaDistance;
        }
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        if (VersionCheck.isApi31OrLater()) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        } else {
            // Before API 31 no stretch distance can be read, so it is always 0.
            return 0.0f;
        }
    }

    public static EdgeEffect create(Context context, AttributeSet attrs) {
        if (VersionCheck.isApi31OrLater()) {
            return EdgeEffectApi31.create(context, attrs);
        } else {
            // attrs is ignored below API 31.
            return new EdgeEffect(context);
        }
    }
}
