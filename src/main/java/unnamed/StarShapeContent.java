/*
 * Immutable description of a star or polygon: name, shape type, points, position, rotation, inner
 * and outer radius and roundness, all animatable except the name, type and hidden flag. create
 * builds a StarShapeDrawable for the given drawable and layer, passing this object along so the
 * drawable gets these values through the getters.
 */
package unnamed;

import android.graphics.PointF;

public class StarShapeContent implements ScreenFactory {
    public AnimatableFloat getInnerRoundness() {
        return this.innerRoundness;
    }

    private final String name;
    private final AnimatableFloat points;
    /**
     * Position is keyframed as a PointF, unlike the other animated values, which are
     * AnimatableFloat.
     */
    private final KeyframeSource<PointF, PointF> position;
    private final AnimatableFloat rotation;
    private final AnimatableFloat innerRadius;
    private final AnimatableFloat outerRadius;
    private final AnimatableFloat innerRoundness;
    private final AnimatableFloat outerRoundness;
    private final ShapeType shape;
    private final boolean hidden;

    public String getName() {
      return this.name;
   }

    @Override
   public Lifecycle create(LottieDrawable drawable, BaseLayer layer) {
      return new StarShapeDrawable(drawable, layer, this);
   }

    public boolean isHidden() {
        return this.hidden;
    }

    public AnimatableFloat getPoints() {
        return this.points;
    }

    public AnimatableFloat getRotation() {
        return this.rotation;
    }

    public AnimatableFloat getInnerRadius() {
        return this.innerRadius;
    }

    public ShapeType getShape() {
        return this.shape;
    }

    public AnimatableFloat getOuterRadius() {
        return this.outerRadius;
    }

    public AnimatableFloat getOuterRoundness() {
        return this.outerRoundness;
    }

    public KeyframeSource<PointF, PointF> getPosition() {
        return this.position;
    }

    /**
     * The shape type is the second argument even though its field is declared later; every value
     * is stored as given, with no null checks.
     */
    public StarShapeContent(String name, StarShapeContent.ShapeType shape, AnimatableFloat points, KeyframeSource<PointF, PointF> position, AnimatableFloat rotation, AnimatableFloat innerRadius, AnimatableFloat outerRadius, AnimatableFloat innerRoundness, AnimatableFloat outerRoundness, boolean hidden) {
        this.name = name;
        this.shape = shape;
        this.points = points;
        this.position = position;
        this.rotation = rotation;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.innerRoundness = innerRoundness;
        this.outerRoundness = outerRoundness;
        this.hidden = hidden;
    }

    /**
     * Each constant carries an int code: STAR is 1, POLYGON is 2.
     */
    public static enum ShapeType {
        STAR(1),
        POLYGON(2);

        private final int value;

        private ShapeType(int value) {
            this.value = value;
        }

        /**
         * Linear search over the constants: forValue(2) returns POLYGON, while a code with no
         * match, such as 0 or 3, returns null, so callers must handle null.
         */
        public static StarShapeContent.ShapeType forValue(int value) {
            StarShapeContent.ShapeType[] types = values();
            int length = types.length;

            for(int i = 0; i < length; ++i) {
                StarShapeContent.ShapeType type = types[i];
                if(type.value == value) {
                    return type;
                }
            }

            return null;
        }
    }
}
