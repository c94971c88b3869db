/*
 * Holds two fixed int constants, named first and second.
 */
package unnamed;

public final class DimensionIds {
    public static final int first = 2131165282;
    public static final int second = 2131165281;
}
