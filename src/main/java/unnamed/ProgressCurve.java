/*
 * Maps an input fraction to an interpolated value and reports a duration and whether the curve has
 * finished.
 */
package unnamed;

public interface ProgressCurve {
    float getInterpolation(float input);
    float getDuration();
    boolean isFinished();
}
