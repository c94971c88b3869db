/*
 * Two progress display styles, linear and radial, with no extra data.
 */
package unnamed;

public enum ProgressStyle {
    LINEAR,
    RADIAL
}
