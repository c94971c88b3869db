package unnamed;

import android.animation.TypeEvaluator;

/** An Android Animator TypeEvaluator for interpolating between ARGB colors in a gamma corrected fashion:
 * the RGB channels are blended in linear space (gamma 2.2), the alpha channel directly.
 * */
public class GammaColorEvaluator implements TypeEvaluator {

    private static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

    /** Returns a singleton instance of this GammaColorEvaluator */
    public static GammaColorEvaluator getInstance() {
        return INSTANCE;
    }

    /** This function returns the calculated in-between value for a color
     * interpolating between a start and end color for a given fraction.
     * <pre>
     * new GammaColorEvaluator().evaluate(fraction, startValue, endValue);
     * </pre>
     *
     * @param fraction A value between 0 and 1, 0 meaning totally start, 1 meaning totally end
     * @param startValue The start value for the evaluation
     * @param endValue The end value for the evaluation
     *
     * @return A int (holding a ArgbColor) that results of a gamma corrected interpolation between the given start and end values.
     * */
    @Override
    public Object evaluate(final float fraction, final Object startValue,
        final Object endValue) {
        // Both values must be boxed Integers: any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        int startInt = (Integer) startValue;
        float startA = ((startInt >> 24) & 0xff) / 255.0f;
        // Only RGB is raised to 2.2, so colours blend in linear light while alpha blends directly.
        float startR = (float) Math.pow(((startInt >> 16) & 0xff) / 255.0f, 2.2);
        float startG = (float) Math.pow(((startInt >> 8) & 0xff) / 255.0f, 2.2);
        float startB = (float) Math.pow(((startInt) & 0xff) / 255.0f, 2.2);

        int endInt = (Integer) endValue;
        float endA = ((endInt >> 24) & 0xff) / 255.0f;
        float endR = (float) Math.pow(((endInt >> 16) & 0xff) / 255.0f, 2.2);
        float endG = (float) Math.pow(((endInt >> 8) & 0xff) / 255.0f, 2.2);
        float endB = (float) Math.pow(((endInt) & 0xff) / 255.0f, 2.2);

        // interpolate
        float a = startA + fraction * (endA - startA);
        float r = startR + fraction * (endR - startR);
        float g = startG + fraction * (endG - startG);
        float b = startB + fraction * (endB - startB);

        // convert back to components from [0,1]
        a = a * 255.0f;
        // The 1/2.2 exponent restores encoded values. For example, halfway from black to white
        // gives linear 0.5, then 0.5^(1/2.2) ≈ 0.73, so the channel is 186 rather than 128.
        r = (float) Math.pow(r, 1.0 / 2.2) * 255.0f;
        g = (float) Math.pow(g, 1.0 / 2.2) * 255.0f;
        b = (float) Math.pow(b, 1.0 / 2.2) * 255.0f;

        // Keep fraction within 0..1. Channels are shifted together without clamping, so a value
        // outside 0..255 would carry into neighbouring bits.
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
