/*
 * Builds and caches an Android Path for an animated ellipse shape. The constructor creates
 * position and size animations from the ellipse data, hands both to the layer and subscribes this
 * object to them, so a value change reaches new__3, which clears the cache and asks the drawable
 * to redraw. getPath rebuilds lazily: four cubic Bezier arcs around the origin, shifted to the
 * current position, closed, then trimmed by the simultaneous trim paths gathered in
 * connectChildren. onPropertyChanged routes value callbacks to the matching animation.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class j11
implements PathShape,
ev.new_,
Query {
    private final Path path;
    private final String contentName;
    private final kv2 lottieDrawable;
    private final ev<?, PointF> positionAnimation;
    private final ev<?, PointF> sizeAnimation;
    private final EllipseShapeData ellipse;
    /**
     * Trim modifiers of type SIMULTANEOUSLY, applied to every rebuilt path.
     */
    private DecorationStack trimPath;
    /**
     * False means the next getPath call must rebuild the path.
     */
    private boolean isPathValid;

    public j11(kv2 lottieDrawable, fv layer, EllipseShapeData ellipse) {
        this.path = new Path();
        this.trimPath = new DecorationStack();
        this.contentName = ellipse.getName();
        this.lottieDrawable = lottieDrawable;
        this.positionAnimation = ellipse.getPosition().createAnimation();
        this.sizeAnimation = ellipse.getSize().createAnimation();
        this.ellipse = ellipse;
        layer.r(this.positionAnimation);
        layer.r(this.sizeAnimation);
        this.positionAnimation.s(this);
        this.sizeAnimation.s(this);
    }

    /**
     * Only marks the path stale; the rebuild waits until the next getPath call.
     */
    private void invalidate() {
        this.isPathValid = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void connectChildren(List<Lifecycle> list, List<Lifecycle> list2) {
        for (int i = 0; i < list.size(); ++i) {
            TrimShape.TrimPathType type;
            xw5 trimPath;
            Lifecycle lifecycle = list.get(i);
            // Entries that are not xw5, or whose trim type is not SIMULTANEOUSLY, are skipped.
            if (!(lifecycle instanceof xw5) || (type = (trimPath = (xw5)lifecycle).r()) != TrimShape.TrimPathType.SIMULTANEOUSLY) continue;
            this.trimPath.addItem(trimPath);
            trimPath.if__3(this);
        }
    }

    @Override
    public Path getPath() {
        // Repeated calls return the same Path object until invalidate runs.
        if (this.isPathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden ellipse yields an empty path, which is still marked valid so it is not reset on
        // every call.
        if (this.ellipse.isHidden()) {
            this.isPathValid = true;
            return this.path;
        }
        PointF pointF = this.sizeAnimation.x();
        // For size (100, 60), the halves are 50 and 30, and the control offsets below come to
        // about 27.6 and 16.6.
        float halfWidth = pointF.x / 2.0f;
        float halfHeight = pointF.y / 2.0f;
        // Bezier control point offsets approximating a quarter ellipse.
        float controlX = halfWidth * 0.55228f;
        float controlY = 0.55228f * halfHeight;
        this.path.reset();
        // Both branches start at the top point (0, -halfHeight); the reversed one goes through the
        // left side first, the other through the right, so only the winding direction differs.
        if (this.ellipse.isReversed()) {
            this.path.moveTo(0.0f, -halfHeight);
            this.path.cubicTo(0.0f - controlX, -halfHeight, -halfWidth, 0.0f - controlY, -halfWidth, 0.0f);
            this.path.cubicTo(-halfWidth, controlY + 0.0f, 0.0f - controlX, halfHeight, 0.0f, halfHeight);
            this.path.cubicTo(controlX + 0.0f, halfHeight, halfWidth, controlY + 0.0f, halfWidth, 0.0f);
            this.path.cubicTo(halfWidth, 0.0f - controlY, controlX + 0.0f, -halfHeight, 0.0f, -halfHeight);
        } else {
            this.path.moveTo(0.0f, -halfHeight);
            this.path.cubicTo(controlX + 0.0f, -halfHeight, halfWidth, 0.0f - controlY, halfWidth, 0.0f);
            this.path.cubicTo(halfWidth, controlY + 0.0f, controlX + 0.0f, halfHeight, 0.0f, halfHeight);
            this.path.cubicTo(0.0f - controlX, halfHeight, -halfWidth, controlY + 0.0f, -halfWidth, 0.0f);
            this.path.cubicTo(-halfWidth, 0.0f - controlY, 0.0f - controlX, -halfHeight, 0.0f, -halfHeight);
        }
        // The shape is built around the origin, so the offset puts its centre at the animated
        // position.
        pointF = this.positionAnimation.x();
        this.path.offset(pointF.x, pointF.y);
        this.path.close();
        // The trims act on the final placed and closed outline.
        this.trimPath.applyAll(this.path);
        this.isPathValid = true;
        return this.path;
    }

    @Override
    public void new__3() {
        this.invalidate();
    }

    @Override
    public String getLabel() {
        return this.contentName;
    }

    @Override
    public void onChildMoved(ItemGroup from, int index, List<ItemGroup> results, ItemGroup to) {
        GeometryUtils2.collectMatching(from, index, results, to, this);
    }

    @Override
    public <T> void onPropertyChanged(T property, LottieValueCallbackBase<T> callback) {
        // Properties are matched by identity; any other property is ignored.
        if (property == tv2.pointC) {
            ((ev) this.positionAnimation).a(callback);
        } else if (property == tv2.pointE) {
            ((ev) this.sizeAnimation).a(callback);
        }
    }
}
