package unnamed;

/**
 * Stand-in of the VK SDK's sign-in screen statistics router, which the tree lacks (a statistics service, not rebuilt):
 * it keeps which sign-in screen shows; show returns the screen now shown, hide and dismiss clear it.
 */
public final class MainRouter {
    public static final MainRouter INSTANCE = new MainRouter();

    private AuthScreen shown;

    private MainRouter() {
    }

    public static AuthScreen show$default(MainRouter router, AuthScreen previous, AuthScreen screen, Object extra, boolean flag, int mask, Object marker) {
        router.shown = screen;
        return screen;
    }

    public static void hide$default(MainRouter router, AuthScreen screen, AuthScreen current, Object extra, int mask, Object marker) {
        router.shown = null;
    }

    public static void dismiss$default(MainRouter router, AuthScreen screen, AuthScreen current, Object extra, int mask, Object marker) {
        router.shown = null;
    }
}
