/*
 * Converts between Android colors, linear sRGB, CIE XYZ and L* lightness using fixed constants.
 * colorToY and colorToXyz linearize each 8-bit channel to 0..100 and multiply it by
 * rgbToXyzMatrix. colorToLightness feeds colorToY into yToLightness, and lightnessToY is the
 * inverse of yToLightness. lightnessToColor builds a grey XYZ triple scaled by whitePoint and
 * passes it to ColorUtils.toColor.
 */
package unnamed;

import android.graphics.Color;

final class ColorConverter {
    static final float[][] cat02Matrix = new float[][]{{0.401288f, 0.650173f, -0.051461f}, {-0.250268f, 1.204414f, 0.045854f}, {-0.002079f, 0.048952f, 0.953127f}};
    static final float[][] inverseCat02Matrix = new float[][]{{1.8620678f, -1.0112547f, 0.14918678f}, {0.38752654f, 0.62144744f, -0.00897398f}, {-0.0158415f, -0.03412294f, 1.0499644f}};
    /**
     * Used by lightnessToColor to scale the relative X, Y and Z values into absolute XYZ.
     */
    static final float[] whitePoint = new float[]{95.047f, 100.0f, 108.883f};
    static final float[][] rgbToXyzMatrix = new float[][]{{0.41233894f, 0.35762063f, 0.18051042f}, {0.2126f, 0.7152f, 0.0722f}, {0.01932141f, 0.11916382f, 0.9503448f}};

    // Converts a Y value (0..100) to L* lightness; small values use the linear segment.
    static float yToLightness(float y) {
        y /= 100.0f;
        // Example: Y 100 gives y 1, cube root 1, so 116 - 16 = 100.
        return y <= 0.008856452f ? y * 903.2963f : ((float) Math.cbrt(y) * 116.0f) - 16.0f;
    }

    static float lerp(float start, float stop, float amount) {
        // The result is not clamped: lerp(10, 20, 0.25) = 12.5, and amounts outside 0..1
        // extrapolate.
        return start + (amount * (stop - start));
    }

    // Converts an 8-bit sRGB channel to linear light scaled to 0..100.
    static float linearizeChannel(int channel) {
        float normalized = channel / 255.0f;
        // Example: channel 255 gives pow(1, 2.4) = 1, so 100; channel 10 gives 0.0392, below
        // 0.04045, so 0.0392 / 12.92, about 0.30 after scaling.
        float linear = normalized <= 0.04045f ? normalized / 12.92f : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4000000953674316);
        return linear * 100.0f;
    }

    static float colorToLightness(int rgb) {
        return ColorConverter.yToLightness(ColorConverter.colorToY(rgb));
    }

    // Builds a grey color with the given L* lightness; values outside 1..99 clamp to black or white.
    static int lightnessToColor(float lightness) {
        int cubedAboveEpsilon;
        if (lightness < 1.0f) {
            return -16777216;
        }
        if (lightness > 99.0f) {
            return -1;
        }
        float fy = (lightness + 16.0f) / 116.0f;
        float aboveLinearLimit = lightness > 8.0f ? (float) 1 : 0;
        // Above lightness 8, fy cubed also exceeds 0.008856452; otherwise 116 * fy - 16 equals
        // lightness. So X, Y and Z relative values agree up to rounding, e.g. L 50 gives fy 0.569
        // and all three become 0.184.
        float yRelative = aboveLinearLimit != 0.0f ? fy * fy * fy : lightness / 903.2963f;
        float cubed = fy * fy * fy;
        cubedAboveEpsilon = cubed > 0.008856452f ? 1 : 0;
        float xRelative = cubedAboveEpsilon != 0 ? cubed : (116.0f * fy - 16.0f) / 903.2963f;
        float zRelative = cubedAboveEpsilon != 0 ? cubed : (116.0f * fy - 16.0f) / 903.2963f;
        return ColorUtils.toColor(xRelative * ColorConverter.whitePoint[0], yRelative * ColorConverter.whitePoint[1], zRelative * ColorConverter.whitePoint[2]);
    }

    static float colorToY(int rgb) {
        float red = ColorConverter.linearizeChannel(Color.red(rgb));
        float green = ColorConverter.linearizeChannel(Color.green(rgb));
        float blue = ColorConverter.linearizeChannel(Color.blue(rgb));
        float[][] matrix = rgbToXyzMatrix;
        float redWeight = matrix[1][0];
        float greenWeight = matrix[1][1];
        float blueWeight = matrix[1][2];
        return (red * redWeight) + (green * greenWeight) + (blue * blueWeight);
    }

    static float[] colorToXyz(int rgb) {
        float red = ColorConverter.linearizeChannel(Color.red(rgb));
        float green = ColorConverter.linearizeChannel(Color.green(rgb));
        float blue = ColorConverter.linearizeChannel(Color.blue(rgb));
        float[][] matrix = rgbToXyzMatrix;
        // For white, each row sum times 100 gives 95.047, 100 and 108.883, the same values as
        // whitePoint.
        return new float[]{(red * matrix[0][0]) + (green * matrix[0][1]) + (blue * matrix[0][2]), (matrix[1][0] * red) + (matrix[1][1] * green) + (matrix[1][2] * blue), (red * matrix[2][0]) + (green * matrix[2][1]) + (blue * matrix[2][2])};
    }

    static float lightnessToY(float lightness) {
        // Example: L 50 gives (66 / 116)^3 ≈ 0.1842, so Y ≈ 18.42.
        float y = lightness > 8.0f ? (float) Math.pow(((double) lightness + 16.0) / 116.0, 3.0) : lightness / 903.2963f;
        return y * 100.0f;
    }
}
