/*
 * Converts ARGB colors to and from a CAM16-style appearance description (hue, chroma, J and
 * derived coordinates), and searches for a displayable color that matches a requested hue, chroma
 * and tone. fromIntInViewingConditions runs the forward model: XYZ, cat02Matrix, per-channel
 * adaptation, then compression. toIntIn runs those steps backwards, and fromJch builds an instance
 * directly from J, chroma and hue. solveToInt bisects chroma downward, while solveJchByTone
 * bisects J for each candidate chroma and accepts colors whose tone and distanceTo error are
 * small. Instances are immutable, and several entry points have a ViewingConditions.DEFAULT
 * shortcut.
 */
package unnamed;

class Cam16Color {

    private final float hue;
    private final float chroma;

    private final float lightness;

    private final float colorfulness;

    private final float saturation;

    private final float brightness;

    /**
     * Both factories fill this slot with 1.7J/(1+0.007J), which distanceTo uses as its lightness
     * coordinate; for example, J=50 gives 85/1.35 ≈ 62.96.
     */
    private final float alpha;

    /**
     * Cartesian coordinates of the log-compressed colorfulness along the hue angle, used together
     * with alpha by distanceTo.
     */
    private final float axisA;

    private final float axisB;

    /**
     * Stores every value exactly as given, with no range checks; callers supply them in the order
     * hue, chroma, lightness, then the three derived scalars.
     */
    Cam16Color(
            float hue,
            float chroma,
            float lightness,
            float colorfulness,
            float saturation,
            float brightness,
            float alpha,
            float axisA,
            float axisB) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
        this.brightness = brightness;
        this.alpha = alpha;
        this.axisA = axisA;
        this.axisB = axisB;
    }

    /**
     * Returns the ARGB color for the requested hue, chroma and tone, lowering chroma until a match
     * exists. Chroma below 1, or a tone that rounds to 0 or below or to 100 or above, returns the
     * gray from ColorConverter.lightnessToColor instead.
     */
    static int solveToInt(float hueDegrees, float chroma, float
            lightness, ViewingConditions viewingConditions) {
        if (chroma < 1.0 || Math.round(lightness) <= 0.0 || Math.round(lightness) >= 100.0) {
            return ColorConverter.lightnessToColor(lightness);
        }

        // Clamps hue into [0, 360] rather than wrapping it: -10 becomes 0 and 400 becomes 360.
        hueDegrees =
                hueDegrees < 0 ? 0 : Math.min(360, hueDegrees);

        // Bisection state: low is the highest chroma known to work (initially 0), high is a chroma
        // that failed or was requested, and mid is the current try.
        float high = chroma;
        float mid = chroma;
        float low = 0.0f;
        boolean isFirstLoop = true;

        Cam16Color answer = null;
        // Stops once the chroma interval is narrower than 0.4. For example, if a request of 48
        // fails, the loop tries 24; if that works it tries 36, then 42, and so on.
        while (Math.abs(low - high) >= 0.4f) {
            Cam16Color possibleAnswer = solveJchByTone(hueDegrees, mid, lightness);
            // The first pass tries the full requested chroma and returns at once if solveJchByTone
            // can reach it.
            if (isFirstLoop) {
                if (possibleAnswer != null) {
                    return possibleAnswer.toIntIn(viewingConditions);
                } else {
                    isFirstLoop = false;
                    mid = low + (high - low) / 2.0f;
                    continue;
                }
            }
            if (possibleAnswer == null) {

                high = mid;
            } else {
                answer = possibleAnswer;

                low = mid;
            }
            mid = low + (high - low) / 2.0f;
        }
        // answer stays null when no tried chroma produced a match, so the gray fallback is used.
        if (answer == null) {
            return ColorConverter.lightnessToColor(lightness);
        } else {
            // The search ran under ViewingConditions.DEFAULT inside solveJchByTone; only this
            // final conversion uses the caller's viewingConditions.
            return answer.toIntIn(viewingConditions);
        }
    }

    static Cam16Color fromInt(int argb) {
        return fromIntInViewingConditions(argb, ViewingConditions.DEFAULT);
    }

    /**
     * Forward model: takes ARGB to XYZ, mixes it through cat02Matrix, and scales each channel by
     * the matching rgbD factor before the nonlinear compression below.
     */
    static Cam16Color fromIntInViewingConditions(int color, ViewingConditions viewingConditions) {

        float[] xyz = ColorConverter.colorToXyz(color);

        float[][] matrix = ColorConverter.cat02Matrix;
        float rC = xyz[0] * matrix[0][0] + xyz[1] * matrix[0][1] + xyz[2] * matrix[0][2];
        float gC = xyz[0] * matrix[1][0] + xyz[1] * matrix[1][1] + xyz[2] * matrix[1][2];
        float bC = xyz[0] * matrix[2][0] + xyz[1] * matrix[2][1] + xyz[2] * matrix[2][2];

        float rD = viewingConditions.getRgbD()[0] * rC;
        float gD = viewingConditions.getRgbD()[1] * gC;
        float bD = viewingConditions.getRgbD()[2] * bC;

        // Compression is 400x/(x+27.13) with x=(Fl*|v|/100)^0.42. abs keeps pow defined for
        // negative responses, and signum restores the sign afterwards.
        float rAF = (float) Math.pow(viewingConditions.getFl() * Math.abs(rD) / 100.0, 0.42);
        float gAF = (float) Math.pow((viewingConditions.getFl() * Math.abs(gD)) / 100.0, 0.42);
        float bAF = (float) Math.pow((viewingConditions.getFl() * Math.abs(bD)) / 100.0, 0.42);
        float rA = Math.signum(rD) * 400f * rAF / (rAF + 27.13f);
        float gA = Math.signum(gD) * 400f * gAF / (gAF + 27.13f);
        float bA = Math.signum(bD) * 400f * bAF / (bAF + 27.13f);
        // a and b are the opponent axes; u feeds the chroma denominator, and p2 becomes the
        // achromatic response that Nbb scales into J.
        float a = (float) (
                rA * 11.0 + gA * -12.0 + bA) / 11.0f;
        float b = (float) (
                rA + gA - bA * 2.0) / 9.0f;
        float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        float p2 = (40.0f * rA + 20.0f * gA + 1.0f * bA) / 20.0f;
        float atan2 = (float) Math.atan2(b, a);
        float atanDegrees = atan2 * 180.0f / 3.1415927f;
        // atan2 yields -180..180 degrees; negative values get 360 added, so hue lands in [0, 360).
        float hue =
                atanDegrees < 0.0f
                        ? atanDegrees + 360.0f
                        : atanDegrees >= 360.0f ? atanDegrees - 360.0f : atanDegrees;
        float hueRadians = hue * 3.1415927f / 180.0f;
        float ac = p2 * viewingConditions.getNbb();
        float j =
                100.0f
                        * (float) Math.pow(ac / viewingConditions.getAw(), viewingConditions.getC() * viewingConditions.getZ());
        float q =
                (4.0f / viewingConditions.getC())
                        * (float) Math.sqrt(j / 100.0f)
                        * (viewingConditions.getAw() + 4.0f)
                        * (viewingConditions.getFlRoot());
        // Hues below 20.14 are lifted by 360 degrees before eCos. That adds 2π inside the cosine,
        // which is why toIntIn can compute the same factor without the shift.
        float huePrime = (hue < 20.14) ? hue + 360 : hue;
        float eCos = 0.25f * (float) (Math.cos(huePrime * Math.PI / 180.0 + 2.0) + 3.8);
        float p1 = eCos * 3846.1538f * viewingConditions.getNc() * viewingConditions.getNcb();
        // t grows with the opponent magnitude sqrt(a²+b²); alpha turns it into chroma c together
        // with J.
        float t = p1 * (float) Math.sqrt(a * a + b * b) / (u + 0.305f);
        float alpha = (float) Math.pow(t, 0.9) * (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.getN()), 0.73);
        float c = alpha * (float) Math.sqrt(j / 100.0);
        float m = c * viewingConditions.getFlRoot();
        float s = (float) Math.sqrt((alpha * viewingConditions.getC()) / (viewingConditions.getAw() + 4.0f)) * 50.0f;
        float colorfulness = (float) Math.log(0.0228f * m + 1.0f) * 43.85965f;
        float axisA = colorfulness * (float) Math.cos(hueRadians);
        float axisB = colorfulness * (float) Math.sin(hueRadians);

        // Arguments follow the constructor order: hue, chroma c, J, then q, m, s, the
        // 1.7J/(1+0.007J) value for the alpha slot, and the two axes.
        return new Cam16Color(hue, c, j, q, m, s, (1.7f * j) / (1.0f + (0.007f * j)), axisA,
                axisB);
    }

    private static Cam16Color fromJchDefault(float lightness, float chroma,
                                             float hue) {
        return fromJch(lightness, chroma, hue, ViewingConditions.DEFAULT);
    }

    /**
     * Bisects J between 0 and 100 at a fixed chroma and hue under default conditions, converting
     * each guess to ARGB and comparing its tone with the target. Returns null when no candidate
     * passes.
     */
    private static Cam16Color solveJchByTone(float hue, float chroma, float
            lightness) {
        float deltaLightness = 1000.0f;
        float deltaDistance = 1000.0f;

        float lowerTone = 0.0f;
        float upperTone = 100.0f;

        Cam16Color answer = null;

        // Ends when the interval is at most 0.01, which takes 14 halvings from 100 (100/2^14 ≈
        // 0.006).
        while (Math.abs(lowerTone - upperTone) > 0.01f) {

            float argbTone = lowerTone + (upperTone - lowerTone) / 2;

            int color = fromJchDefault(argbTone, chroma, hue).toInt();

            float tone = ColorConverter.colorToLightness(color);

            float toneDelta = Math.abs(lightness - tone);

            // Candidates within 0.2 tone are re-read from ARGB and rebuilt at the requested hue. A
            // distanceTo of at most 1.0 accepts them, which allows a raw Euclidean difference of
            // about 0.58, since 1.41·0.58^0.63 ≈ 1.
            if (toneDelta < 0.2f) {

                Cam16Color color16 = fromInt(color);

                Cam16Color jch = fromJchDefault(color16.getLightness(), color16.getChroma(),
                        hue);

                float distance = color16.distanceTo(jch);

                // Each accepted candidate replaces the previous one even if its deltas are larger;
                // the deltas only drive the early exit below.
                if (distance <= 1.0f) {
                    deltaLightness = toneDelta;
                    deltaDistance = distance;
                    answer = color16;
                }
            }

            // Exits early only on an exact match in both tone and distance.
            if (deltaLightness == 0 && deltaDistance == 0) {
                break;
            }
            // Relies on tone rising with J: a result that is too dark raises the lower bound, and
            // anything else lowers the upper bound.
            if (tone < lightness) {
                lowerTone = argbTone;
            } else {

                upperTone = argbTone;
            }
        }
        return answer;
    }

    static int solveToIntDefault(float hueDegrees, float chroma, float
            lightness) {
        return solveToInt(hueDegrees, chroma, lightness, ViewingConditions.DEFAULT);
    }

    /**
     * Builds an instance straight from J, chroma and hue without going through RGB. It derives q,
     * m, s and the distance coordinates with the same formulas the forward model applies.
     */
    private static Cam16Color fromJch(float lightness, float chroma, float
            hue, ViewingConditions viewingConditions) {
        float q =
                (4.0f / viewingConditions.getC())
                        * (float) Math.sqrt(lightness / 100.0)
                        * (viewingConditions.getAw() + 4.0f)
                        * (viewingConditions.getFlRoot());

        float m = chroma * viewingConditions.getFlRoot();

        float s = (float) Math.sqrt(
                chroma / (float) Math.sqrt(lightness / 100.0)
                        * viewingConditions.getC() / (viewingConditions.getAw() + 4.0f)) * 50.0f;

        float hueRadians = hue * 3.1415927f / 180.0f;
        float colorfulness = (float) Math.log(m * 0.0228 + 1.0) * 43.85965f;
        float axisA = ((float) Math.cos(hueRadians)) * colorfulness;
        float axisB = ((float) Math.sin(hueRadians)) * colorfulness;
        return new Cam16Color(hue, chroma, lightness, q, m, s, (1.7f * lightness) / (1.0f + (0.007f * lightness)),
                axisA, axisB);
    }

    /**
     * Inverts fromIntInViewingConditions step by step: it recovers t from chroma and J and the
     * achromatic response from J, then a and b, then the compressed and uncompressed channel
     * responses, and finally XYZ through inverseCat02Matrix.
     */
    int toIntIn(ViewingConditions viewingConditions) {

        // Zero chroma or zero J gives t = 0, which avoids dividing by sqrt(0) and makes gamma, a
        // and b all zero, an achromatic result.
        boolean hasMeaningfulChroma = getChroma() != 0.0 && getLightness() != 0.0;
        float t = hasMeaningfulChroma ? getChroma() / (float) Math.sqrt(getLightness() / 100.0) : 0.0f;

        t = (float) Math.pow(t / (Math.pow(1.64 - Math.pow(0.29, viewingConditions.getN()), 0.73)),
                1.0 / 0.9);

        float hRad = (getHue() * 3.1415927f) / 180.0f;
        float eHue = 0.25f * (float) (Math.cos((2.0 + hRad)) + 3.8);
        float p1 =
                eHue
                        * 3846.1538f
                        * viewingConditions.getNc()
                        * viewingConditions.getNcb();

        // Undoes j = 100·(ac/Aw)^(c·z) and ac = p2·Nbb, so J = 100 gives p2 = Aw/Nbb.
        float p2 = viewingConditions.getAw() * (float) Math.pow(getLightness() / 100.0, 1.0 / viewingConditions.getC() / viewingConditions.getZ()) / viewingConditions.getNbb();

        float hSin = (float) Math.sin(hRad);
        float hCos = (float) Math.cos(hRad);

        // Solves for the opponent magnitude from t, the eccentricity term p1 and p2; a and b then
        // lie along the hue angle.
        float gamma = (23 * (p2 + 0.305f) * t) / (23 * p1 + 11 * t * hCos + 108 * t * hSin);

        float a = gamma * hCos;
        float b = gamma * hSin;

        // The 460 scale and the /1403 combinations recover the three compressed channel responses
        // from p2, a and b.
        p2 *= 460f;
        float pA = (p2 + 451 * a + 288 * b) / 1403;
        float pB = (p2 - 891 * a - 261 * b) / 1403;
        float pC = (p2 - 220 * a - 6300 * b) / 1403;


        // Reverses the 400x/(x+27.13) compression. When |pA| exceeds 400 the base turns negative,
        // and max clamps it to 0, so pow returns 0 instead of NaN.
        float rCBase = (float) Math.max(0, (27.13 * Math.abs(pA)) / (400.0 - Math.abs(pA)));

        float rC = Math.signum(pA) * (100.0f / viewingConditions.getFl()) * (float) Math
                .pow(rCBase, 1.0 / 0.42);

        float gCBase = (float) Math.max(0, (27.13 * Math.abs(pB)) / (400.0 - Math.abs(pB)));
        float gC = Math.signum(pB) * (100.0f / viewingConditions.getFl()) * (float) Math
                .pow(gCBase, 1.0 / 0.42);
        float bCBase = (float) Math.max(0, (27.13 * Math.abs(pC)) / (400.0 - Math.abs(pC)));

        float bC = Math.signum(pC) * (100.0f / viewingConditions.getFl()) * (float) Math
                .pow(bCBase, 1.0 / 0.42);
        // Dividing by rgbD undoes the per-channel scaling applied in the forward model.
        float rF = rC / viewingConditions.getRgbD()[0];
        float gF = gC / viewingConditions.getRgbD()[1];
        float bF = bC / viewingConditions.getRgbD()[2];

        float[][] matrix = ColorConverter.inverseCat02Matrix;
        float x = matrix[0][0] * rF + matrix[0][1] * gF + matrix[0][2] * bF;
        float y = matrix[1][0] * rF + matrix[1][1] * gF + matrix[1][2] * bF;
        float z = matrix[2][0] * rF + matrix[2][1] * gF + matrix[2][2] * bF;

        return ColorUtils.xyzToColor(x, y, z);
    }

    float getAlpha() {
        return alpha;
    }

    float getLightness() {
        return lightness;
    }

    int toInt() {
        return toIntIn(ViewingConditions.DEFAULT);
    }

    float getChroma() {
        return chroma;
    }


    float getHue() {
        return hue;
    }

    /**
     * Color difference: the Euclidean distance over the alpha slot and the two axes, compressed as
     * 1.41·d^0.63. For example, d = 10 gives 1.41·4.27 ≈ 6.0.
     */
    float distanceTo(Cam16Color cam16) {
        float dJ = this.getAlpha() - cam16.getAlpha();
        float dA = this.getAxisA() - cam16.getAxisA();
        float dB = this.getAxisB() - cam16.getAxisB();
        double dEPrime = Math.sqrt(dJ * dJ + dA * dA + dB * dB);
        double dE = 1.41 * Math.pow(dEPrime, 0.63);
        return (float) dE;
    }

    float getAxisA() {
        return axisA;
    }


    float getAxisB() {
        return axisB;
    }
}
