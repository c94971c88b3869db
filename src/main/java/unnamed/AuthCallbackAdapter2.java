/*
 * Adapts two Kotlin lambdas to the AuthListener interface. A successful authentication hands the
 * result to the success lambda, and an error runs the cancel lambda. In both cases the adapter
 * first removes itself from AuthCallbackRegistry.instance, so it acts once per registration. Every
 * other callback, onCancel included, goes to the interface's default implementation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AuthCallbackAdapter2 implements AuthListener {
  final Function1<AuthResult3, Unit> successHandler;
  final Function0<Unit> cancelHandler;

  AuthCallbackAdapter2(Function1<? super AuthResult3, Unit> success, Function0<Unit> cancel) {
    // Unchecked cast that drops the wildcard; the field is only ever invoked with an AuthResult3,
    // which a function accepting any supertype of AuthResult3 takes.
    this.successHandler = (Function1<AuthResult3, Unit>) success;
    this.cancelHandler = cancel;
  }

  // Callbacks not handled here fall back to the interface's default behaviour.
  @Override
  public void onPhoneValidated(PhoneValidationResult result) {
    AuthListener.DefaultImpls.onPhoneValidated(this, result);
  }

  @Override
  public void onTokenChanged(String token) {
    AuthListener.DefaultImpls.onTokenChanged(this, token);
  }

  @Override
  public void onPhoneValidationError(PhoneValidationError error) {
    AuthListener.DefaultImpls.onPhoneValidationError(this, error);
  }

  @Override
  public void onLogout(LogoutReason reason) {
    AuthListener.DefaultImpls.onLogout(this, reason);
  }

  @Override
  public void onCancel() {
    AuthListener.DefaultImpls.onCancel(this);
  }

  @Override
  public void onAuthenticated(AuthResult3 authResult) {
    Intrinsics.checkNotNullParameter(authResult, "authResult");
    // Unregistering comes before the handler runs, so the adapter is already removed even if the
    // handler throws.
    AuthCallbackRegistry.instance.removeCallback(this);
    successHandler.invoke(authResult);
  }

  @Override
  public void onSignUpError() {
    AuthListener.DefaultImpls.onSignUpError(this);
  }

  @Override
  public void onSignUp(long userId, SignUpResult result) {
    AuthListener.DefaultImpls.onSignUp(this, userId, result);
  }

  @Override
  public void onRestore() {
    AuthListener.DefaultImpls.onRestore(this);
  }

  @Override
  public void onAuthStarted() {
    AuthListener.DefaultImpls.onAuthStarted(this);
  }

  @Override
  public void onDismissed() {
    AuthListener.DefaultImpls.onDismissed(this);
  }

  @Override
  public void onError() {
    // The cancel lambda runs only from here, not from onCancel.
    AuthCallbackRegistry.instance.removeCallback(this);
    cancelHandler.invoke();
  }

  @Override
  public void onRetry() {
    AuthListener.DefaultImpls.onRetry(this);
  }
}
