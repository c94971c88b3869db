package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Plain stand-in for the VK ID sign-in SDK's listener registry (a sign-in service, not rebuilt). LoginActivity
 * registers its auth listener here; no sign-in runs, so no listener is ever called.
 */
public final class VkAuthSdk {
    public static final VkAuthSdk instance = new VkAuthSdk();

    private final CopyOnWriteArraySet<AuthListener> listeners = new CopyOnWriteArraySet<>();

    public void addListener(AuthListener listener) {
        listeners.add(listener);
    }

    public void registerCallback(AuthListener listener) {
        listeners.add(listener);
    }
}
