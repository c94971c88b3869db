/*
 * Single-method contract that computes a float from rectangle bounds.
 */
package unnamed;

import android.graphics.RectF;

public interface ShapeMeasurer {
	public abstract float measure(RectF bounds);
}
