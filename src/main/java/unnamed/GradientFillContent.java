/*
 * Draws a gradient-filled shape for a Lottie layer. The constructor creates keyframe animations
 * for colors, opacity and the two gradient points, plus an optional blur, and registers each with
 * the layer; every value change invalidates the drawable. connectChildren collects the sibling
 * path shapes. Each draw merges them into one path, takes a linear or radial shader from a
 * per-type cache keyed by quantized animation progress, applies color filter, blur, shadow and
 * alpha, and fills the path. onPropertyChanged lets runtime callbacks override opacity, color
 * filter, gradient colors, blur and shadow values.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public class GradientFillContent
        implements ShapeRenderer, BaseKeyframeAnimation.AnimationListener, Query {
  /**
   * Shaders are cached per gradient type under the key from computeCacheKey, so frames with the
   * same quantized progress reuse one shader object.
   */
  private final LongSparseArrayCache<LinearGradient> linearGradientCache =
      new LongSparseArrayCache<>();
  private final LongSparseArrayCache<RadialGradient> radialGradientCache =
      new LongSparseArrayCache<>();
  private final Path path = new Path();
  private final Paint fillPaint = new AntiAliasPaint(Paint.ANTI_ALIAS_FLAG);
  private final RectF bounds = new RectF();
  private final List<PathShape> contentPaths = new ArrayList<>();
  private final GradientType gradientType;
  private final BaseKeyframeAnimation<Integer, Integer> opacity;
  private final BaseKeyframeAnimation<PointF, PointF> startPoint;
  private final BaseKeyframeAnimation<PointF, PointF> endPoint;
  private final BaseKeyframeAnimation<GradientColors, GradientColors> gradientColor;
  private final BaseLayer layer;
  private final boolean hidden;
  /**
   * Number of progress buckets per animation: the composition size hint divided by 32 and
   * truncated, so a hint of 640 gives 20 and a hint under 32 gives 0.
   */
  private final int cacheSteps;
  private final LottieDrawable lottieDrawable;
  private final String contentName;

  private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
  /**
   * Runtime override for gradient colors; when set, resolveColors uses its colors instead of the
   * keyframe ones.
   */
  private LottieValueCallback gradientColorAnimation;
  private BaseKeyframeAnimation<Float, Float> blurAnimation;
  /**
   * Last blur radius applied to fillPaint, used to skip building a new BlurMaskFilter when the
   * value has not changed.
   */
  float blurRadius = 0f;
  private DropShadowHelper dropShadow;

  public GradientFillContent(
      LottieDrawable lottieDrawable,
      BaseLayer layer,

      GradientFillModel model) {
      this.layer = layer;
      this.contentName = model.getName();
      this.hidden = model.isHidden();
      this.lottieDrawable = lottieDrawable;
      this.gradientType = model.getGradientType();
      path.setFillType(model.getFillType());

      cacheSteps = (int) (lottieDrawable.getComposition().getSizeHint() / 32f);

      gradientColor = model.getGradientColor().createAnimation();
      // Each animation reports changes to this object, whose onValueChanged redraws the drawable,
      // and is added to the layer; the same two steps repeat for each animation below.
      gradientColor.addUpdateListener(this);
      layer.addAnimation(gradientColor);

      opacity = model.getOpacity().createAnimation();
      opacity.addUpdateListener(this);
      layer.addAnimation(opacity);

      startPoint = model.getStartPoint().createAnimation();
      startPoint.addUpdateListener(this);
      layer.addAnimation(startPoint);

      endPoint = model.getEndPoint().createAnimation();
      endPoint.addUpdateListener(this);
      layer.addAnimation(endPoint);

      // Blur is animated only when the layer has a blur effect; otherwise blurAnimation stays null
      // until a blur callback arrives in onPropertyChanged.
      if (layer.getBlurEffect() != null) {
          blurAnimation = layer.getBlurEffect().createAnimation().createAnimation();
          blurAnimation.addUpdateListener(this);
          layer.addAnimation(blurAnimation);
      }

      if (layer.getDropShadowEffect() != null) {
          dropShadow = new DropShadowHelper(this, layer, layer.getDropShadowEffect());
      }
  }

  /**
   * Rounds each progress to a bucket index from 0 to cacheSteps, then multiplies 17 by 31 and by
   * the index for each non-zero bucket. With cacheSteps 20, start 0.5, end 0 and colors 0.25, the
   * buckets are 10, 0 and 5, giving 17*31*10*31*5 = 816850; with every bucket at 0 the key is 17.
   */
  private int computeCacheKey() {
    int startPointProgress = Math.round(startPoint.getProgress() * cacheSteps);
    int endPointProgress = Math.round(endPoint.getProgress() * cacheSteps);
    int colorProgress = Math.round(gradientColor.getProgress() * cacheSteps);

    int hash = 17;
    if (startPointProgress != 0) {
      hash = hash * 31 * startPointProgress;
    }
    if (endPointProgress != 0) {
      hash = hash * 31 * endPointProgress;
    }
    if (colorProgress != 0) {
      hash = hash * 31 * colorProgress;
    }
    return hash;
  }

  private LinearGradient createLinearGradient() {
      PointF startPoint;
      long key;
      LongSparseArrayCache<LinearGradient> cache;
      int[] colors;
      // The cache is checked first; a new LinearGradient is built and stored only on a miss.
      key = computeCacheKey();
      cache = this.linearGradientCache;
      LinearGradient gradient = cache.get(key);
      if (gradient != null) {
          return gradient;
      }
      else {
          startPoint = this.startPoint.getValue();
          final PointF endPoint = this.endPoint.getValue();
          final GradientColors gradientColors = this.gradientColor.getValue();
          colors = this.resolveColors(gradientColors.getColors());
          // Android gradient shaders need positions to be null or the same length as colors, so a
          // length change from resolveColors drops the positions.
          final float[] positions = colors.length == gradientColors.getPositions().length ? gradientColors.getPositions() : null;
          // CLAMP extends the end colors beyond the start and end points.
          final LinearGradient linearGradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
          this.linearGradientCache.insert(key, linearGradient);
          return linearGradient;
      }
  }

  private RadialGradient createRadialGradient() {
      PointF startPoint;
      long key;
      LongSparseArrayCache<RadialGradient> cache;
      int[] colors;
      key = computeCacheKey();
      cache = this.radialGradientCache;
      RadialGradient gradient = cache.get(key);
      if (gradient != null) {
            return gradient;
      }
      else {
            startPoint = this.startPoint.getValue();
            final PointF endPoint = this.endPoint.getValue();
            final GradientColors gradientColors = this.gradientColor.getValue();
            colors = this.resolveColors(gradientColors.getColors());
            final float[] positions = colors.length == gradientColors.getPositions().length ? gradientColors.getPositions() : null;
            // The start point is the center and its distance to the end point is the radius; start
            // (0,0) and end (3,4) give radius 5.
            final float centerX = startPoint.x;
            final float centerY = startPoint.y;
            final float hypot = (float) Math.hypot(endPoint.x - centerX, endPoint.y - centerY);
            float radius = hypot;
            // RadialGradient rejects a radius of zero or less, so coinciding points fall back to
            // 0.001.
            if (hypot <= 0.0f) {
                final float minRadius = 0.0010f;
                radius = minRadius;
          }
          final RadialGradient radialGradient = new RadialGradient(centerX, centerY, radius, colors, positions, Shader.TileMode.CLAMP);
          this.radialGradientCache.insert(key, radialGradient);
          return radialGradient;
      }
  }

  /**
   * With a gradient color callback set, its colors replace the given ones. When lengths match, the
   * passed array is overwritten in place; otherwise a new array is returned, and the shader then
   * spreads those colors evenly instead of using the stop positions. Without a callback the input
   * comes back unchanged.
   */
  private int[] resolveColors(int[] colors) {
    if (gradientColorAnimation != null) {
      Integer[] lottieAnimationColors = (Integer[]) gradientColorAnimation.getValue();
      if (colors.length == lottieAnimationColors.length) {
        for (int i = 0; i < colors.length; i++) {
          colors[i] = lottieAnimationColors[i];
        }
      } else {
        // Lengths differ: make a new array.
        colors = new int[lottieAnimationColors.length];
        for (int i = 0; i < lottieAnimationColors.length; i++) {
          colors[i] = lottieAnimationColors[i];
        }
      }
    }
    return colors;
  }

  @Override
  public void onValueChanged() {
    lottieDrawable.invalidateSelf();
  }

  @Override
  public void connectChildren(List<DependencyNode> nodesToInspect, List<DependencyNode> currentResult) {
      int index = 0;
      // Keeps only PathShape entries of currentResult, in order, and ignores other node types; a
      // second call appends to contentPaths without clearing it.
      while (index < currentResult.size()) {
          final DependencyNode dependencyNode = currentResult.get(index);
          if (dependencyNode instanceof PathShape) {
              contentPaths.add((PathShape)dependencyNode);
          }
          ++index;
      }
  }

  @Override
  public void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // Hidden content returns before any drawing or trace section.
    if (hidden) {
      return;
    }

    Trace.beginSection("GradientFillContent#draw");
    // The path is rebuilt on each draw, with every child path transformed by parentMatrix before
    // merging.
    path.reset();
    for (int i = 0; i < contentPaths.size(); i++) {
      path.addPath(contentPaths.get(i).getPath(), parentMatrix);
    }
    path.computeBounds(bounds, false);

      Shader shader;
      if (gradientType == GradientType.LINEAR) {
          shader = createLinearGradient();
      } else {
          shader = createRadialGradient();
      }
    // The gradient points are in local space, so the shader gets the same parentMatrix as the
    // path.
    shader.setLocalMatrix(parentMatrix);

    fillPaint.setShader(shader);

    BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation =
        this.colorFilterAnimation;
    // A null colorFilterAnimation leaves the paint's current filter; clearing it happens in
    // onPropertyChanged.
    if (colorFilterAnimation != null) {
      fillPaint.setColorFilter(colorFilterAnimation.getValue());
    }

    if (blurAnimation != null) {
      float blurRadius = blurAnimation.getValue();
      // Radius 0 removes the mask filter, a changed non-zero radius builds a new BlurMaskFilter,
      // and an unchanged radius keeps the existing one.
      if (blurRadius == 0f) {
        fillPaint.setMaskFilter(null);
      } else if (blurRadius != this.blurRadius) {
        BlurMaskFilter blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        fillPaint.setMaskFilter(blurFilter);
      }
      this.blurRadius = blurRadius;
    }

    if (dropShadow != null) {
      dropShadow.applyTo(fillPaint);
    }

    // Opacity is a percentage scaled by parent alpha: parentAlpha 255 with opacity 50 gives 127.5,
    // truncated to 127; the result is then clamped to 0..255.
    int alpha =
        (int)
            ((parentAlpha / 255f
                * ((int)opacity.getValue()) / 100f)
                * 255);
    fillPaint.setAlpha(GeometryUtils2.clampInt(alpha, 0, 255));
    canvas.drawPath(path, fillPaint);
    Trace.endSection("GradientFillContent#draw");
  }

  @Override
  public void transformRect(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
      // Merges the child paths as drawContent does, then grows outBounds by 1 on every side, so a
      // path spanning 10 to 20 horizontally reports 9 to 21.
      path.reset();
      for(int i = 0; i < this.contentPaths.size(); ++i) {
          this.path.addPath(this.contentPaths.get(i).getPath(), parentMatrix);
      }

      this.path.computeBounds(outBounds, false);
      final float padding = 1.0F;
      outBounds.set(outBounds.left - padding, outBounds.top - padding, outBounds.right + padding, outBounds.bottom + padding);
  }

  @Override
  public String getName() {
      return this.contentName;
  }

  @Override
  public <T> void onPropertyChanged(T property, LottieValueCallbackBase<T> callback) {
      // Each property key sends the callback to one target; the shadow keys are ignored when the
      // layer has no drop shadow effect.
      if (property == LottieProperty.modeQuad) {
          opacity.setValueCallback((LottieValueCallbackBase<Integer>) callback);
      }
      else if (property == LottieProperty.colorFilter) {
          // The previous color filter animation is detached from the layer before it is replaced
          // or cleared, so the layer does not keep updating a stale one.
          if (this.colorFilterAnimation != null) {
              this.layer.removeAnimation(this.colorFilterAnimation);
          }
          if (callback == null) {
              fillPaint.setColorFilter(null);
              colorFilterAnimation = null;
          }
          else {
              colorFilterAnimation = new LottieValueCallback<>((LottieValueCallbackBase<ColorFilter>) callback);
              colorFilterAnimation.addUpdateListener(this);
              this.layer.addAnimation(this.colorFilterAnimation);
          }
      }
      else if (property == LottieProperty.gradientColor) {
          if (this.gradientColorAnimation != null) {
              this.layer.removeAnimation(this.gradientColorAnimation);
          }
          if (callback == null) {
              gradientColorAnimation = null;
          }
          else {
              // Cached shaders hold the old colors, so both caches are emptied before the override
              // takes effect.
              this.linearGradientCache.clear();
              this.radialGradientCache.clear();
              gradientColorAnimation = new LottieValueCallback((LottieValueCallbackBase<GradientColors>)callback);
              this.gradientColorAnimation.addUpdateListener(this);
              this.layer.addAnimation(this.gradientColorAnimation);
          }
      }
      else if (property == LottieProperty.sizeSmall) {
          // If the layer had no blur effect, a blur callback creates the blur animation here;
          // otherwise it only swaps the callback on the existing one.
          if (blurAnimation == null) {
              blurAnimation = new LottieValueCallback<>((LottieValueCallbackBase<Float>) callback);
              blurAnimation.addUpdateListener(this);
              layer.addAnimation(blurAnimation);
          } else {
              blurAnimation.setValueCallback((LottieValueCallbackBase<Float>) callback);
          }
      }
      else if (property == LottieProperty.modeQuint && dropShadow != null) {
          dropShadow.setShadowColor((LottieValueCallbackBase<Integer>) callback);
      } else if (property == LottieProperty.sizeLargeAlias && dropShadow != null) {
          dropShadow.setShadowOpacity((LottieValueCallbackBase<Float>) callback);
      } else if (property == LottieProperty.sizeMediumAlias && dropShadow != null) {
          dropShadow.setShadowDirection((LottieValueCallbackBase<Float>) callback);
      } else if (property == LottieProperty.sizeSmallAlias && dropShadow != null) {
          dropShadow.setShadowDistance((LottieValueCallbackBase<Float>) callback);
      } else if (property == LottieProperty.eighteenValue && dropShadow != null) {
          dropShadow.setShadowRadius((LottieValueCallbackBase<Float>) callback);
      }
  }

  @Override
  public void onChildMoved(ItemGroup keyPath, final int depth, final List<ItemGroup> accumulator, final ItemGroup currentPartialKeyPath) {
      // Key path matching goes to GeometryUtils2, with this instance as the content to match.
      GeometryUtils2.collectMatching(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }
}
