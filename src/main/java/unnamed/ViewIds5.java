/*
 * Holds two fixed int constants, named first and second.
 */
package unnamed;

public final class ViewIds5 {
    public static final int first = 2131363258;
    public static final int second = 2131362752;
}
