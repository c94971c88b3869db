package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Plain stand-in for the VK SDK's sign-in state events (a sign-in service, not rebuilt): it keeps
 * the listeners that wait for the VK session to be ready. Nothing in this build signs in to VK, so
 * none is ever called.
 */
public final class VkAuthEvents {
    public static final VkAuthEvents instance = new VkAuthEvents();

    private final CopyOnWriteArrayList<Function1<? super Boolean, Unit>> listeners = new CopyOnWriteArrayList<>();

    private VkAuthEvents() {
    }

    public final void addListener(Function1<? super Boolean, Unit> listener) {
        listeners.add(listener);
    }
}
