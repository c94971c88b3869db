/*
 * Blends two packed ARGB colors for Android property animations. The red, green and blue channels
 * are converted to a linear scale with a 2.2 gamma before blending and converted back afterwards,
 * while alpha is blended directly. evaluate keeps no state, so the one shared instance from
 * getInstance can serve any number of animators.
 */
package unnamed;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between int values that represent
 * ARGB colors.
 */
public class ColorEvaluator implements TypeEvaluator<Integer> {
    private static final ColorEvaluator INSTANCE = new ColorEvaluator();

    public static ColorEvaluator getInstance() {
        return INSTANCE;
    }

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        // Each channel is masked to 0..255 and scaled to 0..1, and the color channels are then
        // raised to 2.2.
        final float start_a = ((startValue >> 24) & 0xff) / 255.0f;
        final float start_r = (float) Math.pow(((startValue >> 16) & 0xff) / 255.0f, 2.2);
        final float start_g = (float) Math.pow(((startValue >>  8) & 0xff) / 255.0f, 2.2);
        final float start_b = (float) Math.pow(((startValue      ) & 0xff) / 255.0f, 2.2);

        final float end_a = ((endValue >> 24) & 0xff) / 255.0f;
        final float end_r = (float) Math.pow(((endValue >> 16) & 0xff) / 255.0f, 2.2);
        final float end_g = (float) Math.pow(((endValue >>  8) & 0xff) / 255.0f, 2.2);
        final float end_b = (float) Math.pow(((endValue      ) & 0xff) / 255.0f, 2.2);

        final float a = start_a + fraction * (end_a - start_a);
        final float r = start_r + fraction * (end_r - start_r);
        final float g = start_g + fraction * (end_g - start_g);
        final float b = start_b + fraction * (end_b - start_b);

        // At fraction 0.5 from black to white, the linear red is 0.5, and 0.5^(1/2.2) × 255 rounds
        // to 186 rather than 128.
        return Math.round(a * 255) << 24 |
                Math.round((float) Math.pow(r, 1 / 2.2) * 255) << 16 |
                Math.round((float) Math.pow(g, 1 / 2.2) * 255) <<  8 |
                Math.round((float) Math.pow(b, 1 / 2.2) * 255);
    }
}
