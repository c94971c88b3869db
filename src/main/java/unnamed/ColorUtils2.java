/*
 * Blends two packed ARGB colors: the color channels move from sRGB to linear light, are mixed
 * there, and move back, while alpha is mixed directly.
 */
package unnamed;

public class ColorUtils2
{
	/**
	 * A fraction of 0 yields the start channels and 1 yields the end channels, and the fraction is
	 * not clamped. Example: halfway from opaque black to opaque white gives linear 0.5, which
	 * converts back to about 188 per channel rather than 128.
	 */
	public static int interpolateColor(float fraction, int startValue, int endValue)
	{
		// Equal inputs skip all float math, so they come back bit-exact.
		if (startValue == endValue)
		{
			return startValue;
		}
		
		float startA = (float) ((startValue >> 24) & 0xff) / 255.0f;
		float startR = (float) ((startValue >> 16) & 0xff) / 255.0f;
		float startG = (float) ((startValue >> 8) & 0xff) / 255.0f;
		float startB = (float) (startValue & 0xff) / 255.0f;

		float endA = (float) ((endValue >> 24) & 0xff) / 255.0f;
		float endR = (float) ((endValue >> 16) & 0xff) / 255.0f;
		float endG = (float) ((endValue >> 8) & 0xff) / 255.0f;
		float endB = (float) (endValue & 0xff) / 255.0f;
		
		// convert from sRGB to linear
		startR = srgbToLinear(startR);
		startG = srgbToLinear(startG);
		startB = srgbToLinear(startB);

		endR = srgbToLinear(endR);
		endG = srgbToLinear(endG);
		endB = srgbToLinear(endB);
		
		// compute the interpolated color in linear space 
		float a = startA + fraction * (endA - startA);
		float r = startR + fraction * (endR - startR);
		float g = startG + fraction * (endG - startG);
		float b = startB + fraction * (endB - startB);
		
		// convert back to sRGB in the [0..255] range
		a = a * 255.0f;
		r = linearToSrgb(r) * 255.0f;
		g = linearToSrgb(g) * 255.0f;
		b = linearToSrgb(b) * 255.0f;
		
		// Each rounded channel is shifted into its own byte; alpha in the top byte may set the
		// sign bit of the result.
		return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
	}
	
	private static float linearToSrgb(float val)
	{
		if (val <= 0.0031308f)
		{
			return 12.92f * val;
		}
		else
		{
			return (float) (1.055f * Math.pow(val, 1.f / 2.4f) - 0.055f);
		}
	}
	
	private static float srgbToLinear(float val)
	{
		if (val <= 0.04045f)
		{
			return val / 12.92f;
		}
		else
		{
			return (float)Math.pow((val + 0.055f) / 1.055f, 2.4f);
		}
	}
}
