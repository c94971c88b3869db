// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. The horizontal (x) axis: where it stands; its labels are one per whole x value of its range.
package unnamed;

public class XAxis extends AxisBase {
    public enum Position {
        TOP, BOTTOM
    }

    private Position position = Position.TOP;

    public void setPosition(Position position) {
        this.position = position;
    }

    public Position getPosition() {
        return position;
    }
}
