/*
 * Animation keyframe holding start and end values, interpolators and a frame range, which it turns
 * into a progress range over its composition. Progress values and unboxed Float and Integer values
 * are computed on first request and cached in fields that start at marker values. isInRange uses
 * getStartProgress and getEndProgress to decide whether an overall progress falls in this
 * keyframe. Without a composition, the keyframe covers progress 0 to 1.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe<T> {
  private final LottieComposition composition;

  public final T startValue;
  public T endValue;

  public final Interpolator interpolator;
  public final Interpolator interpolatorX;
  public final Interpolator interpolatorY;

  public final float startFrame;

  /**
   * Starting value acts as the "not yet cached" marker checked by getStartValueFloat and
   * getEndValueFloat.
   */
  private float startValueFloat = -3.9876458E6F;
  private float endValueFloat = -3.9876458E6F;
  /**
   * Starting value acts as the "not yet cached" marker checked by getStartValueInt and
   * getEndValueInt.
   */
  private int startValueInt = 784923401;
  private int endValueInt = 784923401;

  public Float endFrame;
  /**
   * Float.MIN_VALUE marks a progress value that has not been computed yet.
   */
  private float startProgress = Float.MIN_VALUE;
  private float endProgress = Float.MIN_VALUE;

  public PointF pathInTangent = null;
  public PointF pathOutTangent = null;

  public Keyframe(
        LottieComposition composition,
        T startValue,
        T endValue,
        Interpolator interpolator,
        float startFrame,
        Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.interpolatorX = null;
    this.interpolatorY = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(
        LottieComposition composition,
        T startValue,
        T endValue,
        Interpolator interpolatorX,
        Interpolator interpolatorY,
        float startFrame,
        Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.interpolatorX = interpolatorX;
    this.interpolatorY = interpolatorY;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  protected Keyframe(
        LottieComposition composition,
        T startValue,
        T endValue,
        Interpolator interpolator,
        Interpolator interpolatorX,
        Interpolator interpolatorY,
        float startFrame,
        Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.interpolatorX = interpolatorX;
    this.interpolatorY = interpolatorY;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Builds a static keyframe whose start and end values are the same, with no composition, so its
   * progress range is 0 to 1.
   */
  public Keyframe(T value) {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.interpolatorX = null;
    this.interpolatorY = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  public float getEndValueFloat() {
    if (endValueFloat == -3.9876458E6F) {
      // Throws ClassCastException if endValue is not a Float, and NullPointerException on unboxing
      // if it is null.
      endValueFloat = (Float) endValue;
    }
    return endValueFloat;
  }

  public int getEndValueInt() {
    if (endValueInt == 784923401) {
      endValueInt = (Integer) endValue;
    }
    return endValueInt;
  }

  public float getStartProgress() {
    if (composition == null) {
      return 0f;
    }

    if (startProgress == Float.MIN_VALUE) {
      // Offset from the composition's start, as a fraction of its duration: with composition start
      // 0, duration 100 and startFrame 25 this gives 0.25.
      startProgress = (startFrame - composition.getStartFrame())
              / composition.getDurationFrames();
    }

    return startProgress;
  }

  public float getEndProgress() {
    if (composition == null) {
      return 1f;
    }

    if (endProgress == Float.MIN_VALUE) {
      // A keyframe without an end frame runs to the end of the animation.
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        float startProgress = getStartProgress();
        float durationFrames = endFrame - startFrame;
        // Continuing the example, endFrame 50 adds 25/100, giving 0.5.
        endProgress = startProgress + durationFrames / composition.getDurationFrames();
      }
    }
    return endProgress;
  }

  public boolean isInRange(float progress) {
    // Half-open range: with 0.25 to 0.5, progress 0.25 is inside but 0.5 belongs to the next
    // keyframe.
    return progress >= getStartProgress() && progress < getEndProgress();
  }

  @Override public String toString() {
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue
            + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator="
            + interpolator + '}';
  }

  public int getStartValueInt() {
    if (startValueInt == 784923401) {
      startValueInt = (Integer) startValue;
    }
    return startValueInt;
  }

  public float getStartValueFloat() {
    if (startValueFloat == -3.9876458E6F) {
      startValueFloat = (Float) startValue;
    }
    return startValueFloat;
  }

  public boolean hasNoInterpolators() {
    return interpolator == null && interpolatorX == null && interpolatorY == null;
  }
}
