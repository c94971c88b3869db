/*
 * Guard helpers: checkNotNull returns a non-null reference or throws a bare NullPointerException,
 * and checkArgument throws a bare IllegalArgumentException when its condition is false.
 */
package unnamed;

public final class Checks {
    public static <T> T checkNotNull(T reference) {
        //noinspection ConstantConditions
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
