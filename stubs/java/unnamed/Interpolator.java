// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. Finds the value to highlight at a touch point.
package unnamed;

public interface Interpolator {
    MarkerDrawer interpolate(float x, float y);
}
