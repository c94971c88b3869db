/*
 * Precomputes the viewing-condition parameters of a CIECAM02-style color appearance model from a
 * white point, adapting luminance, background lightness, surround and a discounting flag. create()
 * does all the math once and stores the results in final fields read through package-private
 * getters, so later calculations read them without recomputing. DEFAULT uses a background L* of
 * 50, surround 2 and no discounting.
 */
package unnamed;

final class ViewingConditions {
    static final ViewingConditions DEFAULT =
            ViewingConditions.create(
                    ColorUtils.whitePoint,
                    (float) ((ColorUtils.lightnessToY(50) * 63.66197723675813) / 100.0),
                    (float) 50,
                    (float) 2,
                    false);

    private final float aw;
    private final float nbb;
    private final float ncb;
    private final float c;
    private final float nc;
    private final float n;
    private final float[] rgbD;
    private final float fl;
    private final float flRoot;
    private final float z;

    private ViewingConditions(
            float aw,
            float nbb,
            float ncb,
            float c,
            float nc,
            float n,
            float[] rgbD,
            float fl,
            float flRoot,
            float z) {
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.n = n;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    static ViewingConditions create(
            float[] whitePoint,
            float adaptingLuminance,
            float backgroundLstar,
            float surround,
            boolean discountingIlluminant) {
        // Transform white point XYZ to 'cone'/'rgb' responses
        final float[][] matrix = ColorUtils.cat02Matrix;
        final float[] xyz = whitePoint;
        // Applies the CAT02 matrix to the white point to get its cone-space responses rW, gW and
        // bW.
        final float rW = (xyz[0] * matrix[0][0]) + (xyz[1] * matrix[0][1]) + (xyz[2] * matrix[0][2]);
        final float gW = (xyz[0] * matrix[1][0]) + (xyz[1] * matrix[1][1]) + (xyz[2] * matrix[1][2]);
        final float bW = (xyz[0] * matrix[2][0]) + (xyz[1] * matrix[2][1]) + (xyz[2] * matrix[2][2]);
        // surround maps linearly to f: 0 gives 0.8, 1 gives 0.9 and 2 gives 1.0. c interpolates
        // within 0.525 to 0.59 below f = 0.9 and within 0.59 to 0.69 from there on. For surround 2
        // the fraction is (1.0 - 0.9) * 10 = 1, which lands on the 0.69 end.
        float f = 0.8f + (surround / 10.0f);
        final float c = (f >= 0.9) ? ColorUtils.lerp(0.59f, 0.69f, ((f - 0.9f) * 10.0f))
                : ColorUtils.lerp(0.525f, 0.59f, ((f - 0.8f) * 10.0f));
        float d =
                discountingIlluminant ? 1.0f
                        : (f * (1.0f - ((1.0f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f))));
        // The degree of adaptation d is clamped to [0, 1]. Discounting the illuminant skips the
        // formula and forces full adaptation, d = 1.
        d = d > 1.0f ? 1.0f : (d < 0.0f ? 0.0f : d);
        final float nc = f;
        // Each per-channel gain blends full normalization (100 / W) with no change. At d = 1 each
        // white response is scaled to 100, and at d = 0 the gain is 1.
        final float[] rgbD = {
                d * (100.0f / rW) + 1.0f - d,
                d * (100.0f / gW) + 1.0f - d,
                d * (100.0f / bW) + 1.0f - d
        };
        final float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        final float k4 = k * k * k * k;
        final float k4F = 1.0F - k4;
        final float fl = k4 * adaptingLuminance
                + 0.1f * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        // n is the background luminance relative to the white point's Y. z and the induction
        // factors nbb = ncb are both derived from it.
        float n = (ColorUtils.lightnessToY(backgroundLstar) / xyz[1]);
        final float z = 1.48f + (float) Math.sqrt(n);
        final float nbb = 0.725f / (float) Math.pow(n, 0.2);
        final float ncb = nbb;
        final float[] rgbAFactors = {
                (float) Math.pow((fl * rgbD[0] * rW) / 100.0, 0.42),
                (float) Math.pow((fl * rgbD[1] * gW) / 100.0, 0.42),
                (float) Math.pow((fl * rgbD[2] * bW) / 100.0, 0.42)
        };
        // Applies the nonlinear response compression 400x / (x + 27.13) to the adapted white. aw
        // then weights the channels 2 : 1 : 0.05 and scales the sum by nbb.
        final float[] rgbA = {
                (400.0f * rgbAFactors[0]) / (rgbAFactors[0] + 27.13f),
                (400.0f * rgbAFactors[1]) / (rgbAFactors[1] + 27.13f),
                (400.0f * rgbAFactors[2]) / (rgbAFactors[2] + 27.13f)
        };
        final float aw = (nbb * ((2.0f * rgbA[0]) + rgbA[1] + (0.05f * rgbA[2])));
        // flRoot stores fl to the power 0.25, so callers need not take the root again.
        return new ViewingConditions(aw, nbb, ncb, c, nc, n, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    float getFl() {
        return fl;
    }

    float getFlRoot() {
        return flRoot;
    }

    float getAw() {
        return aw;
    }

    float[] getRgbD() {
        return rgbD;
    }

    float getNc() {
        return nc;
    }

    float getZ() {
        return z;
    }

    float getNbb() {
        return nbb;
    }

    float getN() {
        return n;
    }

    float getNcb() {
        return ncb;
    }

    float getC() {
        return c;
    }
}
