/*
 * Runs a password prompt for several kinds of auth data. handleAskPasswordData stores the data and
 * fills the view with the account, and submitPassword then picks one of three auth calls by the
 * data's runtime type. Each Rx call shows loading on subscribe and is collected in disposables. On
 * success it writes authResult and finishes the router. detach reads askPasswordData and
 * authResult to pick the next flow screen, disposes pending calls, posts authResult on the event
 * bus and finishes the router unless RetryAction cleared finishOnExit.
 */
package unnamed;
import com.vk.auth.main.SignUpData;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * Fragment for the ask-password screen. handleAskPasswordData must run before submitPassword or
 * detach, since both read askPasswordData and fail when it is unset.
 */
public final class AskPasswordPresenter {

    private final Context context;
    private final AskPasswordView view;
    private final AskPasswordRouter router;
    /**
     * Starts as AuthNone and is replaced by the success callbacks with TokenRefresh, AuthSuccess
     * or SilentAuthExtended; detach reads it to choose a screen and then posts it.
     */
    private AuthOutcome authResult;
    /**
     * Cleared only by RetryAction, so that a later detach leaves the router open.
     */
    private boolean finishOnExit;
    /**
     * Holds the subscriptions this class makes and is also handed to the captcha handler; disposed
     * in detach.
     */
    private final CompositeDisposable disposables;
    /**
     * Set only in handleAskPasswordData; before that, submitPassword and detach throw.
     */
    private ParcelableBase askPasswordData;

    /**
     * Only onAuthenticated has its own behaviour; every other callback delegates to the
     * interface's DEFAULTS.
     */
    private final ClientAuthListener listener = new ClientAuthListener() {
        @Override
        public void onCancelled() {
            ClientAuthListener.DEFAULTS.onCancelled(this);
        }

        @Override
        public void onStatusChanged(AuthStatus status) {
            ClientAuthListener.DEFAULTS.onStatusChanged(this, status);
        }

        @Override
        public void onSessionChanged(SessionInfo info) {
            ClientAuthListener.DEFAULTS.onSessionChanged(this, info);
        }

        @Override
        public void onTokenReceived(String token) {
            ClientAuthListener.DEFAULTS.onTokenReceived(this, token);
        }

        @Override
        public void onUserUpdated(UserInfo user) {
            ClientAuthListener.DEFAULTS.onUserUpdated(this, user);
        }

        @Override
        public void onValidationCompleted(ValidationInfo info) {
            ClientAuthListener.DEFAULTS.onValidationCompleted(this, info);
        }

        @Override
        public void onValidationFailed(ValidationFailure failure) {
            ClientAuthListener.DEFAULTS.onValidationFailed(this, failure);
        }

        @Override
        public void onLogout() {
            ClientAuthListener.DEFAULTS.onLogout(this);
        }

        @Override
        public void onAuthenticated(AuthResult authResult) {
            Intrinsics.checkNotNullParameter(authResult, "authResult");
            AskPasswordPresenter fm = AskPasswordPresenter.this;
            // Records the new token, user id and ttl with the current wall-clock time as a
            // TokenRefresh before finishing, so detach later sees a success outcome.
            AskPasswordPresenter.setAuthResult(fm, new TokenRefresh(authResult.getNewToken(), authResult.getUserId(), authResult.getTtl(), System.currentTimeMillis()));
            AskPasswordPresenter.getRouter(AskPasswordPresenter.this).finish();
        }

        @Override
        public void onSessionExpired() {
            ClientAuthListener.DEFAULTS.onSessionExpired(this);
        }

        @Override
        public void onRestoreRequested() {
            ClientAuthListener.DEFAULTS.onRestoreRequested(this);
        }

        @Override
        public void onSignUp(long userId, SignUpResult result) {
            ClientAuthListener.DEFAULTS.onSignUp(this, userId, result);
        }

        @Override
        public void onSignUpCancelled() {
            ClientAuthListener.DEFAULTS.onSignUpCancelled(this);
        }

        @Override
        public void onPhoneConfirmed() {
            ClientAuthListener.DEFAULTS.onPhoneConfirmed(this);
        }

        @Override
        public void onEmailConfirmed() {
            ClientAuthListener.DEFAULTS.onEmailConfirmed(this);
        }

        @Override
        public void onPasswordChanged() {
            ClientAuthListener.DEFAULTS.onPasswordChanged(this);
        }

        @Override
        public void onAccountDeactivated() {
            ClientAuthListener.DEFAULTS.onAccountDeactivated(this);
        }

        @Override
        public void onAccountBanned() {
            ClientAuthListener.DEFAULTS.onAccountBanned(this);
        }
    };

