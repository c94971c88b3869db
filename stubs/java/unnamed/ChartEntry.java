// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. One point of a data set: x and value.
package unnamed;

public class ChartEntry {
    private float x;
    private float y;

    public ChartEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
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

    // The handle the equalizer graph draws on a band's point (AudioFxTitleViewHolder).
    private android.graphics.drawable.Drawable icon;

    public void setIcon(android.graphics.drawable.Drawable icon) {
        this.icon = icon;
    }

    public android.graphics.drawable.Drawable getIcon() {
        return icon;
    }
}
