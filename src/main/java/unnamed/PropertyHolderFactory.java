/*
 * Builds a PropertyValuesHolder that animates a PointF property along the points of a Path.
 */
package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

class PropertyHolderFactory {
    static PropertyValuesHolder createPropertyValuesHolder(Property<?,PointF> property, Path path) {
        // No converter is needed because the path yields PointF values that the property accepts
        // directly.
        return PropertyValuesHolder.ofObject(property, null, path);
    }
}
