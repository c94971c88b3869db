/*
 * Two access levels for bridge methods; each level decides whether a method may run under it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.vk.superapp.browser.internal.bridges.BridgeMessenger;

public enum MethodScope {
    INTERNAL,
    PUBLIC;

    public final boolean isMethodAllowed(BridgeMessenger method) {
        Intrinsics.checkNotNullParameter(method, "method");
        // False only when the method is INTERNAL and this scope is PUBLIC.
        return method.getMethodScope$browser_release() != INTERNAL || this != PUBLIC;
    }

    public final boolean isMethodAllowed(boolean allow) {
        // INTERNAL allows every call; PUBLIC allows one only when the flag is true.
        return allow || this == INTERNAL;
    }
}
