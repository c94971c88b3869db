/*
 * Declares one operation that turns a start and an end float into an InterpolatedValue.
 */
package unnamed;

public interface Interpolator2 {
    InterpolatedValue interpolate(float start, float end);
}
