/*
 * Holds two int constants that other code refers to by name.
 */
package unnamed;

public final class DrawableResIds {

    public static final int drawableResIdA = 0x7f0802ad;
    public static final int drawableResIdB = 0x7f0802ac;
}
