/*
 * Observes authentication results and sends each failure to one protected hook chosen by the
 * exception's type. Start and success do nothing. Every hook in this class throws, so a subclass
 * must override each hook that its errors can reach. Exception types that match no branch go to
 * onUnknownError.
 */
package unnamed;

import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel;
import com.vk.superapp.core.api.models.BanInfo;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;

public class AuthResultObserver extends DisposableObserverBase<AuthResult3> {
    @Override
    public void onStart2() {
    }

    public void onSuccess(AuthResult3 t) {
        Intrinsics.checkNotNullParameter(t, "authResult");
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // The instanceof checks run top to bottom and the first match wins. If one exception type
        // extends another, the earlier branch takes it.
        if (e instanceof TokenErrorException) {
            onTokenError(((TokenErrorException) e).getBanInfo());
        } else if (e instanceof AuthAnswerRequest) {
            AuthAnswerRequest ne = (AuthAnswerRequest) e;
            // The argument order here is request then state. onValidationError and onServerError
            // take state first.
            onAuthFailure(ne.getRequest(), ne.getState());
        } else if (e instanceof ValidationException) {
            ValidationException ne2 = (ValidationException) e;
            onValidationError(ne2.getState(), ne2.getRequest());
        } else if (e instanceof AuthStateAnswer) {
            AuthStateAnswer ne3 = (AuthStateAnswer) e;
            onServerError(ne3.getState(), ne3.getRequest());
        } else if (e instanceof NoConnectionException) {
            onNoConnection(((NoConnectionException) e).getRequest());
        } else if (e instanceof SignUpException) {
            SignUpException ne4 = (SignUpException) e;
            onRecoverableError(ne4.getFields(), ne4.getSid(), ne4.getData());
        } else if (e instanceof AccessTokenException) {
            AccessTokenException ne5 = (AccessTokenException) e;
            onCaptchaRequired(ne5.getAccessToken(), ne5.getResponse());
        } else if (e instanceof MessageException) {
            // A MessageException caused by an IOException goes to the unknown-error hook. Any
            // other MessageException passes only its message text, which can be null.
            if (e.getCause() instanceof IOException) {
                onUnknownError(e);
            } else {
                onMessage(e.getMessage());
            }
        } else if (e instanceof AuthException) {
            onAccountBlocked((AuthException) e);
        } else if (e instanceof SilentAuthException) {
            onRateLimited((SilentAuthException) e);
        } else if (e instanceof AuthException3) {
            onSessionExpired((AuthException3) e);
        } else {
            onUnknownError(e);
        }
    }

    /**
     * throw null raises a NullPointerException. This hook and all hooks below it must be
     * overridden before they are called.
     */
    protected void onUnknownError(Throwable e) {
        throw null;
    }

    protected void onServerError(AuthState2 state, AuthRequestInfo request) {
        throw null;
    }

    protected void onAuthFailure(AuthRequestInfo request, AuthState2 state) {
        throw null;
    }

    protected void onAccountBlocked(AuthException e) {
        throw null;
    }

    protected void onMessage(String message) {
        throw null;
    }

    protected void onRecoverableError(List<? extends Field2> fields, String sid, SignUpIncompleteFieldsModel data) {
        throw null;
    }

    protected void onSessionExpired(AuthException3 e) {
        throw null;
    }

    protected void onNoConnection(AuthRequestInfo request) {
        throw null;
    }

    protected void onRateLimited(SilentAuthException e) {
        throw null;
    }

    protected void onCaptchaRequired(String accessToken, TokenInfo response) {
        throw null;
    }

    protected void onTokenError(BanInfo banInfo) {
        throw null;
    }

    protected void onValidationError(AuthState2 state, AuthRequestInfo request) {
        throw null;
    }
}
