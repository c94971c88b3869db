/*
 * Describes a rectangle by its animatable position, size and corner radius, plus a name and a
 * hidden flag. create turns this description into a RectangleShapeContent for a given drawable and
 * layer, passing itself so the content can read these values.
 */
package unnamed;

import android.graphics.PointF;

public class RectangleShape implements ScreenFactory {
    private final String name;
    private final KeyframeSource<PointF, PointF> position;
    private final KeyframeSource<PointF, PointF> size;
    private final AnimatableFloat cornerRadius;
    private final boolean hidden;

    public RectangleShape(String name, KeyframeSource<PointF, PointF> position, KeyframeSource<PointF, PointF> size, AnimatableFloat cornerRadius, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public KeyframeSource<PointF, PointF> getPosition() {
        return position;
    }

    public KeyframeSource<PointF, PointF> getSize() {
        return size;
    }

    public AnimatableFloat getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public DependencyNode create(LottieDrawable drawable, BaseLayer layer) {
        return new RectangleShapeContent(drawable, layer, this);
    }

    @Override
    public String toString() {
        // Only position and size appear; name, cornerRadius and hidden are left out of the text.
        return "RectangleShape{" +
                "position=" + position +
                ", size=" + size +
                '}';
    }

    public boolean isHidden() {
        return hidden;
    }
}
