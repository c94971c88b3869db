/*
 * Runs VK sign-in for an activity and reports progress through an AuthCallback. When the SDK
 * tracker is not NONE, authenticate hands off to an external presenter. Otherwise it stores a
 * login hint, builds an auth observable and subscribes to it. Results go to onAuthResult, which
 * notifies AuthManager listeners and the callback. Errors go to handleAuthError, which picks a
 * reaction by error type. In the local flow, the subscription is added to the CompositeDisposable
 * returned to the caller.
 */
package unnamed;

import com.vk.auth.main.VkAuthMetaInfo;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class VkAuthController {

    /**
     * Optional. When set, it sees every error before any other handling.
     */
    private InternalCallback internalCallback;
    /**
     * No setter is shown here; while it is null, a SessionException ends with onFinished and
     * onError.
     */
    private MessageCallback messageCallback;

    private final FragmentActivity activity;
    private final AuthCallback callback;
    /**
     * Created on first getValue. It is used only for errors that match none of the earlier
     * branches.
     */
    private final ValueHolder2 lazyAuthService = ProviderFacade.createFromSource(
            new Function0() {
                @Override
                public final AuthErrorHandler invoke() {
                    return new AuthErrorHandler(activity,  NoOpCallback2.INSTANCE);
                }
            }
    );

    public final void setInternalCallback(InternalCallback internalCallback) {
        Intrinsics.checkNotNullParameter(internalCallback, "internalCallback");
        this.internalCallback = internalCallback;
    }

    /**
     * Attached only when wrapObservable returns null; it reports the start of the subscription.
     */
    private static final void onSubscribed(VkAuthController this$0, Disposable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.callback.onSubscribed();
    }

    /**
     * Attached only when wrapObservable returns null; it reports disposal as onDismissed.
     */
    private static final void onAuthDisposed(VkAuthController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.callback.onDismissed();
    }

    /**
     * In the local flow, disposing the returned CompositeDisposable cancels the auth subscription.
     */
    public final Disposable authenticate(Item silentAuthInfo, VkAuthMetaInfo authMetaInfo) {
        Intrinsics.checkNotNullParameter(silentAuthInfo, "silentAuthInfo");
        Intrinsics.checkNotNullParameter(authMetaInfo, "authMetaInfo");

        Disposable trackAuthKt;

        // In the external flow, no login hint is set and this controller's callbacks are not
        // wired.
        if (VkAuthSdk.instance.getTracker() != LoginMethod.NONE) {
            trackAuthKt = (new ExternalAuthPresenter(new ExternalAuthView(activity))).authenticate(silentAuthInfo);
        } else {
            CompositeDisposable disposable = new CompositeDisposable();
            AuthTracker.INSTANCE.setLoginHint(silentAuthInfo.getLoginHint());
            this.runAuth(silentAuthInfo, authMetaInfo, disposable);

            trackAuthKt = (Disposable) disposable;
        }

        return trackAuthKt;
    }

    /**
     * Every error goes first to internalCallback, when one is set. Each kind of error then takes
     * one branch, and only the AuthException branch, the unhandled case and a SessionException
     * with no message callback call onFinished.
     */
    private static final void handleAuthError(VkAuthController this$0, Item silentAuthInfo, VkAuthMetaInfo authMetaInfo,
                                              CompositeDisposable disposable, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(silentAuthInfo, "$silentAuthInfo");
        Intrinsics.checkNotNullParameter(authMetaInfo, "$authMetaInfo");
        Intrinsics.checkNotNullParameter(disposable, "$disposable");
        Intrinsics.checkNotNullExpressionValue(it, "error");

        // Built up front, but only the AuthErrorHandler branch passes it on.
        CallbackImpl callbackImpl = new CallbackImpl(this$0, silentAuthInfo, authMetaInfo, disposable);

        InternalCallback internalCallback = this$0.internalCallback;
        if (internalCallback != null) {
            internalCallback.onError(it);
        }

        boolean isAuthException = it instanceof AuthException;

        if (isAuthException) {
            AuthException authException = ((AuthException) it);
            Throwable cause = authException.getCause();
            // A network cause is reported with a resource error text instead of the exception's
            // message.
            if (cause instanceof IOException) {

                Context context = this$0.activity;
                String networkError = context.getString(StringIds.auth_load_network_error);

                Intrinsics.checkNotNullExpressionValue(networkError, "activity.getString(R.str\u2026_auth_load_network_error)");

                this$0.callback.onNetworkError((IOException) cause, networkError);
            } else {
                // A null message falls back to the generic VK auth error string.
                String message = authException.getMessage();
                if (message == null) {

                    message = this$0.activity.getString(StringIds.vk_auth_error);

                    Intrinsics.checkNotNullExpressionValue(message, "activity.getString(R.string.vk_auth_error)");
                }

                this$0.callback.onErrorMessage(message);
            }

            this$0.callback.onFinished();
        } else if (it instanceof OAuthRequiredException) {
            // The silent-auth callback receives the same disposable, so it can continue within the
            // same composite.
            SilentAuthCallback callbackSilent = (new SilentAuthCallback(silentAuthInfo, this$0, authMetaInfo, disposable));
            SilentAuthLauncher.instance.launch(this$0.activity, silentAuthInfo, callbackSilent);
        } else if (it instanceof SessionException) {
            MessageCallback messageCallback = this$0.messageCallback;
            if (messageCallback != null) {
                messageCallback.onMessage(((SessionException) it).getSessionId());
            } else {
                this$0.callback.onFinished();
                this$0.callback.onError(it, VkErrorMapper.INSTANCE.toVkError(this$0.activity, it).getText());
            }
        } else {
            // handleAuthError returns false when it could not handle the error; the callback then
            // gets onFinished and a mapped error text.
            boolean handled = ((AuthErrorHandler) this$0.lazyAuthService.getValue()).handleAuthError(it, authMetaInfo,
                    new RerunAuthCallback(this$0),
                    new AuthFailureCallback(this$0),
                    callbackImpl);
            if (!handled) {
                this$0.callback.onFinished();

                VkErrorMapper.Companion errorMapper = VkErrorMapper.INSTANCE;
                Context context = this$0.activity;
                this$0.callback.onError(it, errorMapper.toVkError(context, it).getText());
            }
        }

        // onDone runs for an AuthException only when it is recoverable, and for any other error
        // unless it is an AccessTokenException or a CancelledAuthException. Example: a
        // SessionException reaches onDone; a cancelled login does not.
        if (isAuthException ? ((AuthException) it).isRecoverable() : !(it instanceof AccessTokenException) && !(it instanceof CancelledAuthException)) {
            this$0.callback.onDone();
        }
    }

    /**
     * Default hooks that do nothing; callers subclass it and override what they need.
     */
    public static class AuthCallback {

        public void onErrorMessage(String errorMessage) {
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        }

        public void onDismissed() {
        }

        public void onNetworkError(IOException error, String errorMessage) {
            Intrinsics.checkNotNullParameter(error, "error");
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        }

        /**
         * The default null means the raw observable is used with the subscribe and dispose hooks
         * attached. A non-null result replaces it, and those hooks are then not added.
         */
        public RxStream<AuthResult3> wrapObservable(Context context, RxStream<AuthResult3> observable) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(observable, "observable");
            return null;
        }

        public void onError(Throwable error, String errorMessage) {
            Intrinsics.checkNotNullParameter(error, "error");
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        }

        public void onFinished() {
        }

        public void onSuccess(AuthResult3 authResult) {
            Intrinsics.checkNotNullParameter(authResult, "authResult");
        }

        public void onSubscribed() {
        }

        public void onDone() {
        }
    }

    public interface InternalCallback {
        void onError(Throwable error);
    }

    public interface MessageCallback {
        void onMessage(String sessionId);
    }

    /**
     * Only builds the observable from the default AuthState2; no work starts until subscribeAuth
     * subscribes.
     */
    private final void runAuth(Item silentAuthInfo, VkAuthMetaInfo authMetaInfo, CompositeDisposable disposable) {
        RxStream observable = AuthFlow.createObservable$default(AuthFlow.INSTANCE, activity,
                AuthState2.Companion.getState$default(AuthState2.DEFAULT, null, 1, null),
                silentAuthInfo, authMetaInfo, null,
                16, null);

        subscribeAuth(silentAuthInfo, observable, authMetaInfo, disposable);
    }

    private final void subscribeAuth(Item silentAuthInfo, RxStream<AuthResult3> observable, VkAuthMetaInfo authMetaInfo, CompositeDisposable disposable) {
        // A disposable that is already disposed ends the flow at once, with no subscription.
        if (disposable.isDisposed()) {
            callback.onFinished();
        } else {

            RxStream<AuthResult3> wrapped = callback.wrapObservable(activity, observable);
            Object actual;
            if (wrapped == null) {

                actual = observable.doOnSubscribe(it -> onSubscribed(this, it))
                        .doOnDispose(() -> onAuthDisposed(this));
            } else {
                actual = wrapped;
            }

            RxStream<AuthResult3> consumer = (RxStream) actual;

            Disposable d = consumer.subscribe(
                    authResult -> onAuthResult(this, authResult),
                    e -> handleAuthError(this, silentAuthInfo, authMetaInfo, disposable, e)
            );

            Intrinsics.checkNotNullExpressionValue(d, "actualObservable\n       \u2026sposable) }\n            )");
            // Adding the subscription to the composite lets the caller cancel it through the
            // Disposable returned by authenticate.
            RxExtensionsKt.addTo(d, disposable);
        }
    }

    /**
     * Order: AuthManager listeners get the result first, then callback.onSuccess, then the stored
     * login hint is cleared.
     */
    private static final void onAuthResult(VkAuthController this$0, AuthResult3 authResult) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        AuthManager authManager = AuthManager.instance;

        final class AuthResultConsumer extends Lambda implements Function1 {
            public final void function(AuthListener it) {
                Intrinsics.checkNotNullParameter(it, "it");

                AuthResult3 result = authResult;

                Intrinsics.checkNotNullExpressionValue(result, "authResult");
                it.onAuthenticated(result);
            }

            @Override
            public Object invoke(Object p1) {
                this.function((AuthListener) p1);
                return Unit.INSTANCE;
            }

            AuthResultConsumer() {
                super(1);
            }
        }

        authManager.notifyCallbacks(new AuthResultConsumer());

        AuthCallback callback = this$0.callback;

        Intrinsics.checkNotNullExpressionValue(authResult, "authResult");
        callback.onSuccess(authResult);
        AuthTracker.INSTANCE.setLoginHint(null);
    }

    /**
     * Both arguments must be non-null; the activity supplies the strings and is the host for
     * silent and external auth.
     */
    public VkAuthController(FragmentActivity activity, AuthCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.activity = activity;
        this.callback = callback;
    }
}
