/*
 * Routes an authentication failure to the follow-up flow that matches its type, and returns
 * whether it recognised the error. An AuthException goes to the dialog handler. Sign-up,
 * access-token, update and AuthException3 errors each get a request object that carries the
 * sign-in meta info. For those four, onSuccess and onError are registered on AuthManager.instance,
 * and then the router obtained from the ServiceLocator content factory opens the flow.
 */
package unnamed;

import com.vk.auth.main.VkAuthMetaInfo;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

public final class AuthErrorHandler {
    /**
     * Used by the default-arguments variant when the caller leaves customAuthAction out.
     */
    private final Function1<Observable<AuthResult3>, Unit> authAction;
    private final AuthHandler authDialog;
    private final ContentListener router;

    public AuthErrorHandler(FragmentActivity activity, Function1<? super Observable<AuthResult3>, Unit> authAction) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(authAction, "authAction");
        // Unchecked cast from the "? super" form to the exact type.
        this.authAction = (Function1<Observable<AuthResult3>, Unit>) (Function1) authAction;
        this.router = ServiceLocator.INSTANCE.getContentFactory().invoke(activity);
        this.authDialog = new AuthHandler(activity, authAction);
    }

    /**
     * Returns true when the error is one of the five handled types, and false otherwise so the
     * caller can handle it itself.
     */
    public final boolean handleAuthError(Throwable error, VkAuthMetaInfo authMetaInfo, Function1<? super AuthResult3, Unit> onSuccess, Function0<Unit> onError, Function1<? super Observable<AuthResult3>, Unit> customAuthAction) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(authMetaInfo, "authMetaInfo");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(customAuthAction, "customAuthAction");
        // The sign-in flow takes AuthMetaInfo: the same user, service and goal (VkAuthMetaInfo's source is an
        // outside service, not a LoginMode, so it stays unset).
        AuthMetaInfo signInMetaInfo = new AuthMetaInfo(authMetaInfo.getModifiedUser(), authMetaInfo.getExternalOauthService(), authMetaInfo.getExternalOauthGoal(), null);
        if (error instanceof AuthException) {
            // Only this branch uses customAuthAction, and it is the only branch that never passes
            // onSuccess on.
            this.authDialog.handleAuthException((AuthException) error, signInMetaInfo, onError, customAuthAction);
        } else if (error instanceof SignUpException) {
            SignUpException signUpException = (SignUpException) error;
            CloseRequest signUpRequest = new CloseRequest(signUpException.getSignUpFields(), signUpException.getSid(), signUpException.getData(), signInMetaInfo);
            // The callback is added to AuthManager before the router opens the flow; the next
            // three branches do the same.
            AuthManager.instance.addCallback(new AuthCallbackAdapter(onSuccess, onError));
            this.router.openSignUp(signUpRequest);
        } else if (error instanceof AccessTokenException) {
            AccessTokenException accessTokenException = (AccessTokenException) error;
            PassportRouterInfo passportRouterInfo = new PassportRouterInfo(accessTokenException.getAccessToken(), accessTokenException.getResponse(), signInMetaInfo);
            AuthManager.instance.addCallback(new AuthCallbackAdapter(onSuccess, onError));
            this.router.onError(passportRouterInfo);
        } else if (error instanceof UpdateException) {
            UpdateRequest contentUpdate = new UpdateRequest(((UpdateException) error).getUpdateData(), signInMetaInfo);
            AuthManager.instance.addCallback(new AuthCallbackAdapter(onSuccess, onError));
            this.router.onUpdate(contentUpdate);
        } else if (error instanceof AuthException3) {
            // Not built with the customAuthAction (the sign-in service's API that it would run on is not rebuilt).
            StartRequest authContentImp = new StartRequest((AuthException3) error, signInMetaInfo);
            AuthManager.instance.addCallback(new AuthCallbackAdapter(onSuccess, onError));
            this.router.onStart(authContentImp);
        } else {
            // Unrecognised error types reach this point; no callback is registered and nothing is
            // opened.
            return false;
        }
        return true;
    }

    // Default-arguments variant: bit 4 of the mask falls back to the handler's own auth action.
    public static boolean handleAuthError$default(AuthErrorHandler handler, Throwable error, VkAuthMetaInfo authMetaInfo, Function1 onSuccess, Function0 onError, Function1 customAuthAction, int mask, Object marker) {
        // For example, mask 16 replaces customAuthAction with handler.authAction, while mask 0
        // keeps the argument as passed; other bits change nothing here.
        if ((mask & 16) != 0) {
            customAuthAction = handler.authAction;
        }
        return handler.handleAuthError(error, authMetaInfo, onSuccess, onError, customAuthAction);
    }
}
