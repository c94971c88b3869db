// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. One point of a data set: x and value.
package unnamed;

public class ChartEntry extends RenderContext {
    private float x;

    public ChartEntry(float x, float y) {
        super(y);
        this.x = x;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }
}
