package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plain stand-in for the VK auth library's manager (a sign-in service, not rebuilt; the tree's own
 * unnamed/AuthManager.java needs the library's sign-up component and stays out of the build): it
 * keeps the auth listeners that callers register and hands them the phone validation's events.
 * Nothing in this build signs in through VK.
 */
public final class AuthManager {
    private static final CopyOnWriteArrayList<AuthListener> callbacks = new CopyOnWriteArrayList<>();

    public static final AuthManager instance = new AuthManager();

    private AuthManager() {
    }

    public final boolean addCallback(AuthListener callback) {
        return callbacks.add(callback);
    }

    public final boolean removeCallback(AuthListener callback) {
        return callbacks.remove(callback);
    }

    public final void notifyCallbacks(kotlin.jvm.functions.Function1<? super AuthListener, kotlin.Unit> action) {
        for (AuthListener callback : callbacks) {
            action.invoke(callback);
        }
    }

    /** The sign-up's data, which the sign-up flow (a stand-in, not rebuilt) holds. */
    public final SignUpFlow getSessionApi() {
        return SignUpFlow.INSTANCE;
    }
}
