/*
 * Holds one shared INSTANCE; the private constructor stops any other instance from being created.
 */
package unnamed;

public final class Singleton {

    public static final Singleton INSTANCE = new Singleton();

    private Singleton() {
    }
}
