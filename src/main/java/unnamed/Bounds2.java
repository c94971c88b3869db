/*
 * Mutable rectangle given by its four integer edges plus a density value; width and height are
 * plain edge differences, so they go negative when the edges are swapped.
 */
package unnamed;

public class Bounds2 {
    public int bottom;
    public float density;
    public int left;
    public int right;
    public int top;

    public int getWidth() {
        return this.right - this.left;
    }

    public int getHeight() {
        return this.bottom - this.top;
    }
}
