// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. A point in double precision.
package unnamed;

public final class PointD {
    public double x;
    public double y;

    private PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static PointD obtain(double x, double y) {
        return new PointD(x, y);
    }
}
