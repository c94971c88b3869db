/*
 * Decides how far a source image of a given width and height is scaled toward requested
 * dimensions, and which of two rounding modes applies when that scale becomes a sample size. Each
 * nested strategy is stateless and kept as one shared constant. getScaleFactor returns a
 * multiplier for the source size: 1 leaves it unchanged, below 1 shrinks it and above 1 enlarges
 * it. ScaleToFit reaches SCALE_TO_FIT at call time, so its result depends on that constant's
 * instance.
 */
package unnamed;

public abstract class DownsampleStrategy {

    public static final DownsampleStrategy AT_LEAST = new AtLeast();
    public static final DownsampleStrategy AT_MOST = new AtMost();
    /**
     * SCALE_TO_FIT holds a CenterInside and CENTER_INSIDE holds a ScaleToFit; code below reaches
     * strategies through these constants, so behaviour follows the instance and not the constant's
     * name.
     */
    public static final DownsampleStrategy SCALE_TO_FIT = new CenterInside();
    public static final DownsampleStrategy SCALE_TO_FILL = new ScaleToFill();
    public static final DownsampleStrategy CENTER_INSIDE = new ScaleToFit();
    public static final DownsampleStrategy UNSCALED = new Unscaled();

    /**
     * The default is therefore the ScaleToFit instance, which never enlarges: a 200x100 source
     * requested at 400x400 keeps factor 1.
     */
    public static final DownsampleStrategy DEFAULT_STRATEGY = CENTER_INSIDE;

    /**
     * Option key carrying the strategy to use, defaulting to {@link #DEFAULT_STRATEGY}.
     */
    public static final kp3<DownsampleStrategy> STRATEGY_OPTION = kp3.v(
            "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", DEFAULT_STRATEGY);

    /** When set, CenterInside scales exactly instead of by power-of-two factors. */
    static final boolean USE_CENTER_FIT = true;

    public enum SampleSizeRounding {
        MEMORY,
        QUALITY
    }

    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    public abstract SampleSizeRounding getSampleSizeRounding(
            int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    private static class AtLeast extends DownsampleStrategy {

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Integer division truncates each ratio, and the smaller ratio is rounded down to a
            // power of two so both output sides stay at or above the request. Example: 1000x800 to
            // 300x300 gives min(2, 3) = 2, factor 0.5, output 500x400. A smaller source gives 0
            // and so factor 1, and a requested size of 0 throws ArithmeticException.
            int minIntegerFactor = Math.min(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
            return minIntegerFactor == 0 ? 1f : 1f / Integer.highestOneBit(minIntegerFactor);
        }

        @Override
        public SampleSizeRounding getSampleSizeRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleSizeRounding.QUALITY;
        }
    }

    private static class AtMost extends DownsampleStrategy {

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            float exactScaleFactor =
                    Math.max(sourceHeight / (float) requestedHeight, sourceWidth / (float) requestedWidth);
            // Example: 1000x800 to 300x300 gives max(2.67, 3.33) = 3.33, ceil 4, power of two 4,
            // so factor 0.25 and output 250x200. An exact 3.0 gives ceil 3 and power of two 2,
            // which is below 3, so it doubles to 4. The factor never exceeds 1.
            int powerOfTwoSampleSize = Math.max(1, Integer.highestOneBit((int) Math.ceil(exactScaleFactor)));

            // Double the sample size when the power of two falls short of the exact factor
            boolean powerOfTwoIsOverSampled = powerOfTwoSampleSize < exactScaleFactor;
            return 1f / (powerOfTwoSampleSize * (powerOfTwoIsOverSampled ? 2 : 1));
        }

        @Override
        public SampleSizeRounding getSampleSizeRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleSizeRounding.MEMORY;
        }
    }

    private static class ScaleToFit extends DownsampleStrategy {

        /**
         * Example: 1000x800 to 300x300 takes CenterInside's min(0.3, 0.375) = 0.3, which the clamp
         * leaves unchanged.
         */
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Never scale up, but otherwise scale to fit within the given area retaining the aspect ratio
            return Math.min(1f, SCALE_TO_FIT.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
        }

        @Override
        public SampleSizeRounding getSampleSizeRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {

            // The factor is exactly 1 when the clamp applies or the fit is exact; with
            // USE_CENTER_FIT set, the delegated branch also yields QUALITY.
            if (getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight)
                    == 1f /* aka no scaling, just decoding */) {
                return SampleSizeRounding.QUALITY;
            } else {
                return SCALE_TO_FIT.getSampleSizeRounding(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
            }
        }
    }

    private static class ScaleToFill extends DownsampleStrategy {

        /**
         * Taking the larger ratio covers the whole request and may crop or enlarge: 1000x800 to
         * 300x300 gives 0.375, which is 375x300.
         */
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Scale to fill the requested area.
            return Math.max(requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
        }

        @Override
        public SampleSizeRounding getSampleSizeRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleSizeRounding.QUALITY;
        }
    }

    private static class CenterInside extends DownsampleStrategy {

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Unlike ScaleToFit, this factor can exceed 1: 200x100 to 400x400 gives min(2, 4) = 2.
            if (USE_CENTER_FIT) {
                // Scale to fit the area, don't crop
                return Math.min(requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
            } else {
                int maxIntegerFactor = Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
                return maxIntegerFactor == 0 ? 1f : 1f / Integer.highestOneBit(maxIntegerFactor);
            }
        }

        @Override
        public SampleSizeRounding getSampleSizeRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            if (USE_CENTER_FIT) {
                return SampleSizeRounding.QUALITY;
            } else {
                return SampleSizeRounding.MEMORY;
            }
        }
    }

    private static class Unscaled extends DownsampleStrategy {

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return 1f;
        }

        @Override
        public SampleSizeRounding getSampleSizeRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleSizeRounding.QUALITY;
        }
    }
}
