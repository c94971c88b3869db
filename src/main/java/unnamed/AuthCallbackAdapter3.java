/*
 * Adapts AuthListener to two functions: onAuthenticated and onReset each detach the adapter from
 * AuthManager.instance and then call onSuccess or onFailure. Every other callback forwards to a
 * static helper on ListenerDefaults, passing this adapter along with any arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Адаптер для AuthListener, позволяющий использовать лямбда-функции.
 */

public final class AuthCallbackAdapter3 implements AuthListener {
    final Function1<AuthResult2, Unit> onSuccess;
    final Function0<Unit> onFailure;

    AuthCallbackAdapter3(
            Function1<? super AuthResult2, Unit> onSuccess,
            Function0<Unit> onFailure
    ) {
        // The cast lets invoke take an AuthResult2 directly, and a function declared for any
        // supertype of AuthResult2 accepts it.
        this.onSuccess = (Function1<AuthResult2, Unit>) onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void onAuthenticated(AuthResult2 authResult) {
        // A null result throws here, before removal, so the adapter stays registered.
        Intrinsics.checkNotNullParameter(authResult, "authResult");
        // Removal comes first, so the adapter is already detached when onSuccess runs, even if
        // that function throws.
        AuthManager.instance.removeCallback(this);
        onSuccess.invoke(authResult);
    }

    @Override
    public void onReset() {
        AuthManager.instance.removeCallback(this);
        onFailure.invoke();
    }


    /**
     * The overrides from here on add no logic of their own; each one hands this adapter and its
     * arguments to ListenerDefaults.
     */
    @Override
    public void onError() {
        ListenerDefaults.onCancelled(this);
    }

    @Override
    public void onDismissed() {
        ListenerDefaults.onError(this);
    }

    @Override
    public void onIdle() {
        ListenerDefaults.onDismissed(this);
    }

    @Override
    public void onComplete() {
        ListenerDefaults.onIdle(this);
    }

    @Override
    public void onCancelled() {
        ListenerDefaults.onLoading(this);
    }

    @Override
    public void onLoading() {
        ListenerDefaults.onComplete(this);
    }

    @Override
    public void onAuthEvent(AuthEvent event) {
        ListenerDefaults.onAuthEvent(this, event);
    }

    @Override
    public void onAuthMessage(String message) {
        ListenerDefaults.onAuthMessage(this, message);
    }

    @Override
    public void onAuthState(AuthState state) {
        ListenerDefaults.onAuthState(this, state);
    }

    @Override
    public void onAuthStatus(AuthStatus status) {
        ListenerDefaults.onAuthStatus(this, status);
    }

    @Override
    public void onAuthPayload(long id, AuthPayload payload) {
        ListenerDefaults.onAuthPayload(this, id, payload);
    }

}
