/*
 * Holds process-wide authentication state: one static SignUpComponent configuration and a static
 * list of AuthListener callbacks, both reached through the singleton instance. init stores the
 * configuration, then restores QueueController and the optional AuthLibListener from a saved
 * Bundle. saveState writes those same pieces back, plus the configuration's sign-up data. The
 * router, flow and sign-up getters all go through requireConfig, so they throw until init or
 * setConfig has run, and again after release clears the matching configuration.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AuthManager {
    /**
     * CopyOnWriteArrayList lets listeners be added or removed while notifyCallbacks is running.
     * Duplicates are allowed, so add always returns true, and remove takes out only the first
     * equal entry.
     */
    private static final CopyOnWriteArrayList<AuthListener> callbacks = new CopyOnWriteArrayList<>();

    /**
     * Null before init or setConfig, and again after release is given the current component.
     */
    @SuppressLint("StaticFieldLeak")
    private static SignUpComponent config;

    public static final AuthManager instance = new AuthManager();
    private AuthManager() {}

    public final AuthView getAuthApi() {
        return requireConfig().getRouter();
    }

    public final boolean removeCallback(AuthListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        return callbacks.remove(callback);
    }

    public final SignUpFlow getOAuthApi() {
        return requireConfig().getFlow();
    }

    public final void saveState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        QueueController.INSTANCE.saveState(outState);
        AuthLibListener l = ServiceLocator.instance.getAuthLibListener();
        if (l != null) {
            l.onSaveInstanceState(outState);
        }

        // Read into a local once so that the null check and the use see the same value.
        SignUpComponent conf = config;

        if(conf != null) {
            outState.putParcelable("___VkAuthLib_SignUpDataHolder___", conf.getSignUpData());
        }
    }

    public final SignUpDataHolder getSessionApi() {
        return requireConfig().getSignUpData();
    }

    public final boolean addCallback(AuthListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        return callbacks.add(callback);
    }

    public final void release(SignUpComponent configToRelease) {
        Intrinsics.checkNotNullParameter(configToRelease, "configToRelease");
        // areEqual is a null-safe equals check, so releasing a component that has already been
        // replaced leaves the newer configuration in place.
        if (Intrinsics.areEqual(configToRelease, config)) {
            config = null;
        }
    }

    public final void init(Context context, SignUpComponent initConfig, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(initConfig, "config");
        // savedInstanceState is not checked for null; it is passed unchanged to QueueController
        // and to the listener.
        config = initConfig;
        QueueController.INSTANCE.restoreState(context, savedInstanceState);
        AuthLibListener l = ServiceLocator.instance.getAuthLibListener();
        if (l != null) {
            l.onRestoreInstanceState(savedInstanceState);
        }
    }

    public final void setConfig(SignUpComponent initConfig) {
        Intrinsics.checkNotNullParameter(initConfig, "config");
        config = initConfig;
    }

    public final void notifyCallbacks(Function1<? super AuthListener, Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // distinct works on a snapshot with duplicates removed by equals, so a listener added
        // twice is called once. ErrorHandlerRef passes each Throwable to logException as the error
        // handler.
        CollectionExtensionsKt.forEachCatching(CollectionsKt.distinct(callbacks), new ErrorHandlerRef(VkLogger.INSTANCE), action);
    }

    public final SignUpComponent requireConfig() {
        SignUpComponent conf = config;
        if (conf != null) {
            return conf;
        } else {
            throw new IllegalStateException("Auth lib wasn't initialized");
        }
    }
}
