/*
 * An animatable property that sets one alpha on every direct child of a ViewGroup, leaving the
 * group's own alpha unchanged. set stores the value in a view tag, and get reads that tag back.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

    public static final Property<ViewGroup, Float> CHILDREN_ALPHA =
            new ChildrenAlphaProperty("childrenAlpha");

    private ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public void set(ViewGroup object, Float value) {
        final float alpha = value;
        // The value is kept as a tag so that get() can return it.
        object.setTag(IdRes.childrenAlpha, alpha);
        final int childrenCount = object.getChildCount();
        for (int i = 0; i < childrenCount; i++) {
            object.getChildAt(i).setAlpha(alpha);
        }
    }

    @Override
    public Float get(ViewGroup object) {
        Float value = (Float) object.getTag(IdRes.childrenAlpha);
        // A group never set through this property reports full opacity, 1.
        return value != null ? value : 1f;
    }
}
