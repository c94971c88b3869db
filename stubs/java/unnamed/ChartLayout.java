// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. A point or offset in pixels (x/y, also named offsetX/offsetY by its callers).
package unnamed;

public final class ChartLayout {
    public float x;
    public float y;
    public float offsetX;
    public float offsetY;

    public ChartLayout() {
    }

    private ChartLayout(float x, float y) {
        this.x = x;
        this.y = y;
        this.offsetX = x;
        this.offsetY = y;
    }

    public static ChartLayout getInstance(float x, float y) {
        return new ChartLayout(x, y);
    }

    public static ChartLayout obtain(float x, float y) {
        return new ChartLayout(x, y);
    }

    public static ChartLayout copyOf(ChartLayout other) {
        return new ChartLayout(other.x, other.y);
    }

    public static ChartLayout create(ChartLayout other) {
        return new ChartLayout(other.offsetX, other.offsetY);
    }

    /** Hands a point back when its user is done with it; nothing is pooled here. */
    public static void recycle(ChartLayout point) {
    }
}
