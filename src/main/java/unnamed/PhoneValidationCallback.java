package unnamed;
import com.vk.auth.main.SignUpData;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import android.content.Context;

/**
 * A one-shot listener for a single auth failure. onLogout and onSessionUpdated remove it and then
 * continue authorization through customAuthAction. Every other event falls through to the
 * interface defaults.
 */
public final class PhoneValidationCallback implements AuthListener {
    @Override
    public void onReset() {
        AuthListener.DefaultImpls.onReset(this);
    }

    @Override
    public void onSignUp(long userId, SignUpData data) {
        AuthListener.DefaultImpls.onSignUp(this, userId, data);
    }

    @Override
    public void onAuthenticated(AuthResult result) {
        AuthListener.DefaultImpls.onAuthenticated(this, result);
    }

    @Override
    public void onComplete() {
        AuthListener.DefaultImpls.onComplete(this);
    }

    @Override
    public void onError() {
        AuthListener.DefaultImpls.onError(this);
    }

    @Override
    public void onIdle() {
        AuthListener.DefaultImpls.onIdle(this);
    }

    @Override
    public void onDismissed() {
        AuthListener.DefaultImpls.onDismissed(this);
    }

    @Override
    public void onTokenReceived(String accessToken) {
        AuthListener.DefaultImpls.onTokenReceived(this, accessToken);
    }

    @Override
    public void onCancelled() {
        AuthListener.DefaultImpls.onCancelled(this);
    }

    @Override
    public void onLoading() {
        AuthListener.DefaultImpls.onLoading(this);
    }

    @Override
    public void onSignInResult(ServiceClient serviceClient) {
        AuthListener.DefaultImpls.onSignInResult(this, serviceClient);
    }

    final Context context;
    final AuthMetaInfo authMetaInfo;
    final ValueInvoker<AsyncResult<AuthResult>, UnitValue> customAuthAction;
    final AuthState authState;
    final AuthFailure.Reason exceptionReason;
    final Function0<UnitValue> onError;

    PhoneValidationCallback(Context paramContext, AuthMetaInfo paramAuthMetaInfo, ValueInvoker<? super AsyncResult<AuthResult>, UnitValue> paramValueInvoker, AuthState paramAuthState, AuthFailure.Reason paramReason, Function0<UnitValue> paramResultInvoker) {
        this.context = paramContext;
        this.authMetaInfo = paramAuthMetaInfo;
        this.customAuthAction = (ValueInvoker<AsyncResult<AuthResult>, UnitValue>) (ValueInvoker) paramValueInvoker;
        this.authState = paramAuthState;
        this.exceptionReason = paramReason;
        this.onError = paramResultInvoker;
    }

    @Override
    public void onLogout(LogoutAction reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // The listener is unregistered first, so each instance handles at most one outcome.
        AuthManager.INSTANCE.removeCallback(this);
        // Authorization is retried only for LATER and only when the failure carried a reason. In
        // that retry the phone-validation action is added to the old state. Every other case ends
        // in onError.
        if (reason == LogoutAction.LATER && this.exceptionReason != null) {
            this.authState.addAction(PhoneValidationAction.PHONE_VALIDATION);
            // The payload is built from the failure's phone mask, validation sid and validation
            // type, plus the meta info's source.
            AuthPayload payload = AuthPayloadFactory.create$default(AuthPayloadFactory.INSTANCE, this.exceptionReason.getPhoneMask(), this.exceptionReason.getValidationSid(), this.exceptionReason.getValidationType(), this.authMetaInfo.getSource(), null, null, null, null, null,
                    null, 1008, null);
            AuthHelper helper = AuthHelper.INSTANCE;
            Context context = this.context;
            Checks.checkValue(context, "appContext");
            AsyncResult resultSingle = AuthHelper.authorize$default(helper, context, this.authState, payload, this.authMetaInfo, null, 16, null);
            this.customAuthAction.invoke(resultSingle);
        } else {
            this.onError.invoke();
        }
    }

    @Override
    public void onSessionUpdated(ChatSource result) {
        Intrinsics.checkNotNullParameter(result, "result");
        AuthManager.INSTANCE.removeCallback(this);
        // A result without sid and hash is only logged. Neither customAuthAction nor onError runs,
        // so the caller receives no result.
        if (!(result instanceof ChatSource.IdentifiedSource)) {
            AppLogger.INSTANCE.logError("Wrong result on auth.validatePhoneConfirm after phone validating on auth: there is no sid and hash");
            return;
        }
        AuthState.Companion companion = AuthState.Companion;
        ChatSource.IdentifiedSource i = (ChatSource.IdentifiedSource) result;
        AuthState newAuthState = companion.fromSession(i.getSid(), i.getHash());
        AuthState oldAuthState = this.authState;
        // Actions pending on the old state are carried over to the session-based state before
        // authorizing.
        newAuthState.getActions().addAll(oldAuthState.getActions());
        AuthHelper helper = AuthHelper.INSTANCE;
        Context context = this.context;
        Checks.checkValue(context, "appContext");
        AsyncResult<AuthResult> resultSingle = helper.authorize(context, newAuthState, this.authMetaInfo);
        this.customAuthAction.invoke(resultSingle);
    }
}
