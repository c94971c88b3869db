/*
 * Holds seven fixed int constants named second through eighth, read as static fields with no
 * instance needed.
 */
package unnamed;

public final class LayoutIds4 {
    public static final int second = 2131558975;
    public static final int third = 2131558976;
    public static final int fourth = 2131558977;
    public static final int fifth = 2131558973;
    public static final int sixth = 2131558886;
    public static final int seventh = 2131558979;
    public static final int eighth = 2131558978;
}
