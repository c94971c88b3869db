/*
 * Paints a shape with an animated linear or radial gradient shader on top of BaseGraphicContent,
 * which receives the cap, join, miter limit, opacity, width and dash settings. The constructor
 * turns the color stops, start point and end point into keyframe animations, adds each to the
 * layer and listens for their updates. On each draw the gradient type picks a shader. That shader
 * is reused from a per-type cache keyed by the animations' scaled progress, or built from their
 * current values, and is then set on the paint before the base class draws. A gradient-color value
 * callback, when set, overrides the stop colors.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public class GradientFillContent2 extends BaseGraphicContent
{
    private final LongSparseArrayCache<LinearGradient> linearCache;
    private final LongSparseArrayCache<RadialGradient> radialCache;
    private final RectF bounds;
    private final GradientKind gradientType;
    /**
     * Each animation's progress times this value, rounded, gives one key part; e.g. a scale of 100
     * maps progress 0.504 to 50, so nearby frames share one shader.
     */
    private final int cacheScale;
    private final KeyframeAnimator<GradientColors, GradientColors> colorStops;
    private final KeyframeAnimator<PointF, PointF> startPoint;
    private final KeyframeAnimator<PointF, PointF> endPoint;
    /**
     * Animator for a gradient-color value callback; while it is null the stop colors are used as
     * they are.
     */
    private ValueCallbackAnimator colorCallback;
    private final String name;
    private final boolean hidden;
    
    public GradientFillContent2(final CompositionDrawable drawable, final DrawingLayer baseLayer, final GradientFillData gradientFillData) {
        super(drawable, baseLayer, gradientFillData.getCapType().toPaintCap(), gradientFillData.getJoinType().toPaintJoin(), gradientFillData.getMiterLimit(), gradientFillData.getOpacity(), gradientFillData.getWidth(), gradientFillData.getLineDashPattern(), gradientFillData.getDashOffset());
        this.linearCache = new LongSparseArrayCache<LinearGradient>();
        this.radialCache = new LongSparseArrayCache<RadialGradient>();
        this.bounds = new RectF();
        this.name = gradientFillData.getName();
        this.gradientType = gradientFillData.getGradientType();
        this.hidden = gradientFillData.isHidden();
        // One cache step per 32 units of the composition's duration.
        this.cacheScale = (int)(drawable.getComposition().getDuration() / 32.0f);
        (this.colorStops = gradientFillData.getGradientColor().createAnimation()).addUpdateListener(this);
        baseLayer.addAnimation(this.colorStops);
        (this.startPoint = gradientFillData.getStartPoint().createAnimation()).addUpdateListener(this);
        baseLayer.addAnimation(this.startPoint);
        (this.endPoint = gradientFillData.getEndPoint().createAnimation()).addUpdateListener(this);
        baseLayer.addAnimation(this.endPoint);
    }
    
    private LinearGradient createLinearGradient() {
        // A cache hit skips all allocation; otherwise a shader is built from the current animation
        // values and stored under the same key.
        final int hashCacheKey = this.hashCacheKey();
        final LinearGradient linearGradient = this.linearCache.get(hashCacheKey);
        if (linearGradient != null) {
            return linearGradient;
        }
        final PointF pointF = this.startPoint.getValue();
        final PointF pointF2 = this.endPoint.getValue();
        final GradientColors gradientColors = this.colorStops.getValue();
        final int[] mapColors = this.mapColors(gradientColors.getColors());
        final float[] positions = mapColors.length == gradientColors.getPositions().length ? gradientColors.getPositions() : null;
        final float x = pointF.x;
        final float y = pointF.y;
        final float x2 = pointF2.x;
        final float y2 = pointF2.y;
        // CLAMP extends the edge colors beyond the start and end points.
        final Shader.TileMode clamp = Shader.TileMode.CLAMP;
        final LinearGradient linearGradient2 = new LinearGradient(x, y, x2, y2, mapColors, positions, clamp);
        this.linearCache.insert(hashCacheKey, linearGradient2);
        return linearGradient2;
    }
    
    // Cache key built from the scaled progress of the start point, end point and colors.
    private int hashCacheKey() {
        final int round = Math.round(this.startPoint.getProgress() * this.cacheScale);
        final int round2 = Math.round(this.endPoint.getProgress() * this.cacheScale);
        final int round3 = Math.round(this.colorStops.getProgress() * this.cacheScale);
        int n3;
        // Zero parts are skipped, and each other part multiplies the running value by 31 times
        // that part; e.g. parts 2, 0, 3 give 17*31*2 = 1054, then 1054*31*3 = 98022, and all-zero
        // parts give 17.
        final int n2 = n3 = 17;
        if (round != 0) {
            n3 = n2 * 31 * round;
        }
        int n4;
        if (round2 != 0) {
            n4 = n3 * 31 * round2;
        }
        else {
            n4 = n3;
        }
        int n5 = n4;
        if (round3 != 0) {
            n5 = n4 * 31 * round3;
        }
        return n5;
    }
    
    private RadialGradient createRadialGradient() {
        final int hashCacheKey = this.hashCacheKey();
        final RadialGradient radialGradient = this.radialCache.get(hashCacheKey);
        if (radialGradient != null) {
            return radialGradient;
        }
        final PointF pointF = this.startPoint.getValue();
        final PointF pointF2 = this.endPoint.getValue();
        final GradientColors gradientColors = this.colorStops.getValue();
        final int[] mapColors = this.mapColors(gradientColors.getColors());
        final float[] positions = mapColors.length == gradientColors.getPositions().length ? gradientColors.getPositions() : null;
        final float x = pointF.x;
        final float y = pointF.y;
        final float x2 = pointF2.x;
        final float y2 = pointF2.y;
        // The radius is the start-to-end distance, with the start point as center; e.g. start
        // (0,0) and end (3,4) give a radius of 5.
        final float hypot = (float)Math.hypot(x2 - x, y2 - y);
        final RadialGradient radialGradient2 = new RadialGradient(x, y, hypot, mapColors, positions, Shader.TileMode.CLAMP);
        this.radialCache.insert(hashCacheKey, radialGradient2);
        return radialGradient2;
    }
    
    /**
     * Callback colors replace the stop colors. When the lengths match, they are written into the
     * array that was passed in. Otherwise a new array of the callback's length is returned, and
     * the shader then spreads those colors evenly instead of using the stop positions.
     */
    private int[] mapColors(final int[] array) {
        if (this.colorCallback != null) {
            final Integer[] array2 = (Integer[])this.colorCallback.getValue();
            if (array.length == array2.length) {
                for (int i = 0; i < array.length; ++i) {
                    array[i] = array2[i];
                }
            }
            else {
                final int[] array3 = new int[array2.length];
                for (int j = 0; j < array2.length; ++j) {
                    array3[j] = array2[j];
                }
                return array3;
            }
        }
        return array;
    }
    
    @Override
    public String getName() {
        return this.name;
    }
    
    @Override
    public <T> void addValueCallback(final T t, final LottieValueCallbackBase<T> lottieValueCallbackBase) {
        super.addValueCallback(t, lottieValueCallbackBase);
        // Only the gradient-color property is handled here; any previous color animator is removed
        // from the layer first so just one stays registered.
        if (t == AnimationProperty.GRADIENT_COLOR) {
            final ValueCallbackAnimator colorCallback = this.colorCallback;
            if (colorCallback != null) {
                this.layer.removeAnimation(colorCallback);
            }
            // A null callback clears the override, so mapColors goes back to the stop colors.
            if (lottieValueCallbackBase == null) {
                this.colorCallback = null;
                return;
            }
            (this.colorCallback = new ValueCallbackAnimator<T>(lottieValueCallbackBase)).addUpdateListener(this);
            // The new animator notifies this content and is added to the layer, like the keyframe
            // animations.
            this.layer.addAnimation(this.colorCallback);
        }
    }
    
    @Override
    public void draw(final Canvas canvas, final Matrix matrix, final int n) {
        // Hidden content returns before any shader work or drawing.
        if (this.hidden) {
            return;
        }
        this.getBounds(this.bounds, matrix, false);
        Shader shader;
        if (this.gradientType == GradientKind.LINEAR) {
            shader = this.createLinearGradient();
        }
        else {
            shader = this.createRadialGradient();
        }
        // The draw matrix also becomes the shader's local matrix, so gradient points given in
        // content coordinates move with the drawn shape.
        shader.setLocalMatrix(matrix);
        this.paint.setShader(shader);
        super.draw(canvas, matrix, n);
    }
}
