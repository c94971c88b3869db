/*
 * Turns an authentication exception into a phone-validation step. It builds a callback that
 * carries the exception's auth state and reason, registers it with AuthManager.instance, and then
 * starts phone verification on the activity. The callback later hands the result either to the
 * auth action or to onError. The authAction given to the constructor is the default action used by
 * the $default overload.
 */
package unnamed;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class AuthHandler {
    private final FragmentActivity activity;
    private final Function1<Observable<AuthResult3>, Unit> authAction;

    public AuthHandler(FragmentActivity activity, Function1<? super Observable<AuthResult3>, Unit> authAction) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(authAction, "authAction");
        this.activity = activity;
        this.authAction = (Function1<Observable<AuthResult3>, Unit>) (Function1) authAction;
    }

    public static void handleAuthException$default(AuthHandler paramAuthHandler, AuthException paramAuthException, AuthMetaInfo paramAuthMetaInfo, Function0 paramResultInvoker, Function1 paramValueInvoker, int paramInt, Object paramObject) {
        // Bit 0x8 of the mask marks the fourth argument as omitted, and the handler's own
        // authAction takes its place. For example, mask 8 with a null paramValueInvoker still
        // passes authAction on. The other arguments are passed through as given.
        if ((paramInt & 0x8) != 0) paramValueInvoker = paramAuthHandler.authAction;
        paramAuthHandler.handleAuthException(paramAuthException, paramAuthMetaInfo, paramResultInvoker, paramValueInvoker);
    }

    public final void handleAuthException(AuthException exception, AuthMetaInfo authMetaInfo, Function0<Unit> onError, Function1<? super Observable<AuthResult3>, Unit> customAuthAction) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        Intrinsics.checkNotNullParameter(authMetaInfo, "authMetaInfo");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(customAuthAction, "customAuthAction");
        // The callback receives the application context, not the activity itself.
        Context context = this.activity.getApplicationContext();
        AuthState2 authState = exception.getAuthState();
        SignInState signInState = SignInState.FACTORY.fromEntry(exception);
        AuthFlow.Reason reason = exception.getReason();
        PhoneValidationCallback authCallback = new PhoneValidationCallback(context, authMetaInfo, customAuthAction, authState, reason, onError);
        // The callback is registered before verification starts, so it is already in place when a
        // result arrives. It removes itself from AuthManager.instance on its first logout or
        // session result.
        AuthManager.instance.addCallback(authCallback);
        // The mask 16 sets bit 4, which asks for the default of the fifth argument, so the null
        // passed there is not used.
        PhoneValidationManager.verifyUserPhoneInfo$default(new PhoneValidationManager(), this.activity, signInState, true, false, null, 16, null);
    }
}
