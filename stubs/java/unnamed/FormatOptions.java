// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. Options of a value format.
package unnamed;

public final class FormatOptions {
}
