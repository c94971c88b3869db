/*
 * Runs a phone validation flow: it asks the server whether the phone must be confirmed and turns
 * the reply into a SignInState. Depending on that state, it requests a code, opens a validation
 * screen through the router, shows a confirm dialog through the ErrorReporter view, or notifies
 * auth listeners. Cancel, decline, a missing token and API failures end the flow through
 * validationErrorListener as a LogoutAction. setView must be called before any path that uses the
 * view, since the view is read without a null check.
 */
package unnamed;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

/**
 * Fragment xхранящий логику валидации телефона и отображение диалога с просьбой подтвердить телефон
 */
public final class PhoneValidationPresenter implements PhoneValidationContract {

    /**
     * Target for every navigation to a validation or code screen.
     */
    private final ContentListener router;

    /**
     * Supplied by the caller, which therefore owns the lifetime of every request started here.
     */
    private final CompositeDisposable disposables;

    /**
     * Callback для обработки ошибок
     */
    private final Function1<LogoutAction, Unit> validationErrorListener;


    private final Context appContext;

    private final AuthContract authModel;

    private ErrorReporter view;

    public PhoneValidationPresenter(
            ContentListener router,
            CompositeDisposable disposables,
            Function1<? super LogoutAction, Unit> validationErrorListener
    ) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(disposables, "disposables");
        Intrinsics.checkNotNullParameter(validationErrorListener, "validationErrorListener");

        this.router = router;
        this.disposables = disposables;
        // Narrowing the wildcard holds because the listener only consumes LogoutAction values.
        this.validationErrorListener = (Function1<LogoutAction, Unit>) validationErrorListener;

