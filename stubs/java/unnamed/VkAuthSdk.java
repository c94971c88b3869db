package unnamed;

/**
 * Plain stand-in for the VK ID sign-in SDK's listener registry (a sign-in service, not rebuilt). LoginActivity
 * hands its auth listener to it; no sign-in runs here, so no listener is kept or called.
 */
public final class VkAuthSdk {
    public static final VkAuthSdk instance = new VkAuthSdk();

    public void addListener(AuthListener listener) {
    }

    public void registerCallback(AuthListener listener) {
    }
}
