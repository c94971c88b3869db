// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. A point in pixels.
package unnamed;

public final class ChartLayout {
    public float x;
    public float y;

    public ChartLayout() {
    }

    private ChartLayout(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static ChartLayout getInstance(float x, float y) {
        return new ChartLayout(x, y);
    }
}
