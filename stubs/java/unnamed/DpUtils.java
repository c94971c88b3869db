// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. Screen measures of the chart, under the name some callers use.
package unnamed;

public final class DpUtils {
    private DpUtils() {
    }

    public static float convertDpToPixel(float dp) {
        return ChartUtils.convertDpToPixel(dp);
    }
}
