// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. Base of a chart entry: its value.
package unnamed;

public abstract class RenderContext {
    private float y;

    protected RenderContext(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getMeasurement() {
        return y;
    }
}
