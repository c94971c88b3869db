// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. A size in pixels.
package unnamed;

public final class FSize {
    public float width;
    public float height;

    public FSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Hands a size back when its user is done with it; nothing is pooled here. */
    public static void recycle(FSize size) {
    }
}
