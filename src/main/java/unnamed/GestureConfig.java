/*
 * Holds three mutable float settings with defaults scale 1, threshold 0.5 and offset 0. Instances
 * come only from create, as the constructor is private, and each setter replaces one value without
 * any range check.
 */
package unnamed;

public class GestureConfig {
    private float scale = 1f;
    private float threshold = .5f;
    private float offset = 0f;

    private GestureConfig() { }

    public static GestureConfig create() {
        return new GestureConfig();
    }

    public float getThreshold() {
        return threshold;
    }

    public float getOffset() {
        return offset;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public float getScale() {
        return scale;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
