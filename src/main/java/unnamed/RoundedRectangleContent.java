/*
 * Builds an animated rectangle path with rounded corners from three keyframe animations (size,
 * position and corner radius) that are registered on the owning layer. getPath rebuilds the path
 * only when pathValid is false and otherwise returns the cached one. A change reported by those
 * animations or by a connected trim arrives through onValueChanged, which clears the flag and asks
 * the drawable to redraw. connectChildren fills trimPaths, so trims affect getPath only after it
 * runs, and onPropertyChanged lets callers attach a value callback to one of the three animations.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public class RoundedRectangleContent implements BaseKeyframeAnimation.AnimationListener, CompositeCallback, PathShape {
    private final String name;
    private final boolean reversed;
    private final LottieDrawable lottieDrawable;
    private final BaseKeyframeAnimation<?, PointF> sizeAnimation;
    private final BaseKeyframeAnimation<?, PointF> positionAnimation;
    private final BaseKeyframeAnimation<?, Float> cornerRadiusAnimation;

    /**
     * One Path and one RectF are reused across rebuilds, so getPath hands back the same mutable
     * Path object each time.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();

    /**
     * False until the first build and after every change notification. It becomes true once path
     * matches the current animation values.
     */
    private boolean pathValid;

    private DecorationStack trimPaths = new DecorationStack();

    public RoundedRectangleContent(LottieDrawable lottieDrawable, BaseLayer layer, RectangleShape rectShape) {
        this.name = rectShape.getName();
        this.reversed = rectShape.isHidden();
        this.lottieDrawable = lottieDrawable;
        this.positionAnimation = rectShape.getPosition().createAnimation();
        this.sizeAnimation = rectShape.getSize().createAnimation();
        this.cornerRadiusAnimation = rectShape.getCornerRadius().createAnimation();

        // Registering with the layer lets it drive these animations. The update listeners below
        // then report each new value here.
        layer.addAnimation(this.positionAnimation);
        layer.addAnimation(this.sizeAnimation);
        layer.addAnimation(this.cornerRadiusAnimation);

        this.positionAnimation.addUpdateListener(this);
        this.sizeAnimation.addUpdateListener(this);
        this.cornerRadiusAnimation.addUpdateListener(this);
    }

    private void onInvalidated() {
        this.pathValid = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void onValueChanged() {
        this.onInvalidated();
    }

    @Override
    public void connectChildren(List<DependencyNode> children, List<DependencyNode> took) {
        // Only trim children whose type is SIMULTANEOUSLY are kept, and other children are
        // skipped. This object also listens to each kept trim, so a change to the trim invalidates
        // the path.
        for (int i = 0; i < children.size(); ++i) {
            DependencyNode child = children.get(i);
            if (child instanceof TrimPathContent) {
                TrimPathContent trim = (TrimPathContent)child;
                if (trim.getType() == TrimMode.Type.SIMULTANEOUSLY) {
                    this.trimPaths.addItem(trim);
                    trim.addListener(this);
                }
            }
        }
    }

    @Override
    public Path getPath() {
        if (this.pathValid) {
            return this.path;
        } else {
            this.path.reset();
            // When reversed is set, the path is left empty yet marked valid, so later calls return
            // the empty path without rebuilding.
            if (reversed) {
                this.pathValid = true;
                return this.path;
            } else {
                PointF size = this.sizeAnimation.getValue();
                float halfWidth = size.x / 2.0F;
                float halfHeight = size.y / 2.0F;
                float radius;
                if (this.cornerRadiusAnimation == null) {
                    radius = 0.0F;
                } else {
                    radius = ((FloatKeyframeAnimation) this.cornerRadiusAnimation).getFloatValue();
                }
                // Clamps the radius to half the shorter side. For example, size 100×40 with radius
                // 30 gives radius 20, which turns the short ends into semicircles.
                float maxRadius = Math.min(halfWidth, halfHeight);
                if(radius>maxRadius) radius = maxRadius;
                PointF position = this.positionAnimation.getValue();
                // The outline starts on the right edge just below the top-right corner. It runs
                // down, along the bottom to the left, up the left side and along the top to the
                // right, with a 90-degree arc at each corner starting at 0, 90, 180 and 270
                // degrees. With y growing downward, this traces the shape clockwise on screen.
                this.path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
                this.path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
                // With a zero radius the arcs are skipped and the corners stay square.
                if (radius > 0.0F) {
                    rect.set(position.x + halfWidth - 2 * radius, position.y + halfHeight - 2 * radius, position.x + halfWidth, position.y + halfHeight);
                    path.arcTo(rect, 0.0F, 90.0F, false);
                }
                path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
                if (radius > 0.0F) {
                    rect.set(position.x - halfWidth, position.y + halfHeight - 2 * radius, position.x - halfWidth + 2 * radius, position.y + halfHeight);
                    path.arcTo(rect, 90.0F, 90.0F, false);
                }
                path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
                if (radius > 0.0F) {
                    rect.set(position.x - halfWidth, position.y - halfHeight, position.x - halfWidth + 2 * radius, position.y - halfHeight + 2 * radius);
                    path.arcTo(rect, 180.0F, 90.0F, false);
                }
                path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
                if (radius > 0.0F) {
                    rect.set(position.x + halfWidth - 2 * radius, position.y - halfHeight, position.x + halfWidth, position.y - halfHeight + 2 * radius);
                    path.arcTo(rect, 270.0F, 90.0F, false);
                }

                this.path.close();

                // Trims are applied to the closed outline before the cache flag is set.
                this.trimPaths.applyAll(this.path);
                this.pathValid = true;
                return this.path;
            }
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void onChildMoved(ItemGroup keyPath, int depth, List<ItemGroup> accumulator, ItemGroup currentPartialKeyPath) {
        // Key-path matching is delegated, with this content passed as the candidate.
        GeometryUtils2.collectMatching(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void onPropertyChanged(T property, KeyframeValue<T> callback) {
        BaseKeyframeAnimation animation;
        // The property is matched by identity: Constants.pointD targets size, pointE targets
        // position and zeroValue targets corner radius. Any other property returns without change.
        if (property == Constants.pointD) {
            animation = this.sizeAnimation;
        } else if (property == Constants.pointE) {
            animation = this.positionAnimation;
        } else {
            if (property != Constants.zeroValue) return;
            animation = this.cornerRadiusAnimation;
        }

        animation.setValueCallback(callback);
    }
}
