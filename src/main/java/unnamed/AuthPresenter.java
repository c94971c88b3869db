/*
 * Turns each outcome reported by the AuthResultObserver base into a UI or navigation step during
 * sign-in. Failures that carry a full answer go to an AuthAnswerHandler. Validation and server
 * errors become localized text on the view, and recoverable sign-up gaps go to the current
 * SignUpFlow. The view, router and sign-up strategy are fetched from their providers on every use,
 * not cached, so each call sees what the provider returns at that moment. View results are
 * null-checked but router results are not. On success the base handling runs first and then every
 * registered AuthListener is told.
 */
package unnamed;

import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel;
import com.vk.auth.main.VkAuthMetaInfo;
import kotlin.text.StringsKt;
import com.vk.superapp.core.api.models.BanInfo;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class AuthPresenter extends AuthResultObserver {
    /**
     * Application context derived from the constructor argument; only this one is used later, to
     * resolve strings and to remove accounts.
     */
    private final Context appContext;
    private final AuthAnswerHandler authAnswerHandler;
    private final AuthFlowHandler authActionsDelegate;
    /**
     * Invoked on every access and may return null; every view call in this class is skipped in
     * that case.
     */
    private final Function0<MvpView> authViewProvider;
    private final VkAuthMetaInfo authMetaInfo;
    /**
     * Invoked on every access; the returned router is used without a null check.
     */
    private final Function0<AuthRouter> authRouterProvider;
    private final Function0<SignUpFlow> signUpStrategyProvider;
    /**
     * Handed unchanged to the AuthAnswerHandler on each failure.
     */
    private final CompositeDisposable disposables;


    public AuthPresenter(Context context, Function0<? extends MvpView> authViewProvider, Function0<? extends SignUpFlow> signUpStrategyProvider, AuthFlowHandler authActionsDelegate, Function0<? extends AuthRouter> authRouterProvider, VkAuthMetaInfo authMetaInfo, CompositeDisposable disposables) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(authViewProvider, "authViewProvider");
        Intrinsics.checkNotNullParameter(signUpStrategyProvider, "signUpStrategyProvider");
        Intrinsics.checkNotNullParameter(authActionsDelegate, "authActionsDelegate");
        Intrinsics.checkNotNullParameter(authRouterProvider, "authRouterProvider");
        Intrinsics.checkNotNullParameter(authMetaInfo, "authMetaInfo");
        Intrinsics.checkNotNullParameter(disposables, "disposables");
        this.authViewProvider = (Function0<MvpView>) authViewProvider;
        this.signUpStrategyProvider = (Function0<SignUpFlow>) signUpStrategyProvider;
        this.authActionsDelegate = authActionsDelegate;
        this.authRouterProvider = (Function0<AuthRouter>) authRouterProvider;
        this.authMetaInfo = authMetaInfo;
        this.disposables = disposables;
        // Only the application context is kept, while the raw context is still passed to the
        // AuthAnswerHandler below.
        this.appContext = context.getApplicationContext();
        // Callback for the answer handler: it looks up the view at call time through getViewOf and
        // shows the VK error there, doing nothing when no view is available.
        final class VkErrorAction extends Lambda implements Function1 {
            VkErrorAction() {
                super(1);
            }

            private void invoke(VkError error) {
                Intrinsics.checkNotNullParameter(error, "it");
                MvpView getView = AuthPresenter.getViewOf(AuthPresenter.this);
                if (getView != null) {
                    getView.showVkError(error);
                }
            }

            @Override
            public final Object invoke(Object obj) {
                invoke((VkError) obj);
                return Unit.INSTANCE;
            }
        }
        // Built last, after authViewProvider, which VkErrorAction reads, has been assigned.
        this.authAnswerHandler = new AuthAnswerHandler(context, authMetaInfo, new VkErrorAction(), null, 8, null);
    }

    private MvpView getView() {
        return authViewProvider.invoke();
    }

    private AuthRouter getRouter() {
        return authRouterProvider.invoke();
    }

    /**
     * Resolves a string resource through the application context and fails fast if the platform
     * returns null.
     */
    private String getString(int stringRes) {
        String string = appContext.getString(stringRes);
        Intrinsics.checkNotNullExpressionValue(string, "appContext.getString(stringRes)");
        return string;
    }

    @Override
    protected void onAuthFailure(AuthAnswer answer, AuthState2 authState) {
        Intrinsics.checkNotNullParameter(answer, "answer");
        Intrinsics.checkNotNullParameter(authState, "authState");
        // The presenter does not interpret failure answers itself; it only supplies the auth state
        // and the shared disposables.
        authAnswerHandler.handle(answer, authState, disposables);
    }

    @Override
    protected void onUnknownError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        MvpView getView = getView();
        if (getView != null) {
            // The throwable is not shown; the user sees only a generic unexpected-error text.
            getView.showError(getString(StringRes.error_unexpected));
        }
    }

    @Override
    protected void onServerError(AuthState2 authState, AuthAnswer answer) {
        Intrinsics.checkNotNullParameter(authState, "authState");
        Intrinsics.checkNotNullParameter(answer, "answer");
        // Only this exact code opens the cancel-by-owner flow, built from the answer's token and
        // key; every other server code is handled as a validation error.
        if (Intrinsics.areEqual(answer.getErrorCode(), "cancel_by_owner_needed")) {
            CancelByOwnerRequest.Builder request = new CancelByOwnerRequest.Builder(answer.getToken(), answer.getKey());
            getRouter().cancelByOwner(request);
        }
        else {
            onValidationError(authState, answer);
        }
    }

    @Override
    protected void onValidationError(AuthState2 authState, AuthAnswer answer) {
        String authError;
        String localizedError;
        Intrinsics.checkNotNullParameter(authState, "authState");
        Intrinsics.checkNotNullParameter(answer, "answer");
        String errorText = null;
        // The token from the auth state is saved before any message is chosen, and only when both
        // the token and the token storage exist.
        TokenInfo tokenInfo = authState.getTokenInfo();
        if (tokenInfo != null) {
            TokenStorage tokenStorage = ServiceLocator.INSTANCE.getTokenStorage();
            if (tokenStorage != null) {
                tokenStorage.saveToken(tokenInfo);
            }
        }
        if (answer != null) {
            authError = answer.getErrorCode();
        }
        else {
            authError = null;
        }
        // The first pass maps known codes to localized text. Both OTP codes share one string, as
        // do both Facebook email codes, and unknown or missing codes leave localizedError null.
        if (authError != null) {
            switch (authError) {
                case "wrong_otp":
                    localizedError = getString(StringRes.error_wrong_otp);
                    break;
                case "otp_format_is_incorrect":
                    localizedError = getString(StringRes.error_wrong_otp);
                    break;
                case "too_much_tries":
                    localizedError = getString(StringRes.error_too_many_tries);
                    break;
                case "facebook_email_used":
                    localizedError = getString(StringRes.error_facebook_email);
                    break;
                case "facebook_email_already_registered":
                    localizedError = getString(StringRes.error_facebook_email);
                    break;
                default:
                    localizedError = null;
                    break;
            }
        }
        else {
            localizedError = null;
        }
        // Fallback order is localized text, then the server message if it is not blank, then a
        // default. For example, "too_much_tries" yields the too-many-tries string, while an
        // unknown code with message "   " falls through to error_default.
        if (localizedError == null) {
            if (!StringsKt.isBlank(answer.getMessage())) {
                errorText = answer.getMessage();
            }
            if (errorText == null) {
                errorText = getString(StringRes.error_default);
            }
        }
        else {
            errorText = localizedError;
        }
        // The second pass picks how to show the text; a null code is switched as "" and so lands
        // in the default branch.
        switch (authError == null ? "" : authError) {
            case "wrong_otp":
                // Routed through the overridable onMessage instead of showing the text directly,
                // so a subclass can handle OTP errors on its own.
                onMessage(errorText);
                return;
            case "otp_format_is_incorrect":
                onMessage(errorText);
                return;
            case "facebook_email_used":
            case "facebook_email_already_registered":
                MvpView getView = getView();
                if (getView != null) {
                    // Action given to the dialog together with its button label; it asks the
                    // router to cancel, passing true and the answer's description, or an empty
                    // string when there is none.
                    final class CancelAction extends Lambda implements Function0 {
                        CancelAction() {
                            super(0);
                        }

                        @Override
                        public final Object invoke() {
                            AuthRouter router = getRouterOf(AuthPresenter.this);
                            String description = answer.getDescription();
                            router.onCancel(true, description == null ? "" : description);
                            return Unit.INSTANCE;
                        }
                    }
                    // The dialog uses the generic error title and is built only when a view
                    // exists; otherwise this error is dropped without any display.
                    MvpView.Companion.showDialog(getView, getString(StringRes.error_title), errorText, getString(StringRes.dialog_button), new CancelAction(), null, null, true, null, null, 432, null);
                    return;
                }
                return;
            default:
                MvpView getView3 = getView();
                if (getView3 != null) {
                    // Every other code, including a missing one, shows the chosen text as a plain
                    // message.
                    getView3.showMessage(errorText);
                    return;
                }
                return;
        }
    }

    /**
     * Shows the text as a message when a view exists; the OTP branches of onValidationError call
     * it.
     */
    protected void onMessage(String errorMsg) {
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        MvpView getView = getView();
        if (getView != null) {
            getView.showMessage(errorMsg);
        }
    }

    @Override
    protected void onMessageNullable(String errorMsg) {
        // A non-null message is shown as a plain message, and unit records whether that happened.
        // If the message is null or no view was available, the provider is asked again and the
        // generic error title is shown as an error instead.
        if (errorMsg != null) {
            MvpView getView = getView();
            Unit unit = null;
            if (getView != null) {
                getView.showMessage(errorMsg);
                unit = Unit.INSTANCE;
            }
            if (unit != null) {
                return;
            }
        }
        MvpView getView2 = getView();
        if (getView2 != null) {
            getView2.showError(getString(StringRes.error_title));
            Unit unit2 = Unit.INSTANCE;
        }
    }

    @Override
    protected void onRecoverableError(List<? extends SignUpField> signUpFields, String sid, SignUpIncompleteFieldsModel incompleteFieldsModel) {
        Intrinsics.checkNotNullParameter(signUpFields, "signUpFields");
        Intrinsics.checkNotNullParameter(sid, "sid");
        // The strategy is fetched fresh and receives the missing fields, the session id, the
        // possibly null incomplete-fields model and the flow handler.
        signUpStrategyProvider.invoke().onFields(signUpFields, sid, incompleteFieldsModel, authActionsDelegate);
    }

    @Override
    protected void onRateLimited(SilentAuthException exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // The dialog is shown on the router's current activity. One of its actions finishes that
        // activity; the other is AuthSuccessAction, which ignores the result it gets.
        FragmentActivity activity = getRouter().getActivity();
        new ErrorDialogHelper(activity).show(exception, authMetaInfo, AuthSuccessAction.INSTANCE, new FinishActivityAction(activity));
    }

    @Override
    protected void onAccountBlocked(AuthException exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // The handler gets a function reference to authActionsDelegate.runAuth, so an Observable
        // it hands back runs on the same flow handler; NoOpAction is passed as the extra action.
        AuthHandler accountBlockedExceptionHandler = new AuthHandler(getRouter().getActivity(), new RunAuthFunction(authActionsDelegate));
        AuthHandler.authAction(accountBlockedExceptionHandler, exception, authMetaInfo, NoOpAction.INSTANCE, null, 8, null);
    }

    @Override
    protected void onTokenError(BanInfo banInfo) {
        Intrinsics.checkNotNullParameter(banInfo, "banInfo");
        // Ban details are passed straight to the router; nothing is shown here.
        getRouter().onBan(banInfo);
    }

    @Override
    protected void onNoConnection(AuthAnswer authAnswer) {
        Intrinsics.checkNotNullParameter(authAnswer, "authAnswer");
        // The user named in the answer is removed when an account provider is registered. The
        // user-removed message is shown afterwards either way.
        AccountProvider accountProvider = ServiceLocator.INSTANCE.getAccountProvider();
        if (accountProvider != null) {
            Context context = appContext;
            Intrinsics.checkNotNullExpressionValue(context, "appContext");
            accountProvider.removeUser(context, authAnswer.getUserId());
        }
        MvpView getView = getView();
        if (getView != null) {
            getView.showMessage(getString(StringRes.message_user_removed));
        }
    }

    @Override
    protected void onCaptchaRequired(String accessToken, TokenInfo tokenInfo) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        // The router handles the captcha, using the access token and the possibly null token info.
        getRouter().showCaptcha(accessToken, tokenInfo);
    }

    @Override
    protected void onSessionExpired(AuthException3 exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // The session error combines the exception, the account id from the global auth config and
        // this presenter's meta info.
        AuthErrorMapper sessionError = AuthErrorMapper.Companion.createFrom(exception, ServiceLocator.INSTANCE.getAuthConfig().getAccountId(), authMetaInfo);
        getRouter().showSessionError(sessionError);
    }

    @Override
    public void onSuccess(AuthResult3 authResult) {
        Intrinsics.checkNotNullParameter(authResult, "authResult");
        // The base class's own success processing runs before the AuthManager callbacks.
        super.onSuccess(authResult);
        // Each registered listener is called with this same result through AuthResultHandler.
        AuthManager.instance.notifyCallbacks(new AuthResultHandler(authResult));
    }

    /**
     * Static bridges that let the local lambda classes reach the private view and router getters.
     */
    public static final MvpView getViewOf(AuthPresenter $this) {
        return $this.getView();
    }

    public static final AuthRouter getRouterOf(AuthPresenter $this) {
        return $this.getRouter();
    }
}
