/*
 * Computes a layer's 2D transform matrix and opacity values from a set of optional keyframe
 * animations, one per transform property (anchor point, position, scale, rotation, skew, skew
 * angle, opacity, start and end opacity). The constructor builds each animation from the matching
 * AnimatableTransform part and leaves absent parts null. addAnimation can later attach value
 * callbacks to them. setProgress and addUpdateListener fan out to every non-null animation.
 * getMatrix and getMatrixForScale read their current values into one shared Matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

public class AnimatedTransform {

  /**
   * One Matrix instance is reset and rebuilt by both getMatrix methods and returned directly, so a
   * caller keeping it across calls sees it overwritten.
   */
  private final Matrix matrix = new Matrix();
  private BaseKeyframeAnimation<PointF, PointF> anchorPoint;
  private BaseKeyframeAnimation<?, PointF> position;
  private BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
  private BaseKeyframeAnimation<Float, Float> rotation;
  private BaseKeyframeAnimation<Integer, Integer> opacity;
  private BaseKeyframeAnimation<?, Float> startOpacity;
  private BaseKeyframeAnimation<?, Float> endOpacity;
  private FloatKeyframeAnimation skew;
  private FloatKeyframeAnimation skewAngle;

  /**
   * These three matrices and skewValues exist only when a skew animation was built in the
   * constructor. addAnimation never creates skew when it is null, so they are non-null whenever
   * skew is.
   */
  private final Matrix skewMatrix1;
  private final Matrix skewMatrix2;
  private final Matrix skewMatrix3;
  /**
   * Scratch buffer holding 9 matrix values in row-major order, refilled for each of the three skew
   * matrices.
   */
  private final float[] skewValues;

  /**
   * Each skew matrix sets only some entries, so the buffer is zeroed first to keep values from the
   * previous matrix out of the next one.
   */
  private void resetSkewValues() {
    for (int i = 0; i < 9; ++i) {
      skewValues[i] = (float) 0;
    }
  }

  public AnimatedTransform(AnimatableTransform animatableTransform) {
    this.anchorPoint = animatableTransform.getAnchorPoint() == null ? null :
        animatableTransform.getAnchorPoint().createAnimation();
    this.position = animatableTransform.getPosition() == null ? null :
        animatableTransform.getPosition().createAnimation();
    this.scale = animatableTransform.getScale() == null ? null :
        animatableTransform.getScale().createAnimation();
    this.rotation = animatableTransform.getRotation() == null ? null :
        animatableTransform.getRotation().createAnimation();
    this.skew = animatableTransform.getSkew() == null ? null :
        (FloatKeyframeAnimation) animatableTransform.getSkew().createAnimation();
    if (skew != null) {
      skewMatrix1 = new Matrix();
      skewMatrix2 = new Matrix();
      skewMatrix3 = new Matrix();
      skewValues = new float[9];
    } else {
      skewMatrix1 = null;
      skewMatrix2 = null;
      skewMatrix3 = null;
      skewValues = null;
    }
    this.skewAngle = animatableTransform.getSkewAngle() == null ? null :
        (FloatKeyframeAnimation) animatableTransform.getSkewAngle().createAnimation();
    // When there is no opacity part, opacity keeps its default of null.
    if (animatableTransform.getOpacity() != null) {
      this.opacity = animatableTransform.getOpacity().createAnimation();
    }
    if (animatableTransform.getStartOpacity() != null) {
      this.startOpacity = animatableTransform.getStartOpacity().createAnimation();
    } else {
      this.startOpacity = null;
    }
    if (animatableTransform.getEndOpacity() != null) {
      this.endOpacity = animatableTransform.getEndOpacity().createAnimation();
    } else {
      this.endOpacity = null;
    }
  }

  /**
   * Attaches a value callback for the given property, comparing it by identity against the
   * Constants objects. An existing animation has its callback replaced. A missing anchor point,
   * position, scale, rotation or opacity is created as a callback-only animation with a default
   * value: an empty PointF, an empty ScaleXY, 0 or 100. Returns true when the property was
   * handled.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public <T> boolean addAnimation(T property, KeyframeValue<T> callback) {
    if (property == Constants.ANCHOR_POINT) {
      if (anchorPoint == null) {
        anchorPoint = new ValueCallbackKeyframeAnimation<>((KeyframeValue<PointF>) callback, new PointF());
      } else {
        anchorPoint.setValueCallback((KeyframeValue<PointF>) callback);
      }
    } else if (property == Constants.POSITION) {
      if (position == null) {
        position = new ValueCallbackKeyframeAnimation<>((KeyframeValue<PointF>) callback, new PointF());
      } else {
        position.setValueCallback((KeyframeValue<PointF>) callback);
      }
    } else if (property == Constants.POSITION_X
        && position instanceof SplitPositionAnimation) {
      ((SplitPositionAnimation) position).setXValueCallback((KeyframeValue<PointF>) callback);
    } else if (property == Constants.POSITION_Y
        && position instanceof SplitPositionAnimation) {
      ((SplitPositionAnimation) position).setYValueCallback((KeyframeValue<PointF>) callback);
    } else if (property == Constants.SCALE) {
      if (scale == null) {
        scale = new ValueCallbackKeyframeAnimation<>((KeyframeValue<ScaleXY>) callback, new ScaleXY());
      } else {
        scale.setValueCallback((KeyframeValue<ScaleXY>) callback);
      }
    } else if (property == Constants.ROTATION) {
      if (rotation == null) {
        rotation = new ValueCallbackKeyframeAnimation<>((KeyframeValue<Float>) callback, 0f);
      } else {
        rotation.setValueCallback((KeyframeValue<Float>) callback);
      }
    } else if (property == Constants.OPACITY) {
      if (opacity == null) {
        opacity = new ValueCallbackKeyframeAnimation<>((KeyframeValue<Integer>) callback, 100);
      } else {
        opacity.setValueCallback((KeyframeValue<Integer>) callback);
      }
    } else if (property == Constants.START_OPACITY
        && startOpacity != null) {
      if (startOpacity == null) {
        startOpacity = new ValueCallbackKeyframeAnimation(callback, 100);
      } else {
        startOpacity.setValueCallback((KeyframeValue<Float>) callback);
      }
    } else if (property == Constants.END_OPACITY
        && endOpacity != null) {
      if (endOpacity == null) {
        endOpacity = new ValueCallbackKeyframeAnimation(callback, 100);
      } else {
        endOpacity.setValueCallback((KeyframeValue<Float>) callback);
      }
    } else if (property == Constants.SKEW
        && skew != null){
      if (skew == null) {
        skew = new FloatKeyframeAnimation(Collections.<Keyframe<Float>>singletonList(new Keyframe<>(0f)));
      }
      skew.setValueCallback((KeyframeValue<Float>) callback);
    } else if (property == Constants.SKEW_ANGLE
        && skewAngle != null) {
      if (skewAngle == null) {
        skewAngle = new FloatKeyframeAnimation(Collections.<Keyframe<Float>>singletonList(new Keyframe<>(0f)));
      }
      skewAngle.setValueCallback((KeyframeValue<Float>) callback);
    } else {
      // Reached for unknown properties, for POSITION_X or POSITION_Y when position is not a
      // SplitPositionAnimation, and for start opacity, end opacity, skew or skew angle when that
      // animation is null.
      return false;
    }
    return true;
  }

  public BaseKeyframeAnimation<?, Float> getEndOpacity() {
    return endOpacity;
  }

  public BaseKeyframeAnimation<?, Float> getStartOpacity() {
    return startOpacity;
  }

  public void addUpdateListener(BaseKeyframeAnimation.AnimationListener listener) {
    if (opacity != null) opacity.addUpdateListener(listener);
    if (startOpacity != null) startOpacity.addUpdateListener(listener);
    if (endOpacity != null) endOpacity.addUpdateListener(listener);
    if (anchorPoint != null) anchorPoint.addUpdateListener(listener);
    if (position != null) position.addUpdateListener(listener);
    if (scale != null) scale.addUpdateListener(listener);
    if (rotation != null) rotation.addUpdateListener(listener);
    if (skew != null) skew.addUpdateListener(listener);
    if (skewAngle != null) skewAngle.addUpdateListener(listener);
  }

  /**
   * Only non-null animations are advanced. Both matrix getters read values afterwards, so call
   * this before getMatrix to get the matrix for this progress.
   */
  public void setProgress(float progress) {
    if (opacity != null) opacity.setProgress(progress);
    if (startOpacity != null) startOpacity.setProgress(progress);
    if (endOpacity != null) endOpacity.setProgress(progress);
    if (anchorPoint != null) anchorPoint.setProgress(progress);
    if (position != null) position.setProgress(progress);
    if (scale != null) scale.setProgress(progress);
    if (rotation != null) rotation.setProgress(progress);
    if (skew != null) skew.setProgress(progress);
    if (skewAngle != null) skewAngle.setProgress(progress);
  }

  /**
   * Passes every animation to the layer, including the ones that are null.
   */
  public void addAnimationsTo(BaseLayer layer) {
    layer.addAnimation(opacity);
    layer.addAnimation(startOpacity);
    layer.addAnimation(endOpacity);
    layer.addAnimation(anchorPoint);
    layer.addAnimation(position);
    layer.addAnimation(scale);
    layer.addAnimation(rotation);
    layer.addAnimation(skew);
    layer.addAnimation(skewAngle);
  }

  /**
   * Builds the transform with the argument as a strength factor. It multiplies translation and
   * rotation, and it is the exponent for scale. Example: factor 0.5 with position (100, 40),
   * scaleX 4 and rotation 90 gives translate (50, 20), scale 2 and rotate 45. No anchor offset is
   * applied.
   */
  public Matrix getMatrixForScale(float scale) {
    PointF position = this.position == null ? null : this.position.getValue();
    ScaleXY scale_ = this.scale == null ? null : this.scale.getValue();
    matrix.reset();
    if (position != null) {
      matrix.preTranslate(position.x * scale, position.y * scale);
    }

    if (scale_ != null) {
      matrix.preScale(
          (float) Math.pow(scale_.getScaleX(), scale), (float) Math.pow(scale_.getScaleY(), scale));
    }

    if (rotation != null) {
      float rotation = this.rotation.getValue();
      PointF anchorPoint = this.anchorPoint != null ? this.anchorPoint.getValue() : null;
      float anchorX = anchorPoint == null ? 0 : anchorPoint.x;
      float anchorY = anchorPoint == null ? 0 : anchorPoint.y;
      // Because each step is pre-concatenated, a point is first rotated about the anchor, then
      // scaled, then translated.
      matrix.preRotate(rotation * scale, anchorX, anchorY);
    }

    return matrix;
  }

  /**
   * Each pre-operation multiplies on the right, so a point is moved by minus the anchor first,
   * then scaled, skewed, rotated and finally translated. Steps whose value is the identity (zero
   * offset, zero rotation, scale 1) are skipped.
   */
  public Matrix getMatrix() {
    matrix.reset();
    if (position != null) {
      PointF translateValue = position.getValue();
      if (translateValue.x != 0 || translateValue.y != 0) {
        matrix.preTranslate(translateValue.x, translateValue.y);
      }
    }
    if (rotation != null) {
      float rotationValue;
      // A rotation that is not callback-driven is read through
      // FloatKeyframeAnimation.getFloatValue, so any other rotation animation type would fail this
      // cast.
      if (rotation instanceof ValueCallbackKeyframeAnimation) {
        rotationValue = rotation.getValue();
      } else {
        rotationValue = ((FloatKeyframeAnimation) rotation).getFloatValue();
      }
      if (rotationValue != 0) {
        matrix.preRotate(rotationValue);
      }
    }

    if (skew != null) {
      // Skew: rotate to the skew axis, shear, then rotate back.
      float cosAngle = skewAngle == null
          ? 0 : (float) Math.cos(Math.toRadians(-skewAngle.getFloatValue() + 90));
      float sinAngle = skewAngle == null
          ? 1 : (float) Math.sin(Math.toRadians(-skewAngle.getFloatValue() + 90));
      float tan = (float) Math.tan(Math.toRadians(skew.getFloatValue()));
      resetSkewValues();
      skewValues[0] = cosAngle;
      skewValues[1] = sinAngle;
      skewValues[3] = -sinAngle;
      skewValues[4] = cosAngle;
      skewValues[8] = 1;
      skewMatrix1.setValues(skewValues);
      resetSkewValues();
      skewValues[0] = 1;
      skewValues[3] = tan;
      skewValues[4] = 1;
      skewValues[8] = 1;
      skewMatrix2.setValues(skewValues);
      resetSkewValues();
      skewValues[0] = cosAngle;
      skewValues[1] = -sinAngle;
      skewValues[3] = sinAngle;
      skewValues[4] = cosAngle;
      skewValues[8] = 1;
      skewMatrix3.setValues(skewValues);
      // The result is skewMatrix3 · skewMatrix2 · skewMatrix1, so a point is rotated by
      // skewMatrix1, sheared, then rotated back by skewMatrix3.
      skewMatrix2.preConcat(skewMatrix1);
      skewMatrix3.preConcat(skewMatrix2);
      matrix.preConcat(skewMatrix3);
    }

    if (scale != null) {
      ScaleXY scale = this.scale.getValue();
      if (scale.getScaleX() != 1 || scale.getScaleY() != 1) {
        matrix.preScale(scale.getScaleX(), scale.getScaleY());
      }
    }
    if (anchorPoint != null) {
      PointF anchorPoint = this.anchorPoint.getValue();
      if (anchorPoint.x != 0 || anchorPoint.y != 0) {
        matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
      }
    }
    return matrix;
  }

  public BaseKeyframeAnimation<?, Integer> getOpacity() {
    return opacity;
  }
}
