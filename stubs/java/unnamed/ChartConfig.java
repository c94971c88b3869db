// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. A value axis: the side it stands on.
package unnamed;

public class ChartConfig {
    public enum AxisPosition {
        LEFT, RIGHT
    }
}
