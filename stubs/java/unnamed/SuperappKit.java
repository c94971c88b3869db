package unnamed;

/**
 * Plain stand-in for the VK SuperApp SDK's entry point (a sign-in service, not rebuilt; the tree's
 * own unnamed/SuperappKit.kt needs the whole SDK and stays out of the build). Nothing in this build
 * initializes the SDK, so it reports itself as not initialized and the app takes its paths
 * without VK.
 */
public final class SuperappKit {
    private SuperappKit() {
    }

    public static boolean isInitialized() {
        return false;
    }
}
