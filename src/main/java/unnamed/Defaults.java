/*
 * Holds one shared integer constant, set to 2 in a static initializer.
 */
package unnamed;

public class Defaults {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 2;
    }

}