        // The app context and auth model come from the service locator, not from the caller.
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        appContext = serviceLocator.getAppContext();
        authModel = serviceLocator.getAuthContract();
    }

    private final void sendPhoneValidation(final String phoneMask, final String sid, final boolean showProgress, final boolean isLibverify, final boolean isAuth) {
        // Asks the server to validate the phone for sid; of this method's parameters, only sid and
        // isAuth reach the request.
        Observable request = AuthContract.DefaultImpls.validatePhone$default(authModel, sid, null, false, false, isAuth, false, 0x20, null);
        if (showProgress) {
            // Progress handling is delegated to the view's transform, which is applied only when
            // showProgress is set.
            request = view.applyTransform(request);
        }

        // Lambda arguments go by position: the showProgress slots of openCodeScreen and
        // handleValidationError receive isLibverify, while handleValidationError's isLibverify
        // slot receives showProgress.
        Disposable disposable = request.subscribe((io.reactivex.functions.Consumer<PhoneValidationResult>) response -> openCodeScreen(this, isLibverify, isAuth, phoneMask, response), (io.reactivex.functions.Consumer<Throwable>) error -> handleValidationError(this, sid, isLibverify, isAuth, phoneMask, showProgress, error));
        Intrinsics.checkNotNullExpressionValue(disposable, "authModel\n            .v…          }\n            )");
        RxExtensionsKt.addTo(disposable, disposables);
    }

    private final void handleAuthError(boolean showProgress, Throwable error) {
        VkLogger.INSTANCE.logException(error);
        if (showProgress) {
            Intrinsics.checkNotNullExpressionValue(error, "it");
            // The error is shown only when the caller's isLibverify was true, and the API logout
            // follows in every case.
            view.reportResult(VkErrorMapper.INSTANCE.toVkError(appContext, error));
        }

        validationErrorListener.invoke(LogoutAction.API);
    }

    private final void handleValidationCheck(boolean showProgress, AuthResponse result) {
        VkLogger.INSTANCE.logDebug("Phone validation check " + result);
        SignInState state = SignInState.FACTORY.fromResponse(result);
        onValidationState(state, showProgress);
    }

    @Override
    public void onConfirmClick(ValidationDialogMetaInfo metaInfo) {
        Intrinsics.checkNotNullParameter(metaInfo, "metaInfo");

        // A dialog confirm always shows progress and counts as libverify, so a generic failure is
        // reported on the view without a logout (see handleValidationError).
        sendPhoneValidation(metaInfo.getPhoneMask(), metaInfo.getSid(), /* showProgress = */ true, /* isLibverify = */ true, metaInfo.isAuth());
    }

    @Override
    public void checkPhoneValidation(boolean showProgress, Long time, boolean isLibverify) {
        // Without a token, the flow ends at once as LOGGED_OUT and no request is sent.
        if (!ServiceRegistry.getAuth().hasToken()) {
            validationErrorListener.invoke(LogoutAction.LOGGED_OUT);
            return;
        }

        Observable check = ServiceRegistry.getApi().getAuth().checkPhoneValidation(showProgress, time);
        if (isLibverify) {
            // isLibverify, not showProgress, decides whether the view filter wraps the check, and
            // it is also passed on as showProgress to both result handlers.
            check = view.applyFilter(check);
        }

        Disposable disposable = check.subscribe((io.reactivex.functions.Consumer<AuthResponse>) validationDialogCheck -> handleValidationCheck(isLibverify, validationDialogCheck), (io.reactivex.functions.Consumer<Throwable>) throwable -> handleAuthError(isLibverify, throwable));
        Intrinsics.checkNotNullExpressionValue(disposable, "superappApi.auth\n       …          }\n            )");
        RxExtensionsKt.addTo(disposable, disposables);
    }

    public void setView(ErrorReporter view) {
        Intrinsics.checkNotNullParameter(view, "view");

        this.view = view;
    }

    @Override
    public void onDialogCancel(ValidationDialogMetaInfo metaInfo) {
        Intrinsics.checkNotNullParameter(metaInfo, "metaInfo");

        validationErrorListener.invoke(LogoutAction.CANCEL);
    }

    @Override
    public void onChangePhoneClick(ValidationDialogMetaInfo metaInfo) {
        Intrinsics.checkNotNullParameter(metaInfo, "metaInfo");

        // Opens a plain validation screen for the same sid with its second flag set, whereas
        // SidState below clears that flag.
        router.openValidation(new SessionRequest.BasicRequest(metaInfo.getSid(), true, metaInfo.isAuth(), null, 0x8, null));
    }

    @Override
    public void onValidationState(SignInState result, boolean showProgress) {
        Intrinsics.checkNotNullParameter(result, "result");

        // Each state maps to one step, and a state matching none of the four branches ends the
        // flow as an API logout.
        if (result instanceof SignInState.PhoneSidState) {
            SignInState.PhoneSidState phoneSidState = (SignInState.PhoneSidState) result;
            // Requests a code with libverify off, so a generic failure here ends as an API logout.
            sendPhoneValidation(phoneSidState.getPhoneMask(), phoneSidState.getSid(), showProgress, /* isLibverify = */ false, result.isEnabled());
            return;
        }

        if (result instanceof SignInState.SidState) {
            router.openValidation(new SessionRequest.BasicRequest(((SignInState.SidState) result).getSid(), false, result.isEnabled(), null, 0x8, null));
            return;
        }

        if (result instanceof SignInState.PhoneRetryState) {
            SignInState.PhoneRetryState retryState = (SignInState.PhoneRetryState) result;
            // A retryable state gets the optional button text and is marked optional, which onDeclineClick
            // turns into LATER instead of a logout.
            int negativeButtonTextRes = retryState.isRetryable() ? StringRes.phone_validation_negative_optional : StringRes.phone_validation_negative_required;
            ValidationDialogMetaInfo metaInfo = new ValidationDialogMetaInfo(
                    retryState.isRetryable(),
                    retryState.getSid(),
                    retryState.getPhoneMask(),
                    result.isEnabled()
            );

            ErrorReporter reporter = view;
            String negativeButtonText = appContext.getString(negativeButtonTextRes);
            Intrinsics.checkNotNullExpressionValue(negativeButtonText, "appContext.getString(negativeButtonTextRes)");
            reporter.reportFailure(negativeButtonText, metaInfo);
            return;
        }

        if (result instanceof SignInState.FlagState) {
            // No dialog or screen is opened; ValidationResultSink calls onSessionUpdated on each
            // listener it is applied to.
            AuthManager.instance.notifyCallbacks(ValidationResultSink.INSTANCE);
            return;
        }

        validationErrorListener.invoke(LogoutAction.API);
    }

    @Override
    public void onDeclineClick(ValidationDialogMetaInfo metaInfo) {
        Intrinsics.checkNotNullParameter(metaInfo, "metaInfo");

        // An optional dialog only postpones, while a required one records a declined validation as
        // the auth error before logging out.
        if (metaInfo.isOptional()) {
            validationErrorListener.invoke(LogoutAction.LATER);
            return;
        }

        ServiceRegistry.getAuth().setListener(AuthErrorType.PHONE_VALIDATION_DECLINED);
        validationErrorListener.invoke(LogoutAction.LOGOUT);
    }

    private static final void openCodeScreen(PhoneValidationPresenter presenter, boolean showProgress, boolean isAuth, String phoneMask, PhoneValidationResult response) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(phoneMask, "$phoneMask");

        // Opens the code screen with the sid from the response, not the one that was sent.
        presenter.router.openValidation(
                new SessionRequest.PhoneRequest(
                        response.getSid(),
                        showProgress,
                        isAuth,
                        response,
                        phoneMask));
    }

    private static final void handleValidationError(PhoneValidationPresenter presenter, String sid, boolean showProgress, boolean isAuth, String phoneMask, boolean isLibverify, Throwable error) {
        LogoutAction action;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(sid, "$sid");
        Intrinsics.checkNotNullParameter(phoneMask, "$phoneMask");
        VkLogger.INSTANCE.logException(error);
        boolean exception = false;

        // A validation-required API error reopens the code screen without a response and
        // suppresses the logout.
        if ((error instanceof ApiException4) && ApiErrorChecks.isValidationRequired((ApiException4) error)) {
            exception = true;
            presenter.router.openValidation(new SessionRequest.PhoneRequest(sid, showProgress, isAuth, null, phoneMask, 0x8, null));
        }
        else if (isLibverify) {
            Intrinsics.checkNotNullExpressionValue(error, "it");
            presenter.view.reportResult(VkErrorMapper.INSTANCE.toVkError(presenter.appContext, error));
        }
        // Given the argument order at the call site, an error from onConfirmClick (isLibverify
        // true) is only reported, while one from onValidationState (isLibverify false) also
        // triggers the API logout.
        if (!showProgress && !exception) action = LogoutAction.API;
        else action = null;
        if (action != null) presenter.validationErrorListener.invoke(action);

    }
}
