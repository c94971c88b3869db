/*
 * Turns two Kotlin functions into an AuthListener. A successful authentication or a dismissal
 * unregisters the adapter from AuthManager.instance and then calls the matching function. Every
 * other event is passed unchanged to a static helper in AuthListener.ListenerDefaults. Because
 * removal comes first, the adapter gets no more events even if the function throws. The adapter
 * reacts to only one of the two outcomes.
 */
package unnamed;
import com.vk.auth.main.SignUpData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AuthCallbackAdapter implements AuthListener {
    final Function1<AuthResult3, Unit> onAuthResult;
    final Function0<Unit> onDismiss;

    AuthCallbackAdapter(
            final Function1<? super AuthResult3, Unit> onAuthResult,
            final Function0<Unit> onDismiss
    ) {
        // The cast only narrows the wildcard. The function is only ever invoked with an
        // AuthResult3.
        this.onAuthResult = (Function1<AuthResult3, Unit>) onAuthResult;
        this.onDismiss = onDismiss;
    }

    @Override
    public void onSignIn(final ServiceClient result) {
        AuthListener.ListenerDefaults.onSignIn(this, result);
    }

    @Override
    public void onToken(final String serviceName) {
        AuthListener.ListenerDefaults.onToken(this, serviceName);
    }

    @Override
    public void onLogout(final LogoutAction action) {
        AuthListener.ListenerDefaults.onLogout(this, action);
    }

    @Override
    public void onSessionUpdated(final ChatSource state) {
        AuthListener.ListenerDefaults.onSessionUpdated(this, state);
    }

    @Override
    public void onLoading() {
        AuthListener.ListenerDefaults.onComplete(this);
    }

    @Override
    public void onAuthenticated(final AuthResult3 authResult) {
        // A null result throws here, before removeCallback, so the adapter stays registered.
        Intrinsics.checkNotNullParameter(authResult, "authResult");
        AuthManager.instance.removeCallback(this);
        this.onAuthResult.invoke(authResult);
    }

    @Override
    public void onCancelled() {
        AuthListener.ListenerDefaults.onLoading(this);
    }

    @Override
    public void onSignUp(final long userId, final SignUpData errorText) {
        AuthListener.ListenerDefaults.onSignUp(this, userId, errorText);
    }

    @Override
    public void onReset() {
        AuthListener.ListenerDefaults.onReset(this);
    }

    @Override
    public void onIdle() {
        AuthListener.ListenerDefaults.onDismissed(this);
    }

    @Override
    public void onDismissed() {
        // Like onAuthenticated, this unregisters before invoking, so onDismiss runs with the
        // adapter already removed.
        AuthManager.instance.removeCallback(this);
        this.onDismiss.invoke();
    }

    @Override
    public void onError() {
        AuthListener.ListenerDefaults.onCancelled(this);
    }

    @Override
    public void onComplete() {
        AuthListener.ListenerDefaults.onIdle(this);
    }
}
