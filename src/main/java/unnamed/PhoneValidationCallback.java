/*
 * Waits for the outcome of phone validation that was started after an auth error, then resumes
 * authorization. AuthHandler registers it with AuthManager.instance. Both onLogout and
 * onSessionUpdated unregister it first, so it acts on only one result. A LATER logout with a
 * reason retries authorization using the old state. A session result with sid and hash builds a
 * new state that carries over the old actions. Both paths pass the resulting Observable to
 * customAuthAction, and every other outcome calls onError.
 */
package unnamed;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.vk.auth.main.SignUpData;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import android.content.Context;

public final class PhoneValidationCallback implements AuthListener {
    /**
     * Every event from here through onSignIn is forwarded to AuthListener.ListenerDefaults with
     * this instance; only onLogout and onSessionUpdated have their own logic.
     */
    @Override
    public void onReset() {
        AuthListener.ListenerDefaults.onReset(this);
    }

    @Override
    public void onSignUp(long userId, SignUpData data) {
        AuthListener.ListenerDefaults.onSignUp(this, userId, data);
    }

    @Override
    public void onAuthenticated(AuthResult3 result) {
        AuthListener.ListenerDefaults.onAuthenticated(this, result);
    }

    @Override
    public void onComplete() {
        AuthListener.ListenerDefaults.onComplete(this);
    }

    @Override
    public void onError() {
        AuthListener.ListenerDefaults.onError(this);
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
    public void onToken(String accessToken) {
        AuthListener.ListenerDefaults.onToken(this, accessToken);
    }

    @Override
    public void onCancelled() {
        AuthListener.ListenerDefaults.onCancelled(this);
    }

    @Override
    public void onLoading() {
        AuthListener.ListenerDefaults.onLoading(this);
    }

    @Override
    public void onSignIn(ServiceClient serviceClient) {
        AuthListener.ListenerDefaults.onSignIn(this, serviceClient);
    }

    /**
     * All six fields are set once by the constructor, which AuthHandler calls; context is the
     * application context.
     */
    final Context context;
    final AuthMetaInfo authMetaInfo;
    final Function1<Observable<AuthResult3>, Unit> customAuthAction;
    final AuthState2 authState;
    /**
     * This may be null, and then a LATER logout goes to onError instead of retrying.
     */
    final AuthFlow.Reason exceptionReason;
    final Function0<Unit> onError;

    PhoneValidationCallback(Context paramContext, AuthMetaInfo paramAuthMetaInfo, Function1<? super Observable<AuthResult3>, Unit> paramValueInvoker, AuthState2 paramAuthState, AuthFlow.Reason paramReason, Function0<Unit> paramResultInvoker) {
        this.context = paramContext;
        this.authMetaInfo = paramAuthMetaInfo;
        this.customAuthAction = (Function1<Observable<AuthResult3>, Unit>) (Function1) paramValueInvoker;
        this.authState = paramAuthState;
        this.exceptionReason = paramReason;
        this.onError = paramResultInvoker;
    }

    @Override
    public void onLogout(LogoutAction reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // Unregistering comes first, so the callback is removed even when the branch below ends in
        // onError.
        AuthManager.instance.removeCallback(this);
        // A retry needs both the LATER choice and a non-null reason, because the payload takes the
        // reason's phone mask, validation sid and validation type.
        if (reason == LogoutAction.LATER && this.exceptionReason != null) {
            // PHONE_VALIDATION is added to the existing state's actions, and that same state is
            // then passed to authorize.
            this.authState.addAction(PhoneValidationAction.PHONE_VALIDATION);
            // Mask 1008 equals 16+32+64+128+256+512, which sets bits 4 through 9, so the six nulls
            // after the auth source are replaced by the factory's defaults.
            AuthPayload payload = AuthPayloadFactory.create$default(AuthPayloadFactory.INSTANCE, this.exceptionReason.getPhoneMask(), this.exceptionReason.getValidationSid(), this.exceptionReason.getValidationType(), this.authMetaInfo.getAuthSource(), null, null, null, null, null,
                    null, 1008, null);
            AuthHelper helper = AuthHelper.instance;
            Context context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, "appContext");
            // Mask 16 asks for the default of the fifth argument, so the null passed there is not
            // used.
            Observable resultSingle = AuthHelper.authorize$default(helper, context, this.authState, payload, this.authMetaInfo, null, 16, null);
            this.customAuthAction.invoke(resultSingle);
        } else {
            this.onError.invoke();
        }
    }

    @Override
    public void onSessionUpdated(ChatSource result) {
        Intrinsics.checkNotNullParameter(result, "result");
        AuthManager.instance.removeCallback(this);
        // A result without sid and hash is logged and ends in onError; customAuthAction does not
        // run.
        if (!(result instanceof ChatSource.IdentifiedSource)) {
            AppLogger2.INSTANCE.error("Wrong result on auth.validatePhoneConfirm after phone validating on auth: there is no sid and hash");
            this.onError.invoke();
            return;
        }
        AuthState2.Companion companion = AuthState2.Companion;
        ChatSource.IdentifiedSource i = (ChatSource.IdentifiedSource) result;
        // The state built from sid and hash starts with its own action list; copying the old
        // state's actions keeps anything recorded before validation.
        AuthState2 newAuthState = companion.fromSession(i.getSid(), i.getHash());
        AuthState2 oldAuthState = this.authState;
        newAuthState.getActions().addAll(oldAuthState.getActions());
        AuthHelper helper = AuthHelper.instance;
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(context, "appContext");
        // This path calls the full authorize overload with the new state, while the logout path
        // calls the $default variant with the old state.
        Observable<AuthResult3> resultSingle = helper.authorize(context, newAuthState, this.authMetaInfo);
        this.customAuthAction.invoke(resultSingle);
    }
}
