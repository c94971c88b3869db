/*
 * Immutable holder of an int mode and separate horizontal and vertical scale factors.
 */
package unnamed;

public class PositionInfo {
    public final int mode;
    public final float scaleX;
    public final float scaleY;

    public PositionInfo(int i, float f, float f2) {
        this.mode = i;
        this.scaleX = f;
        this.scaleY = f2;
    }
}
