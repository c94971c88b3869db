/*
 * Adapts a success callback and a failure callback to the AuthListener interface. Only
 * authentication and cancellation get custom handling: each unregisters this listener from
 * AuthManager.instance and then invokes the matching callback. Every other event is passed to
 * AuthListener.ListenerDefaults with this listener as the receiver.
 */
package unnamed;
import com.vk.auth.main.SignUpData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AuthCallbackListener implements AuthListener {
    final Function1<? super AuthResult3, Unit> successCallback;
    final Function0<Unit> failureCallback;

    /**
     * Both callbacks are stored as given and run synchronously inside onAuthenticated or
     * onCancelled, on whichever thread calls those methods.
     */
    AuthCallbackListener(Function1<? super AuthResult3, Unit> successCallback, Function0<Unit> failureCallback) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onToken(String state) {
        AuthListener.ListenerDefaults.onToken(this, state);
    }

    @Override
    public void onSignIn(ServiceClient error) {
        AuthListener.ListenerDefaults.onSignIn(this, error);
    }

    @Override
    public void onLoading() {
        AuthListener.ListenerDefaults.onLoading(this);
    }

    @Override
    public void onLogout(LogoutAction args) {
        AuthListener.ListenerDefaults.onLogout(this, args);
    }

    @Override
    public void onSessionUpdated(ChatSource args) {
        AuthListener.ListenerDefaults.onSessionUpdated(this, args);
    }

    @Override
    public void onComplete() {
        AuthListener.ListenerDefaults.onComplete(this);
    }

    @Override
    public void onAuthenticated(AuthResult3 result) {
        // A null result is rejected with an exception before the removal, so in that case the
        // listener stays registered and the success callback does not run.
        Intrinsics.checkNotNullParameter(result, "authResult");
        AuthManager.instance.removeCallback(this);
        this.successCallback.invoke(result);
    }

    @Override
    public void onCancelled() {
        // Cancellation unregisters in the same order as success, so the failure callback also runs
        // with the listener already detached.
        AuthManager.instance.removeCallback(this);
        this.failureCallback.invoke();
    }

    @Override
    public void onSignUp(long authConvert, SignUpData signUpData) {
        AuthListener.ListenerDefaults.onSignUp(this, authConvert, signUpData);
    }

    @Override
    public void onReset() {
        AuthListener.ListenerDefaults.onReset(this);
    }

    @Override
    public void onIdle() {
        AuthListener.ListenerDefaults.onIdle(this);
    }

    @Override
    public void onDismissed() {
        AuthListener.ListenerDefaults.onDismissed(this);
    }

    @Override
    public void onError() {
        AuthListener.ListenerDefaults.onError(this);
    }
}
