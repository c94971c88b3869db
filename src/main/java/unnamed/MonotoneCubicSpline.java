/*
 * Evaluates a piecewise cubic Hermite curve through sorted x knots, with one value per channel at
 * each knot, after limiting the knot tangents so no segment overshoots between its two samples.
 * The constructor computes the tangents once; get, copyTo and copyToFloat evaluate values, while
 * zero and derivativeAt evaluate the slope. Past either end, while extrapolate is set, the curve
 * continues as a straight line with the end slope. parse reads a list of values from text, and
 * fromValues wraps them in shifted copies before building the spline.
 */
package unnamed;

import java.util.Arrays;

public class MonotoneCubicSpline extends DoubleSamples {

    /**
     * Starts true and is private with no other assignment, so evaluation past the ends always
     * takes the linear branches.
     */
    private boolean extrapolate = true;
    private double[] xs;
    private double[][] ys;
    private double[][] tangents;
    /**
     * Scratch buffer with one slot per channel; copyTo and copyToFloat refill it through zero
     * before extrapolating, so each such call overwrites it.
     */
    double[] derivatives;

    /**
     * Expects xs in strictly increasing order with at least two knots, and every ys row as wide as
     * the first; a single knot fails at slopes[n - 2]. The arrays are kept by reference, but
     * tangents are computed only here and are not refreshed if the caller later changes them.
     */
    public MonotoneCubicSpline(double[] xs, double[][] ys) {
        int n = xs.length, channelCount = ys[0].length;
        derivatives = new double[channelCount];

        // Secant slope of each segment, per channel.
        double[][] slopes = new double[n - 1][channelCount];

        double[][] alphas = new double[n][channelCount];

        // Initial tangents: the first and last knots take the slope of their only segment, and
        // each interior knot takes the mean of its two neighbouring slopes. For xs 0, 1, 3 and ys
        // 0, 2, 4 the slopes are 2 and 1, giving tangents 2, 1.5 and 1.
        for (int d = 0; d < channelCount; d++) {
            for (int i = 0, nMinusOne = n - 1; i < nMinusOne; i++) {
                double hi = xs[i + 1] - xs[i];
                slopes[i][d] = (ys[i + 1][d] - ys[i][d]) / hi;
                if (i == 0) {
                    alphas[i][d] = slopes[i][d];
                } else {
                    alphas[i][d] = (slopes[i - 1][d] + slopes[i][d]) * .5d;
                }
            }
            alphas[n - 1][d] = slopes[n - 2][d];
        }

        // Scale down tangents that are too steep so each segment stays monotone
        for (int i = 0; i < n - 1; i++) {
            for (int d = 0; d < channelCount; d++) {
                // A flat segment forces both its end tangents to zero so the curve cannot rise or
                // dip inside it; that zero survives the next segment's check because rescaling
                // zero keeps it zero.
                if (slopes[i][d] == 0) {
                    alphas[i][d] = 0;
                    alphas[i + 1][d] = 0;
                } else {
                    // These are the ratios of tangent to secant slope. When their length exceeds
                    // 3, both are rescaled to length 3. For example, 6 and 8 give length 10 and
                    // tau 0.3, so the ratios become 1.8 and 2.4.
                    double alpha0 = alphas[i][d] / slopes[i][d], alpha1 = alphas[i + 1][d] / slopes[i][d];
                    double beta = Math.hypot(alpha0, alpha1);
                    if (beta > 3) {
                        double tau = 3 / beta;
                        alphas[i][d] = tau * alpha0 * slopes[i][d];
                        alphas[i + 1][d] = tau * alpha1 * slopes[i][d];
                    }
                }
            }
        }
        this.xs = xs;
        this.ys = ys;
        this.tangents = alphas;
    }


    /**
     * Hermite interpolation at local parameter t in [0, 1] over a segment of width h, written out
     * in expanded form; s0 and s1 are slopes per unit of x, so they are multiplied by h. t = 0
     * gives y0 and t = 1 gives y1.
     */
    private static double cubicHermite(double h, double t, double y0, double y1, double s0, double s1) {
        double tt = t * t, ttt = tt * t, hs1 = h * s1, hs0 = h * s0;
        return (-2 * ttt * y1) + 3 * tt * y1 + 2 * ttt * y0 - 3 * tt * y0 + y0 + hs1 * ttt + ttt * hs0 - hs1 * tt - h * 2 * s0 * tt + hs0 * t;
    }

