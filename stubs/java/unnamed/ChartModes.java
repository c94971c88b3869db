// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. How a data set's legend form is drawn.
package unnamed;

public final class ChartModes {
    public enum Mode {
        DEFAULT, NONE, LINE, SQUARE, CIRCLE
    }
}
