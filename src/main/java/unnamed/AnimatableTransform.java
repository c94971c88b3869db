/*
 * Holds the nine animatable parts of a layer transform (anchor point, position, scale, rotation,
 * skew, skew angle, start, end and overall opacity), fixed at construction and read back through
 * getters. createAnimation passes this whole holder to a new AnimatedTransform. Through
 * ScreenFactory this type yields no DependencyNode, since create returns null.
 */
package unnamed;

import android.graphics.PointF;

public class AnimatableTransform implements ScreenFactory {
    private final AnimatablePoint anchorPoint;
    private final KeyframeSource<PointF, PointF> position;
    private final VectorKeyframeAnimator scale;
    private final AnimatableFloat rotation;
    private final ShapeTrim skew;
    private final AnimatableFloat skewAngle;
    private final AnimatableFloat startOpacity;
    private final AnimatableFloat endOpacity;
    private final AnimatableFloat opacity;

    public AnimatableTransform() {
        // Every part is null here, so each getter can return null and code reading this holder
        // must allow for that.
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments map in order to anchor point, position, scale, rotation, skew, skew angle, start
     * opacity, end opacity and opacity, and none of them is checked for null.
     */
    public AnimatableTransform(AnimatablePoint animatablePoint, KeyframeSource<PointF, PointF> position,
                               VectorKeyframeAnimator animatableValue, AnimatableFloat animatableFloat, ShapeTrim shapeTrim, AnimatableFloat animatableFloat2, AnimatableFloat animatableFloat3, AnimatableFloat animatableFloat4, AnimatableFloat animatableFloat5) {
        super();
        this.anchorPoint = animatablePoint;
        this.position = position;
        this.scale = animatableValue;
        this.rotation = animatableFloat;
        this.skew = shapeTrim;
        this.skewAngle = animatableFloat2;
        this.startOpacity = animatableFloat3;
        this.endOpacity = animatableFloat4;
        this.opacity = animatableFloat5;
    }

    public AnimatablePoint getAnchorPoint() {
        return this.anchorPoint;
    }

    public AnimatableFloat getStartOpacity() {
        return this.startOpacity;
    }

    public AnimatableFloat getSkewAngle() {
        return this.skewAngle;
    }

    public ShapeTrim getSkew() {
        return this.skew;
    }

    public AnimatableFloat getEndOpacity() {
        return this.endOpacity;
    }

    public AnimatedTransform createAnimation() {
        return new AnimatedTransform(this);
    }

    public AnimatableFloat getOpacity() {
        return this.opacity;
    }

    @Override
    public DependencyNode create(LottieDrawable drawable, BaseLayer baseLayer) {
        // drawable and baseLayer are not read.
        return null;
    }

    public AnimatableFloat getRotation() {
        return this.rotation;
    }

    public KeyframeSource<PointF,PointF> getPosition() {
        return this.position;
    }

    public VectorKeyframeAnimator getScale() {
        return this.scale;
    }
}
