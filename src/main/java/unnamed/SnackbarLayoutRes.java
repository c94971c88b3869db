/*
 * Exposes one layout resource id as a static int set in a static initializer.
 */
package unnamed;

public final class SnackbarLayoutRes {

    public static final int snackbarLayoutId;

    static {
        snackbarLayoutId = 2131558811;
    }
}