    /**
     * authResult begins as AuthNone and finishOnExit as true, so a screen closed without any
     * success takes the AuthNone branches in detach and still finishes the router.
     */
    public AskPasswordPresenter(Context context, AskPasswordView view, AskPasswordRouter router) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(router, "router");
        
        this.context = context;
        this.view = view;
        this.router = router;
        this.authResult = AuthNone.INSTANCE;
        this.finishOnExit = true;
        this.disposables = new CompositeDisposable();
    }

    public void attach() {
        // Registers listener with the SDK so its onAuthenticated can record a TokenRefresh.
        AuthSdk.instance.addListener(listener);
    }

    public void detach() {
        ParcelableBase data = askPasswordData;
        if (data == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // below is never reached and the method stops here.
            Intrinsics.throwUninitializedPropertyAccessException("askPasswordData");
            data = null;
        }

        // Each data type maps AuthNone, meaning no success was recorded, to one flow screen and a
        // success type to another. For example, PartialToken with AuthSuccess or TokenRefresh
        // shows the silent-expand dialog. Any other pairing shows nothing.
        if (data instanceof PartialToken) {
            AuthOutcome current = authResult;
            if (current instanceof AuthNone) {
                AuthFlowRouter.instance.showPartialExpandEnterPasswordNav();
            } else if (current instanceof AuthSuccess || current instanceof TokenRefresh) {
                AuthFlowRouter.instance.showPartialSilentExpandPasswordDialog();
            }
        } else if (data instanceof MultiAccountData) {
            AuthOutcome current = authResult;
            if (current instanceof AuthNone) {
                AuthFlowRouter.instance.showPartialSilentExpandPasswordNav();
            } else if (current instanceof SilentAuthExtended) {
                AuthFlowRouter.instance.showPartialSilentExpandPasswordDialog();
            }
        } else if (data instanceof SocialLoginRequest) {
            AuthOutcome current = authResult;
            if (current instanceof AuthNone) {
                AuthFlowRouter.instance.showLkPasswordDirect();
            } else if (current instanceof TokenRefresh) {
                AuthFlowRouter.instance.showLkPassword();
            }
        } else if (data instanceof AuthLoginInfo) {
            AuthOutcome current = authResult;
            if (current instanceof AuthNone) {
                AuthFlowRouter.instance.showRegistrationEmailPasswordDirect();
            } else if (current instanceof TokenRefresh) {
                AuthFlowRouter.instance.showRegistrationEmailPassword();
            }
        }

        AuthSdk.instance.registerCallback(listener);

        // Disposing before posting stops in-flight requests from calling back into the view or
        // changing authResult after it has been posted.
        disposables.dispose();
        EventBusHolder.getEvents().post(this.authResult);
        if (finishOnExit) {
            router.finish();
        }
    }

    public void handleAskPasswordData(ParcelableBase askPasswordData) {
        Intrinsics.checkNotNullParameter(askPasswordData, "askPasswordData");
        // Stored before dispatch, so submitPassword and detach can read it even when the branch
        // below reports invalid data.
        this.askPasswordData = askPasswordData;
        
        // A PartialToken resolves its account through the profile; the other types carry the name,
        // phone and photo strings themselves.
        if (askPasswordData instanceof PartialToken) {
            authWithLogin((PartialToken) askPasswordData);
        } else {
            LoginRequest loginRequest;
            ParcelableBase.ParcelableStrings strings;
            // A SocialLoginRequest with a method uses those strings. Otherwise the data must be an
            // AuthStateParcelable with a non-null auth state, or the view shows invalid data and
            // nothing else.
            if ((askPasswordData instanceof SocialLoginRequest) && (loginRequest = (SocialLoginRequest) askPasswordData).getMethod() != null) {
                strings = loginRequest.getMethod();
            } else {
                if (!(askPasswordData instanceof AuthStateParcelable) || ((AuthStateParcelable)askPasswordData).getAuthState() == null) {
                    view.showInvalidData();
                    return;
                }
                strings = ((AuthStateParcelable)askPasswordData).getAuthState();
            }
            // Passes false as the last flag, unlike the profile-based paths, which pass true.
            view.showAccount(strings.getFirst(), strings.getSecond(), strings.getThird(), false);
        }
    }

    public void goBack() {
        router.navigateBack();
    }

    public void goBackToPrevious() {
        router.navigateBack();
    }

    public void openHelp() {
        router.openHelp();
    }

    public void onRetry() {
        view.retry();
    }

    public void onCancel() {
        // Shows the restore screen with no argument before closing every screen of this router.
        AuthFlowRouter.instance.showRestoreAccount(null);
        router.closeAll();
    }

    public void submitPassword(String pass) {
        Intrinsics.checkNotNullParameter(pass, "pass");
        // Clears the previous error first, so a stale message does not stay up during a new
        // attempt.
        view.clearError();
        
        ParcelableBase data = askPasswordData;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("askPasswordData");
            data = null;
        }

        // PartialToken and MultiAccountData go to SuperappApi directly. LoginRequest and
        // AuthStateParcelable become LoginCredentials for the auth launcher, and any other type is
        // ignored without feedback.
        if (data instanceof PartialToken) {
            authWithPassword((PartialToken) data, pass);
        } else if (data instanceof MultiAccountData) {
            authWithAccounts((MultiAccountData) data, pass);
        } else {
            LoginCredentials authState;
            if (data instanceof LoginRequest) {
                LoginRequest request = (LoginRequest) data;
                authState = LoginCredentials.Companion.create(request.getLogin(), pass, request.getToken(), request.isRememberMe());
            } else if (data instanceof AuthStateParcelable) {
                // AuthStateParcelable supplies no login, so an empty login is used together with
                // its sid and rememberMe false.
                authState = LoginCredentials.Companion.create("", pass, ((AuthStateParcelable) data).getSid(), false);
            } else {
                return;
            }

            authWithCredentials(authState);
        }
    }

    private final void authWithLogin(PartialToken oo) {
        String login = oo.getPartialToken();
        ProfileShortInfo p = AuthSdk.instance.getCurrentProfile();

        // Compares the partial token with the default auth's user id. Only when a current profile
        // exists and the two match is the cached profile shown without a request.
        boolean canShowCurrentAccount = p != null && Intrinsics.areEqual(login, AuthHolder.DEFAULTS.getAuthDefault(
                ServiceRegistry.getAuth(), null, 1, null).getUserId());

        if (canShowCurrentAccount) {
            view.showAccount(p.getFullName(), p.getPhone(), p.getPhoto200(), true);
        } else {
            AskPasswordPresenter presenter = this;

            ProfileApi profileApi = ServiceRegistry.getApi().getProfileApi();
            // Success shows the fetched account with the true flag; any failure shows invalid
            // data.
            Disposable profileSub = ProfileApi.DEFAULTS.getProfileShortInfo(profileApi, login, null, 2, null).subscribe(profile -> {
                onPasswordLoaded(presenter, profile);
            }, (e) -> { onRequestFailed(presenter, e); });
            // Added to disposables so that detach cancels a pending lookup.
            RxExtensionsKt.addTo(profileSub, disposables);
        }
    }

    private final void authWithPassword(PartialToken oo, String password) {
        AskPasswordPresenter presenter = this;
        SuperappApi superappApi = ServiceRegistry.getApi().getSuperappApi();
        // Sends the partial token, the password and the token's extend hash. Errors go straight to
        // showAuthError rather than handleAuthError, so no captcha or retry flow is offered.
        Observable<AuthResult> superappAuth = superappApi.auth(oo.getPartialToken(), password, oo.getExtendHash());

        Disposable auth = superappAuth
            .doOnSubscribe(d -> { onAuthSubscribed(presenter, d); })
            .o(() -> { onLoadingFinished(presenter); })
            .subscribe((result) -> { onPasswordAuthSuccess(presenter, result); }, this::showAuthError);
        
        // Only asserts that the subscription is non-null; the string is the message used if it
        // were null.
        Intrinsics.checkNotNullExpressionValue(auth, "superappApi.auth\n       \u2026handleError\n            )");
        RxExtensionsKt.addTo(auth, disposables);
    }

    private final void authWithAccounts(MultiAccountData po, String password) {
        Iterable<ItemMapper> accounts = po.getAccounts();

        // Capacity comes from the collection's size, or 10 when the iterable is not a Collection.
        ArrayList<Integer> ids = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(accounts, 10));

        for (ItemMapper account : accounts) {
            ids.add(account.getId());
        }

        ArrayList<String> names = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(accounts, 10));
        // A second pass in the same iteration order keeps ids and names parallel: accounts (5,"a")
        // and (9,"b") give ids [5,9] and names ["a","b"].
        for (ItemMapper account : accounts) {
            names.add(account.getName());
        }

        AskPasswordPresenter presenter = this;

        SuperappApi superappApi = ServiceRegistry.getApi().getSuperappApi();
        // Success stores the returned token as SilentAuthExtended, which detach maps to the
        // silent-expand dialog for MultiAccountData.
        Observable<ExtendedSilentToken> superappAuth = superappApi.authWithAccountList(po.getSessionToken(), password, po.getSource(), ids, names);

        Disposable authSub = superappAuth
            .doOnSubscribe(d -> { onAuthStarted(presenter, d); })
            .o(() -> { onAuthFinished(presenter); })
            .subscribe((token) -> { onExtendedSilentToken(presenter, token); }, this::showAuthError);

        Intrinsics.checkNotNullExpressionValue(authSub, "superappApi.auth\n       \u2026handleError\n            )");
        RxExtensionsKt.addTo(authSub, disposables);
    }

    private final void authWithCredentials(LoginCredentials pd) {
        SignUpData signUpData = AuthManager.instance.requireConfig().getSignUpData();
        // Sets login-mode meta info on the config's sign-up data before launching; handleAuthError
        // later reads the meta info through the same config accessor for captcha and error
        // handling.
        signUpData.setMetaInfo(new AuthMetaInfo(null, null, null, LoginMode.BY_LOGIN, 7, null));
        AuthLauncher launcher = AuthLauncher.instance;
        Observable<AuthResult> auth = AuthLauncher.createDefault(launcher, context, pd, null, 4, null);
        subscribeAuth(auth);
    }

    /**
     * Shared by the credentials path and by AskPasswordRunAuthFunction's retries. Every subscription gets the
     * same loading handling, is added to disposables, and sends errors to handleAuthError.
     */
    private final void subscribeAuth(Observable<AuthResult> single) {
        AskPasswordPresenter presenter = this;

        Disposable disposable = single
            .doOnSubscribe(d -> {
                onLoginStarted(presenter, d);
            })
            .o(() -> {
                onLoginFinished(presenter);
            })
            .subscribe(result -> {
                // Errors go through handleAuthError, which can offer a captcha or a retry, unlike
                // the two SuperappApi paths.
                onAuthSucceeded(presenter, result);
            }, (error) -> { handleAuthError(error); });

        Intrinsics.checkNotNullExpressionValue(disposable, "authResultObservable\n   \u2026dLoginError\n            )");
        RxExtensionsKt.addTo(disposable, disposables);
    }

    private final void handleAuthError(Throwable e) {
        SignUpData signUpData = AuthManager.instance.requireConfig().getSignUpData();

        Context context = this.context;
        // Unwraps ContextWrapper layers until a FragmentActivity is found or the chain ends.
        // checkNotNull then throws if none was reached, so this presenter needs a context backed
        // by one.
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper)context).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(context, "context.baseContext");
        }
        
        Object obj = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        Intrinsics.checkNotNull(obj);
        FragmentActivity fragmentActivity = (FragmentActivity)obj;

        // The retry function routes any observable the error handler produces back into
        // subscribeAuth, so retries get the same loading and error handling.
        AskPasswordRunAuthFunction func = new AskPasswordRunAuthFunction(this);
        AuthErrorHandler authErrorHandler = new AuthErrorHandler(fragmentActivity, func);

        // A captcha request is shown from the Activity found by a second unwrap, with ErrorAction
        // and RetryAction as callbacks; the AuthErrorHandler built above is not used in this
        // branch.
        if (e instanceof AuthAnswerRequest) {
            Context activityContext = this.context;
            while (!(activityContext instanceof Activity) && activityContext instanceof ContextWrapper) {
                activityContext = ((ContextWrapper)activityContext).getBaseContext();
                Intrinsics.checkNotNullExpressionValue(activityContext, "context.baseContext");
            }

            Object obj2 = activityContext instanceof Activity ? (Activity) activityContext : null;
            Intrinsics.checkNotNull(obj2);
            Activity activity = (Activity)obj2;

            AuthMetaInfo metaInfo = signUpData.getMetaInfo();

            Function1 errorHandler = new ErrorAction(); // note: shows a toast
            Function0 retryFunc = new RetryAction();

            CaptchaHandler captchaHandler = new CaptchaHandler(activity, metaInfo, errorHandler, retryFunc);
            AuthAnswerRequest authAnswerRequest = (AuthAnswerRequest)e;

            // The sid and image come from the error, and disposables is passed along with them.
            captchaHandler.show(authAnswerRequest.getSid(), authAnswerRequest.getCaptchaImage(), disposables);
        }
        else {
            AuthMetaInfo metaInfo = signUpData.getMetaInfo();

            Function1<AuthResult, Unit> callback = AuthResultNoOp.INSTANCE;
            Function0 finallyAction = VoidActionNoOp.INSTANCE;

            // Delegates to the default handler with no-op result and finally callbacks. Only when
            // it reports the error as unhandled does the view show a message.
            boolean handled = AuthErrorHandler.handleAuthErrorDefault(authErrorHandler, e, metaInfo, callback, finallyAction, null, 16, null);

            if (!handled) {
                showAuthError(e);
            }
        }
    }

    private final void showAuthError(Throwable th) {
        AskPasswordView view;
        String errorMsg;
        // WrongPasswordException gets the wrong-password text; every other error, whatever its
        // cause, shows the network-error text.
        if (th instanceof WrongPasswordException) {
            view = this.view;
            errorMsg = context.getString(R.string.vk_ask_password_wrong_pass);
            Intrinsics.checkNotNullExpressionValue(errorMsg, "context.getString(R.stri\u2026_ask_password_wrong_pass)");
        } else {
            view = this.view;
            errorMsg = context.getString(R.string.vk_auth_load_network_error);
            Intrinsics.checkNotNullExpressionValue(errorMsg, "context.getString(R.stri\u2026_auth_load_network_error)");
        }

        view.showError(errorMsg);
    }

    // region rx callbacks

    private static final void onRequestFailed(AskPasswordPresenter presenter, Throwable th) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // Any profile lookup error, whatever its type, shows invalid data; the error itself is
        // dropped.
        presenter.view.showInvalidData();
    }

    private static final void onAuthFinished(AskPasswordPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.hideLoading();
    }
    /**
     * onAuthStarted and onAuthSubscribed both show loading; they differ only in which auth call
     * uses them.
     */
    private static final void onAuthStarted(AskPasswordPresenter presenter, Disposable disposable) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.showLoading();
    }
    
    private static final void onAuthSubscribed(AskPasswordPresenter presenter, Disposable disposable) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.showLoading();
    }

    private static final void onLoginFinished(AskPasswordPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.hideLoading();
    }

    private static final void onLoginStarted(AskPasswordPresenter presenter, Disposable disposable) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.showLoading();
    }
    
    private static final void onPasswordLoaded(AskPasswordPresenter presenter, ProfileShortInfo activeInfo) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        AskPasswordView view = presenter.view;
        String fullName = activeInfo.getFullName();
        String phone = activeInfo.getPhone();
        String photo200 = activeInfo.getPhoto200();
        view.showAccount(fullName, phone, photo200, true);
    }

    private static final void onPasswordAuthSuccess(AskPasswordPresenter presenter, AuthResult result) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // Notifies the flow router, then records AuthSuccess with user id, ttl and the current
        // time; detach maps it to the silent-expand dialog for PartialToken.
        AuthFlowRouter.instance.onPartialExpandSuccess();
        presenter.authResult = new AuthSuccess(result.getUserId(), result.getTtl(), System.currentTimeMillis());
        
        AskPasswordRouter router2 = presenter.router;
        
        router2.finish();
    }
    
    private static final void onExtendedSilentToken(AskPasswordPresenter presenter, ExtendedSilentToken extendedSilentToken) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        AuthFlowRouter.instance.onPartialExpandSuccess();
        Intrinsics.checkNotNullExpressionValue(extendedSilentToken, "extendedSilentToken");
        // Wraps the whole returned token, so detach posts it together with the outcome.
        presenter.authResult = new SilentAuthExtended(extendedSilentToken);
        presenter.router.finish();
    }
    
    private static final void onLoadingFinished(AskPasswordPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.hideLoading();
    }

    // endregion

    private static final void onAuthSucceeded(final AskPasswordPresenter presenter, final AuthResult authResult) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");

        // Captures the AuthResult parameter, not the field, and hands it to the listener it is
        // invoked with.
        final class NotifyAction extends Lambda implements Function1 {
            NotifyAction() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                AuthListener listener = (AuthListener) obj;
                Intrinsics.checkNotNullParameter(listener, "it");
                AuthResult result = authResult;
                Intrinsics.checkNotNullExpressionValue(result, "authResult");
                listener.onAuthenticated(result);
                return Unit.INSTANCE;
            }
        }
        // Callbacks are notified before the router finishes; this path leaves the authResult field
        // unchanged.
        AuthManager.instance.notifyCallbacks(new NotifyAction());

        presenter.router.finish();
    }

    private final class ErrorAction extends Lambda implements Function1<AuthError.Message, Unit> {
        ErrorAction() {
            super(1);
        }

        public Unit invoke(AuthError.Message error) {
            Intrinsics.checkNotNullParameter(error, "it");
            // Shows the error's text as a toast; this is the captcha handler's error callback.
            getView(AskPasswordPresenter.this).showToast(error.getText());
            return Unit.INSTANCE;
        }
    }

    private final class RetryAction extends Lambda implements Function0 {
        RetryAction() {
            super(0);
        }

        public Unit invoke() {
            // Shows the registration email-password screen, then clears finishOnExit before the
            // reload, so a later detach does not finish the router.
            AuthFlowRouter.instance.showRegistrationEmailPassword();
            setFinishOnExit(AskPasswordPresenter.this, false);
            getRouter(AskPasswordPresenter.this).reload();
            return Unit.INSTANCE;
        }
    }

    /**
     * Static accessors let the inner classes and AskPasswordRunAuthFunction reach private state.
     */
    public static final void setFinishOnExit(AskPasswordPresenter presenter, boolean value) {
        presenter.finishOnExit = value;
    }
    
    public static final void setAuthResult(AskPasswordPresenter presenter, AuthOutcome value) {
        presenter.authResult = value;
    }

    public static final AskPasswordRouter getRouter(AskPasswordPresenter presenter) {
        return presenter.router;
    }

    public static final AskPasswordView getView(AskPasswordPresenter presenter) {
        return presenter.view;
    }

    /**
     * Entry point used by AskPasswordRunAuthFunction to resubscribe a retried auth observable.
     */
    public static final void runAuth(AskPasswordPresenter presenter, Observable<AuthResult> single) {
        // Goes through subscribeAuth, so a retried observable gets the same loading, disposal and
        // error handling as the first attempt.
        presenter.subscribeAuth(single);
    }
}
