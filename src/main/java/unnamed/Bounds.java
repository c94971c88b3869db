/*
 * Mutable generic holder for a position, a size, a padding and start and end values of type T.
 */
package unnamed;

public class Bounds<T> {
    private float x;
    private float y;
    private float padding;
    private T startValue;
    private T endValue;
    private float width;
    private float height;

    /**
     * Overwrites all seven fields at once and returns this, so one instance can be refilled and
     * chained.
     */
    public Bounds<T> set(float x, float y, T s, T e, float width, float height, float padding) {
        this.x = x;
        this.y = y;
        this.startValue = s;
        this.endValue = e;
        this.height = height;
        this.width = width;
        this.padding = padding;

        return this;
    }
}
