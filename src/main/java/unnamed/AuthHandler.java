package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class AuthHandler {
    private final FragmentActivity activity;
    private final ValueInvoker<AsyncResult<AuthResult>, UnitValue> authAction;

    public AuthHandler(FragmentActivity activity, ValueInvoker<? super AsyncResult<AuthResult>, UnitValue> authAction) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(authAction, "authAction");
        this.activity = activity;
        this.authAction = (ValueInvoker<AsyncResult<AuthResult>, UnitValue>) (ValueInvoker) authAction;
    }

    public static void handleAuthException$default(AuthHandler paramAuthHandler, AuthException paramAuthException, AuthMetaInfo paramAuthMetaInfo, Function0 paramResultInvoker, ValueInvoker paramValueInvoker, int paramInt, Object paramObject) {
        // Bit 0x8 marks the fourth argument as omitted, so the handler's own authAction is used in
        // its place.
        if ((paramInt & 0x8) != 0) paramValueInvoker = paramAuthHandler.authAction;
        paramAuthHandler.handleAuthException(paramAuthException, paramAuthMetaInfo, paramResultInvoker, paramValueInvoker);
    }

    public final void handleAuthException(AuthException exception, AuthMetaInfo authMetaInfo, Function0<UnitValue> onError, ValueInvoker<? super AsyncResult<AuthResult>, UnitValue> customAuthAction) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        Intrinsics.checkNotNullParameter(authMetaInfo, "authMetaInfo");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(customAuthAction, "customAuthAction");
        // The callback keeps the application context rather than the activity.
        Context context = this.activity.getApplicationContext();
        AuthState authState = exception.getAuthState();
        SignInState signInState = SignInState.Companion.fromException(exception);
        AuthFailure.Reason reason = exception.getReason();
        // The callback must be registered before phone verification starts, so that it is already
        // listening when the outcome arrives. It unregisters itself on logout or on a session
        // update.
        PhoneValidationCallback authCallback = new PhoneValidationCallback(context, authMetaInfo, customAuthAction, authState, reason, onError);
        AuthManager.INSTANCE.addCallback(authCallback);
        PhoneValidationManager.verifyUserPhoneInfo$default(ServiceLocator.INSTANCE.getAppServices(), this.activity, signInState, true, false, null, 16, null);
    }
}
