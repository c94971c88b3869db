package unnamed;

public final class AppInitializer {
    static {
        // Reading the callback forces its class to be initialized.
        ReleaseCallbacks.ReleaseCallback callback = ReleaseCallbacks.ReleaseCallback.NO_OP;
    }

    /**
     * Empty on purpose: calling it runs this class's static initializer.
     */
    public static void initialize() {
    }
}
