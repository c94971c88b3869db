// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. A value of a data set.
package unnamed;

public final class ChartValue {
}
