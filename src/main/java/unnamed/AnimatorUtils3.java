/*
 * Shares ready-made interpolator instances as static finals and decides whether animations count
 * as disabled. It checks build flags first and reads the device's three global animation scales
 * only when neither flag decides.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class AnimatorUtils3 {
	public static final AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
	public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
	public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
	/**
	 * A factor of 2 makes the deceleration curve steeper than the no-argument version.
	 */
	public static final DecelerateInterpolator decelerateStrongInterpolator = new DecelerateInterpolator(2f);
	public static final AccelerateInterpolator accelerateStrongInterpolator = new AccelerateInterpolator(2f);
	public static final CubicCurveInterpolator cubicInterpolator = new CubicCurveInterpolator();
	public static final AnticipateCurveInterpolator anticipateInterpolator = new AnticipateCurveInterpolator();
	public static final OvershootCurveInterpolator overshootInterpolator = new OvershootCurveInterpolator();

	public static boolean areAnimationsDisabled(Context context) {
		// Release-like builds never report disabled and skip the settings reads.
		if (BuildConfig.isReleaseLike())
			return false;
		// Reached only when the build is not release-like.
		if (BuildConfig.isInternal())
			return true;

		// A missing setting defaults to 1, so it counts as enabled.
		final float animatorSpeedScale = Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
		final float transitionSpeedScale = Settings.Global.getFloat(context.getContentResolver(), Settings.Global.TRANSITION_ANIMATION_SCALE, 1f);
		final float windowSpeedScale = Settings.Global.getFloat(context.getContentResolver(), Settings.Global.WINDOW_ANIMATION_SCALE, 1f);

		// All three scales must be exactly zero. Animator 0, transition 0 and window 0.5 give
		// false.
		return animatorSpeedScale == 0f && transitionSpeedScale == 0f && windowSpeedScale == 0f;
	}
}
