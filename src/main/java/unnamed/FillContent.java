/*
 * Fills the union of the path shapes listed after it in a layer's content, using a color and
 * opacity driven by keyframe animations plus optional blur, color filter and repeater settings.
 * The constructor adds each animation to the layer and listens for its updates, and every update
 * invalidates the drawable so the next draw reads fresh values. setContents gathers the paths.
 * drawContent and transformRect each rebuild one combined Path from them under the parent matrix,
 * one to paint it and one to measure it. addValueCallback lets callers override animated
 * properties by swapping callbacks or animations.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class FillContent
        implements ShapeRenderer, BaseKeyframeAnimation.UpdateListener, CompositeCallback {
    /**
     * A scratch path that drawContent and transformRect both reset and refill before use.
     */
    private final Path path = new Path();
    private final Paint fillPaint = new AntiAliasPaint(1);
    private final BaseLayer layer;
    private final List<PathShape> paths = new ArrayList<>();
    private final String name;
    private final boolean hidden;
    private final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    private final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
    private final LottieDrawable drawable;
    private BaseKeyframeAnimation<Float, Float> blurAnimation;
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    /**
     * Remembers the last radius so the blur mask filter is fetched only when the radius changes.
     */
    float lastBlurRadius;

    private Repeater repeater;

    public FillContent(LottieDrawable drawable, BaseLayer layer, ShapeFill fill) {
        this.layer = layer;
        this.name = fill.getName();
        this.hidden = fill.isHidden();
        this.drawable = drawable;

        // Blur and repeater are set up before the color and opacity check, so they exist even for
        // a fill without color.
        if (layer.getBlurEffect() != null) {
            blurAnimation = layer.getBlurEffect().getBlurProperties().createAnimation();
            blurAnimation.addUpdateListener(this);
            layer.addAnimation(blurAnimation);
        }

        if (layer.getRepeater() != null) {
            repeater = new Repeater(this, layer, layer.getRepeater());
        }

        // On this early return both animations stay null, and the path keeps its default fill
        // type.
        if (fill.getColor() == null || fill.getOpacity() == null) {
            colorAnimation = null;
            opacityAnimation = null;
            return;
        }

        path.setFillType(fill.getFillType());

        colorAnimation = fill.getColor().createAnimation();
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);

        opacityAnimation = fill.getOpacity().createAnimation();
        opacityAnimation.addUpdateListener(this);
        layer.addAnimation(opacityAnimation);
    }

    @Override
    public void setContents(List<DependencyNode> contentsBefore, List<DependencyNode> contentsAfter) {
        // Only contentsAfter is read. Each call appends, without clearing earlier paths.
        for (int i = 0; i < contentsAfter.size(); i++) {
            DependencyNode content = contentsAfter.get(i);
            if (content instanceof PathShape) {
                paths.add(((PathShape) content));
            }
        }
    }

    @Override
    public void transformRect(RectF rect, Matrix parentMatrix, boolean applyParents) {
        path.reset();
        for (int i = 0; i < paths.size(); i++) {
            path.addPath(paths.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(rect, false);

        // Pads the measured bounds by one unit on each side.
        rect.set(rect.left - 1, rect.top - 1, rect.right + 1, rect.bottom + 1);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void resolveKeyPath(
            ItemGroup keyPath, int depth, List<ItemGroup> accumulator, ItemGroup currentPartialKeyPath) {
        GeometryUtils2.collectMatching(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallbackBase<T> callback) {
        // Matches property keys by reference against Constants. An unmatched key, or a repeater
        // key when there is no repeater, is ignored.
        if (property == Constants.modeSingle) {
            colorAnimation.setValueCallback((LottieValueCallbackBase<Integer>) callback);
        } else if (property == Constants.modeQuad) {
            opacityAnimation.setValueCallback((LottieValueCallbackBase<Integer>) callback);
        } else if (property == Constants.colorFilter) {
            // Removes the old filter animation from the layer before it is replaced or cleared, so
            // the layer does not keep stale animations.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }

            // A null callback clears the filter at once, rather than waiting for the next draw.
            if (callback == null) {
                fillPaint.setColorFilter(null);
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation =
                        new ValueCallbackKeyframeAnimation<>(
                                (LottieValueCallbackBase<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        } else if (property == Constants.sizeSmall) {
            // Creates a callback-driven blur animation if the layer had no blur effect; otherwise
            // it swaps the callback on the existing one.
            if (blurAnimation == null) {
                blurAnimation =
                        new ValueCallbackKeyframeAnimation<>((LottieValueCallbackBase<Float>) callback);
                blurAnimation.addUpdateListener(this);
                layer.addAnimation(blurAnimation);
            } else {
                blurAnimation.setValueCallback((LottieValueCallbackBase<Float>) callback);
            }
        } else if (property == Constants.modeQuint && repeater != null) {
            repeater.setCopies((LottieValueCallbackBase<Integer>) callback);
        } else if (property == Constants.sizeLargeAlias && repeater != null) {
            repeater.setOffset((LottieValueCallbackBase<Float>) callback);
        } else if (property == Constants.sizeMediumAlias && repeater != null) {
            repeater.setRotation((LottieValueCallbackBase<Float>) callback);
        } else if (property == Constants.sizeSmallAlias && repeater != null) {
            repeater.setStartOpacity((LottieValueCallbackBase<Float>) callback);
        } else if (property == Constants.eighteenValue && repeater != null) {
            repeater.setEndOpacity((LottieValueCallbackBase<Float>) callback);
        }
    }

    @Override
    public void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }

        Trace.beginSection("FillContent#draw");

        fillPaint.setColor(((ColorAnimation) colorAnimation).getColor());
        // Scales the 0–255 parent alpha by the 0–100 opacity. For example, parentAlpha 255 and
        // opacity 50 give 127.5, truncated to 127.
        int alpha = (int) (parentAlpha / 255f * opacityAnimation.getValue() / 100f * 255);
        fillPaint.setAlpha(GeometryUtils2.clampInt(alpha, 0, 255));

        if (colorFilterAnimation != null) {
            fillPaint.setColorFilter(colorFilterAnimation.getValue());
        }

        if (blurAnimation != null) {
            float radius = blurAnimation.getValue();
            // A radius of zero removes the mask filter. A new nonzero radius fetches the filter
            // from the layer, and an unchanged radius keeps the current one.
            if (radius == 0f) {
                fillPaint.setMaskFilter(null);
            } else if (radius != lastBlurRadius) {
                BlurMaskFilter blurFilter = layer.getBlurMaskFilter(radius);
                fillPaint.setMaskFilter(blurFilter);
            }
            lastBlurRadius = radius;
        }

        // repeater.applyTo runs after the color, alpha, filter and blur have been set on
        // fillPaint.
        if (repeater != null) {
            repeater.applyTo(fillPaint);
        }

        // The path is rebuilt on every draw so it follows the current parent matrix and path
        // shapes.
        path.reset();
        for (int i = 0; i < paths.size(); i++) {
            path.addPath(paths.get(i).getPath(), parentMatrix);
        }

        canvas.drawPath(path, fillPaint);

        // The hidden check returns before beginSection, so every section opened here is closed.
        Trace.endSection("FillContent#draw");
    }
}
