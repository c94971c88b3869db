/*
 * Presents the password step of an auth flow: it holds the typed password and its repeat, runs
 * asynchronous strength checks, and on submit decides whether to pass the password on or report an
 * error. When the strong-password feature is on, attachView subscribes to debounced text events.
 * Each event goes through validatePassword to the PasswordValidator, and onValidationResult or
 * onValidationError then update the view and the pending and passwordStrong flags. submit reads
 * the strength flag; with the feature off it checks length and matching instead. The in-flight
 * validation is kept in disposable so a newer check can cancel it and onDestroy can release it.
 */
package unnamed;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public class PasswordPresenter extends BasePresenter<PurchaseSubscriptionView> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * The validation currently in flight; on each new check it is disposed and replaced.
     */
    private Disposable disposable;
    /**
     * Set after a validation error and cleared by a result, so only the first of consecutive
     * errors is shown.
     */
    private boolean pending;
    private String password;
    private String repeatPassword;
    private final PasswordValidator validator;
    private final int minLength;
    /**
     * True only while the latest validation result had status OK; stays false if no result has
     * arrived.
     */
    private boolean passwordStrong;

    public AuthLibListener.AuthType getAuthType() {
        return AuthLibListener.AuthType.PASSWORD;
    }

    /**
     * Both fields start from the args' password, or "" when it is null, so a prefilled value
     * counts as already repeated.
     */
    public PasswordPresenter() {
        String password2 = getArgs().getPassword();
        this.password = password2 == null ? "" : password2;
        this.repeatPassword = password2 == null ? "" : password2;
        this.validator = new PasswordValidator(getArgs());
        this.minLength = getArgs().getMinPasswordLength();
    }

    /**
     * Fills the fields first, then passes the login along with whether an access token exists.
     * With the feature on, text events are debounced by 300 ms and delivered on the main thread,
     * so only the last edit in a burst is validated.
     */
    @Override
    public void attachView(PurchaseSubscriptionView purchaseSubscriptionView) {
        Intrinsics.checkNotNullParameter(purchaseSubscriptionView, "view");
        super.attachView(purchaseSubscriptionView);
        updateFields();
        String login = getArgs().getLogin();
        if (login != null) {
            getListener().setLogin(login, getArgs().getAccessToken() != null);
        }
        if (isStrongPasswordEnabled()) {
            Disposable disposable2 = purchaseSubscriptionView.getSubscriptions().debounce(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> onPasswordChanged(this, event));
            Intrinsics.checkNotNullExpressionValue(disposable2, "view.passwordChangeEvent\u2026d(it.text().toString()) }");
            RxExtensionsKt.addTo(disposable2, getDisposables());
            purchaseSubscriptionView.setLoading(false);
        }
    }

    /**
     * Each status drives one view call, and a null message becomes "". ERROR and INVALID return
     * early and leave loading untouched, while NORMAL and OK fall through to setLoading(true).
     */
    private static final void onValidationResult(PasswordPresenter passwordPresenter, ValidationResult validationResult) {
        Intrinsics.checkNotNullParameter(passwordPresenter, "this$0");
        Intrinsics.checkNotNullExpressionValue(validationResult, "it");
        passwordPresenter.pending = false;
        passwordPresenter.passwordStrong = validationResult.getStatus() == ValidationResult.Status.OK;
        ValidationResult.Status status = validationResult.getStatus();
        String empty = "";
        switch (status) {
            case ERROR: {
                PurchaseSubscriptionView purchaseSubscriptionView = passwordPresenter.getView();
                if (purchaseSubscriptionView != null) {
                    String message = validationResult.getMessage();
                    purchaseSubscriptionView.showMessage(message != null ? message : empty);
                }
                return;
            }
            case INVALID: {
                PurchaseSubscriptionView purchaseSubscriptionView = passwordPresenter.getView();
                if (purchaseSubscriptionView != null) {
                    String message = validationResult.getMessage();
                    purchaseSubscriptionView.showTitle(message != null ? message : empty);
                }
                return;
            }
            case NORMAL: {
                PurchaseSubscriptionView purchaseSubscriptionView = passwordPresenter.getView();
                if (purchaseSubscriptionView != null) {
                    String message = validationResult.getMessage();
                    purchaseSubscriptionView.showSnackbar(message != null ? message : empty);
                }
                break;
            }
            case OK: {
                PurchaseSubscriptionView purchaseSubscriptionView = passwordPresenter.getView();
                if (purchaseSubscriptionView != null) {
                    purchaseSubscriptionView.navigateBack();
                }
                break;
            }
            default:
                break;
        }
        PurchaseSubscriptionView purchaseSubscriptionView = passwordPresenter.getView();
        if (purchaseSubscriptionView != null) {
            purchaseSubscriptionView.setLoading(true);
        }
    }

    private static final void onPasswordChanged(PasswordPresenter passwordPresenter, TextLayoutInfo textChangeEvent) {
        Intrinsics.checkNotNullParameter(passwordPresenter, "this$0");
        passwordPresenter.validatePassword(textChangeEvent.getText().toString());
    }

    /**
     * A repeat of the stored password is skipped while its check is still running; password itself
     * is changed only by setPassword, not here. Empty text shows the empty state without
     * validating. Otherwise any previous check is disposed before the new one starts, so a late
     * answer for old text never reaches the view.
     */
    private final void validatePassword(String str) {
        if (!(!Intrinsics.areEqual(this.password, str)) && (this.disposable != null && !this.disposable.isDisposed())) {
            return;
        }
        if (str.length() == 0) {
            PurchaseSubscriptionView purchaseSubscriptionView = getView();
            if (purchaseSubscriptionView != null) {
                purchaseSubscriptionView.showEmptyState();
                return;
            }
            return;
        }
        Disposable disposable2 = this.disposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        this.disposable = this.validator.validate(str).subscribe(result -> onValidationResult(this, result), th -> onValidationError(this, th));
    }

    /**
     * Logs every error but shows a mapped message only when pending is false; for example, two
     * failures in a row show one error until a result clears pending.
     */
    private static final void onValidationError(PasswordPresenter passwordPresenter, Throwable th) {
        Intrinsics.checkNotNullParameter(passwordPresenter, "this$0");
        Intrinsics.checkNotNullExpressionValue(th, "it");
        passwordPresenter.getClass();
        VkLogger.INSTANCE.logException(th);
        if (!passwordPresenter.pending) {
            PurchaseSubscriptionView purchaseSubscriptionView = passwordPresenter.getView();
            if (purchaseSubscriptionView != null) {
                purchaseSubscriptionView.showError(VkErrorMapper.INSTANCE.toVkError(passwordPresenter.getContext(), th).getText());
            }
        }
        passwordPresenter.pending = true;
    }

    public final boolean isStrongPasswordEnabled() {
        return FeatureToggles.Feature.FEATURE_STRONG_PASSWORD.hasFeatureEnabled();
    }

    /** The strength check's last answer was OK. */
    private boolean isPasswordStrong() {
        return this.passwordStrong;
    }

    public final int getMinLength() {
        return this.minLength;
    }

    private final void updateFields() {
        PurchaseSubscriptionView purchaseSubscriptionView = getView();
        if (purchaseSubscriptionView != null) {
            purchaseSubscriptionView.showDialog(this.password, this.repeatPassword);
        }
    }

    /**
     * With the feature on, a changed value first turns loading off on the view; the value is
     * stored either way.
     */
    public final void setPassword(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        if (!Intrinsics.areEqual(this.password, str) && isStrongPasswordEnabled()) {
            PurchaseSubscriptionView purchaseSubscriptionView = getView();
            if (purchaseSubscriptionView != null) {
                purchaseSubscriptionView.setLoading(false);
            }
        }
        this.password = str;
    }

    public final void setRepeatPassword(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.repeatPassword = str;
    }

    /**
     * With the feature on, the length and repeat checks are skipped and the password goes straight
     * on with its strength flag. Otherwise, with minLength 6, "abc" reports
     * PasswordTooShortException, "abcdef" against "abcdeg" reports PasswordMismatchException, and
     * matching values are passed on. Both errors also notify AuthFlowRouter.
     */
    public final void submit() {
        if (isStrongPasswordEnabled()) {
            getPasswordListener().onPasswordChecked(this.password, isPasswordStrong());
            getListener().onAuthTypeSelected(getAuthType());
        } else if (this.password.length() < getMinLength()) {
            PurchaseSubscriptionView purchaseSubscriptionView = getView();
            if (purchaseSubscriptionView != null) {
                purchaseSubscriptionView.showProgress(getMinLength());
            }
            AuthFlowRouter.instance.onIncorrectPassword();
            getListener().onError(getAuthType(), new PasswordTooShortException(getMinLength()));
        } else if (Intrinsics.areEqual(this.password, this.repeatPassword)) {
            getPasswordListener().onPasswordChecked(this.password, isPasswordStrong());
            getListener().onAuthTypeSelected(getAuthType());
        } else {
            PurchaseSubscriptionView purchaseSubscriptionView2 = getView();
            if (purchaseSubscriptionView2 != null) {
                purchaseSubscriptionView2.hideDialog();
            }
            AuthFlowRouter.instance.onIncorrectPassword();
            getListener().onError(getAuthType(), new PasswordMismatchException());
        }
    }

    /**
     * Also disposes the pending validation, which is held apart from getDisposables().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Disposable disposable2 = this.disposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
    }

    public static final class PasswordMismatchException extends IllegalStateException {
    }

    public static final class PasswordTooShortException extends IllegalStateException {
        public PasswordTooShortException(int i) {
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