    /**
     * Derivative of cubicHermite with respect to t; callers divide by h to turn it into a slope
     * per unit of x. At t = 1 it equals h * s1, so at a knot the result is that knot's stored
     * tangent.
     */
    private static double cubicHermiteDerivative(double h, double t, double y0, double y1, double s0, double s1) {
        double tt = t * t, _6t = 6 * t, _3h = 3 * h;
        return (-6 * tt * y1) + _6t * y1 + 6 * tt * y0 - _6t * y0 + _3h * s1 * tt + _3h * s0 * tt - 2 * h * s1 * t - 4 * h * s0 * t + h * s0;
    }

    // Surrounds the values with copies shifted by -1 and +1 so the curve continues past both ends
    private static MonotoneCubicSpline fromValues(double[] values) {
        // n values become 3n - 2 knots: values[0..n-2] lowered by 1 and placed at x - 1, the
        // original values on [0, 1], and values[1..n-1] raised by 1 and placed at x + 1. For
        // values 0, 0.5, 1 the knots are x -1, -0.5, 0, 0.5, 1, 1.5, 2 with y -1, -0.5, 0, 0.5, 1,
        // 1.5, 2. At least two values are needed.
        int sampleCount = values.length * 3 - 2;
        double[][] ys = new double[sampleCount][1];
        double[] xs = new double[sampleCount];
        int samples2 = values.length - 1;
        double samples2Reciprocal = 1d / samples2;
        for (int i = 0; i < values.length; i++) {
            double v = values[i];
            ys[i + samples2][0] = v;
            double t = i * samples2Reciprocal;
            xs[i + samples2] = t;
            if (i > 0) {
                ys[i + samples2 * 2][0] = v + 1;
                xs[i + samples2 * 2] = t + 1;
                // The lower copy is filled one step behind the loop, so its index and x use i - 1.
                ys[i - 1][0] = values[i - 1] - 1;
                xs[i - 1] = t + -1 - samples2Reciprocal;
            }
        }
        return new MonotoneCubicSpline(xs, ys);
    }

    /**
     * Clamps time to the knot range and returns the slope of the first segment whose right knot is
     * at or after it; a NaN time matches no segment and yields 0.
     */
    public double derivativeAt(double time, int arrayIndex) {
        int length = xs.length;
        if (time < xs[0]) {
            time = xs[0];
        } else if (time >= xs[length - 1]) {
            time = xs[length - 1];
        }
        for (int i = 0; i < length - 1; i++) {
            if (!(time <= xs[i + 1])) continue;
            double h = xs[i + 1] - xs[i];
            double ds = cubicHermiteDerivative(h, (time - xs[i]) / h, ys[i][arrayIndex], ys[i + 1][arrayIndex],
                    tangents[i][arrayIndex], tangents[i + 1][arrayIndex]) / h;
            return ds;
        }
        return 0;
    }


    /**
     * Reads comma-separated numbers between the first '(' and the following ')', as in (0, 0.5,
     * 1). Half the text length is always enough room, since k values need at least 2k + 1
     * characters with the brackets.
     */
    public static MonotoneCubicSpline parse(String equation) {
        double values[] = new double[equation.length() / 2];


        int anchor = 1 + equation.indexOf('(');
        int i = 0;
        for (int nextComma = equation.indexOf(',', anchor); nextComma != -1; nextComma = equation.indexOf(',', anchor)) {
            values[i++] = Double.parseDouble(equation.substring(anchor, nextComma).trim());
            anchor = nextComma + 1;
        }
        double nextValue = Double.parseDouble(equation.substring(anchor, equation.indexOf(')', anchor)).trim());
        values[i++] = nextValue;
        // Only the parsed prefix of the array is passed on.
        final MonotoneCubicSpline spline1D = fromValues(Arrays.copyOf(values, i));
        return spline1D;
    }

    /**
     * Same branches as copyTo, with each result narrowed to float.
     */
    @Override public void copyToFloat(double time, float[] out) {
        int length = xs.length, dimensions = ys[0].length;
        if (extrapolate && time <= xs[0]) {
            zero(xs[0], derivatives);
            for (int i = 0; i < dimensions; i++) {
                out[i] = (float) (ys[0][i] + (time - xs[0]) * derivatives[i]);
            }
            return;
        } else if (extrapolate && time >= xs[length - 1]) {
            zero(xs[length - 1], derivatives);
            for (int i = 0; i < dimensions; i++) {
                out[i] = (float) (ys[length - 1][i] + (time - xs[length - 1]) * derivatives[i]);
            }
            return;
        } else if (time <= xs[0]) {
            for (int i = 0; i < dimensions; i++) {
                out[i] = (float) (ys[0][i]);
            }
            return;
        } else if (time >= xs[length - 1]) {
            for (int i = 0; i < dimensions; i++) {
                out[i] = (float) (ys[length - 1][i]);
            }
            return;
        }

        // Finds the segment containing time and evaluates every channel at the local parameter t.
        for (int i = 0; i < length - 1; i++) {
            if (time == xs[i]) {
                for (int j = 0; j < dimensions; j++) {
                    out[j] = (float) (ys[i][j]);
                }
            }
            if (time < xs[i + 1]) {
                double h = xs[i + 1] - xs[i];
                double t = (time - xs[i]) / h;
                for (int d = 0; d < dimensions; d++) {
                    out[d] = (float) cubicHermite(h, t, ys[i][d], ys[i + 1][d], tangents[i][d], tangents[i + 1][d]);
                }
                return;
            }
        }
    }

