/*
 * Sends a phone-validation request through the auth SDK's session manager and routes the outcome.
 * validatePhone decides the recaptcha flag, shows the view's progress indicator for the life of
 * the request, and returns the Disposable. On success, the challenge data is updated from the
 * response, a PhoneValidationAuthCallback is registered with AuthManager, and an AnalyticsEvent2
 * goes to the router. On failure, the view shows the mapped error and the caller's callback
 * receives onError.
 */
package unnamed;

import com.vk.auth.main.VkAuthMetaInfo;
import kotlin.text.StringsKt;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneValidationDelegate {

    public static final Companion Companion = new Companion(null);

    private final ValidatePhoneView view;
    private final ResultCallback5 router;

    public PhoneValidationDelegate(ValidatePhoneView view, ResultCallback5 router) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(router, "router");
        this.view = view;
        this.router = router;
    }

    /**
     * Default-argument bridge: bit 8 in flags means the caller omitted callback. In that case
     * PhoneValidationCallback.Companion.getDefault() is used in its place before delegating.
     */
    public static /* synthetic */ Disposable validatePhone$default(
            PhoneValidationDelegate delegate,
            VerificationChallenge data,
            VkAuthMetaInfo authMetaInfo,
            boolean accept,
            PhoneValidationCallback callback,
            int flags,
            Object object) {

        if ((flags & 8) != 0) {
            callback = PhoneValidationCallback.Companion.getDefault();
        }
        return delegate.validatePhone(data, authMetaInfo, accept, callback);
    }

    private final void showProgress(Disposable disposable) {
        this.view.setProgressVisible(true);
    }

    private final void hideProgress() {
        this.view.setProgressVisible(false);
    }

    private final void onPhoneValidated(
            VerificationChallenge data,
            VkAuthMetaInfo authMetaInfo,
            boolean accept,
            PhoneValidationCallback callback,
            PhoneValidationResponse response) {

        // The new sid and attempt count are copied into the challenge before the event is built,
        // so the event reads the updated sid.
        Intrinsics.checkNotNullExpressionValue(response, "it");
        data.setSid(response.getSid());
        data.setAttemptCount(response.getAttemptCount());
        data.setChoice(response);

        String phone = data.getPhone();
        LibverifyScreenData.SignUp screenData;

        // Sign-up screen data is built only when the challenge has a phone; otherwise the event
        // carries null.
        if (phone != null) {
            screenData = LibverifyScreenData.SignUp.Companion.createSignUp(
                    LibverifyScreenData.SignUp.Companion,
                    VkAuthSdk.instance.getContext(),
                    phone,
                    response,
                    false,
                    false,
                    false,
                    56,
                    null
            );
        } else {
            screenData = null;
        }

        AnalyticsEvent2 event = new AnalyticsEvent2(
                accept,
                data,
                data.getSid(),
                screenData,
                authMetaInfo
        );

        // On success the caller's callback is not called directly. It is wrapped and registered
        // with AuthManager, and only then does the router receive the event.
        AuthManager.instance.addCallback(new PhoneValidationAuthCallback(callback));
        router.onResult(event);
    }

    private final void onPhoneValidationFailed(PhoneValidationCallback callback, Throwable e) {
        Intrinsics.checkNotNullExpressionValue(e, "it");
        VkLogger.INSTANCE.logInfo("[VkValidatePhoneDelegate] phone validation failed");

        VkErrorMapper.VkError vkError = VkErrorMapper.VkError.toVkError(
                VkAuthSdk.instance.getContext(),
                e
        );

        // Only an ApiException4 with code 1000 switches to the dialog form; every other error,
        // including other API codes, goes to showError.
        boolean turboAppError = false;
        if (e instanceof ApiException4) {
            ApiException4 apiEx = (ApiException4) e;
            if (apiEx.getCode() == 1000) {
                turboAppError = true;
            }
        }

        if (turboAppError) {
            view.showErrorDialog(vkError);
        } else {
            view.showError(vkError);
        }

        // The caller's callback hears of every failure, after the view has already shown it.
        callback.onError(e);
    }

    public final Disposable validatePhone(
            VerificationChallenge data,
            VkAuthMetaInfo authMetaInfo,
            boolean accept,
            PhoneValidationCallback callback) {

        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(authMetaInfo, "authMetaInfo");
        Intrinsics.checkNotNullParameter(callback, "callback");

        AuthModel sessionManager = VkAuthSdk.instance.getSessionManager();

        String phone = data.getPhone();
        boolean recaptcha;

        // Recaptcha follows the session settings only for a non-blank phone; a null, empty or
        // whitespace-only phone always sends false.
        if (phone != null && !StringsKt.isBlank(phone)) {
            recaptcha = sessionManager.getSettings().isEnabled();
        } else {
            recaptcha = false;
        }

        // doOnSubscribe shows progress as soon as the request is subscribed. doFinally hides it on
        // success, on error or on disposal. The returned Disposable lets the caller cancel the
        // request.
        Disposable disposable = AuthContract.AuthContractDefaults.validatePhone(
                        sessionManager,
                        data.getSid(),
                        phone,
                        false,
                        recaptcha,
                        false,
                        false,
                        48,
                        null
                )
                .doOnSubscribe(subscription -> showProgress(subscription))
                .doFinally(() -> hideProgress())
                .subscribe(
                        response -> onPhoneValidated(data, authMetaInfo, accept, callback, response),
                        e -> onPhoneValidationFailed(callback, e)
                );

        Intrinsics.checkNotNullExpressionValue(disposable, "model.validatePhone(\n   \u2026callback) }\n            )");
        return disposable;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
