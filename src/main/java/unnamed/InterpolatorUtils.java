/*
 * Loads an Interpolator from an animation resource id through AnimationUtils, which throws
 * Resources.NotFoundException when the id cannot be resolved.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class InterpolatorUtils {

	public static Interpolator loadInterpolator(Context context, int resource) throws Resources.NotFoundException {
		return AnimationUtils.loadInterpolator(context, resource);
	}
}