    /**
     * Single-channel form of copyTo that takes the end slope from derivativeAt instead of the
     * shared buffer.
     */
    @Override public double get(double time, int arrayIndex) {
        int length = xs.length;
        if (extrapolate && time <= xs[0]) {
            return ys[0][arrayIndex] + (time - xs[0]) * derivativeAt(xs[0], arrayIndex);
        } else if (extrapolate && time >= xs[length - 1]) {
            return ys[length - 1][arrayIndex] + (time - xs[length - 1]) * derivativeAt(xs[length - 1], arrayIndex);
        } else if (time <= xs[0]) {
            return ys[0][arrayIndex];
        } else if (time >= xs[length - 1]) {
            return ys[length - 1][arrayIndex];
        }
        for (int i = 0; i < length - 1; i++) {
            // A time exactly on a knot returns that knot's sample without evaluating the cubic.
            if (time == xs[i]) {
                return ys[i][arrayIndex];
            }
            if (time < xs[i + 1]) {
                double h = xs[i + 1] - xs[i];
                double t = (time - xs[i]) / h;
                return cubicHermite(h, t, ys[i][arrayIndex], ys[i + 1][arrayIndex], tangents[i][arrayIndex]
                        , tangents[i + 1][arrayIndex]
                );
            }
        }
        // Reached only when no segment matches, such as for a NaN time.
        return 0d;
    }

    @Override public void copyTo(double time, double[] out) {

        int length = xs.length, dimensions = ys[0].length;

        // The line through the end sample uses the slope there; for the fromValues knots traced
        // above, whose tangents are all 1, time 3 gives 2 + (3 - 2) * 1 = 3.
        if (extrapolate && time <= xs[0]) {
            zero(xs[0], derivatives);
            for (int i = 0; i < dimensions; i++) {
                out[i] = ys[0][i] + (time - xs[0]) * derivatives[i];
            }
            return;
        } else if (extrapolate && time >= xs[length - 1]) {
            zero(xs[length - 1], derivatives);
            for (int i = 0; i < dimensions; i++) {
                out[i] = ys[length - 1][i] + (time - xs[length - 1]) * derivatives[i];
            }
            return;
        } else if (time <= xs[0]) {
            for (int i = 0; i < dimensions; i++) {
                out[i] = ys[0][i];
            }
            return;
        } else if (time >= xs[length - 1]) {
            for (int i = 0; i < dimensions; i++) {
                out[i] = ys[length - 1][i];
            }
            return;
        }

        for (int i = 0; i < length - 1; i++) {
            if (time == xs[i]) {
                for (int j = 0; j < dimensions; j++) {
                    out[j] = ys[i][j];
                }
            }
            if (time < xs[i + 1]) {
                double h = xs[i + 1] - xs[i];
                double t = (time - xs[i]) / h;
                for (int d = 0; d < dimensions; d++) {
                    out[d] = cubicHermite(h, t, ys[i][d], ys[i + 1][d], tangents[i][d], tangents[i + 1][d]);
                }
                return;
            }
        }
    }

    /**
     * Returns the knot array itself, not the values; writing to it moves the knots without
     * recomputing the tangents.
     */
    @Override public double[] toArray() {
        return xs;
    }

    /**
     * Fills out with each channel's slope at time, clamped to the knot range. At an interior knot
     * the left segment is used, and its slope at t = 1 is that knot's tangent.
     */
    @Override public void zero(double time, double[] out) {
        int length = xs.length, dimensions = ys[0].length;

        if (time <= xs[0]) {
            time = xs[0];
        } else if (time >= xs[length - 1]) {
            time = xs[length - 1];
        }
        for (int i = 0; i < length - 1; i++) {
            if (time <= xs[i + 1]) {
                double h = xs[i + 1] - xs[i];
                double t = (time - xs[i]) / h;
                for (int d = 0; d < dimensions; d++) {
                    out[d] = cubicHermiteDerivative(h, t, ys[i][d], ys[i + 1][d], tangents[i][d], tangents[i + 1][d]) / h;
                }
                return;
            }
        }
    }
}
