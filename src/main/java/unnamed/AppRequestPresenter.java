package unnamed;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.vk.auth.main.SignUpData;

import kotlin.jvm.internal.Intrinsics;

public final class AppRequestPresenter implements Lifecycle2 {

    private final ShortcutView view;
    private final long requestId;

    /**
     * Owns every request subscription, so start can dispose all of them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final AuthListener listener;


    public AppRequestPresenter(ShortcutView view, final long requestId) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.requestId = requestId;
        // Only onAuthenticated does any work here, by resending the request; every other callback
        // defers to the ListenerDefaults behaviour.
        this.listener = new AuthListener() {
            @Override
            public void onAuthenticated(AuthResult3 authResult) {
                Intrinsics.checkNotNullParameter(authResult, "authResult");
                AppRequestPresenter.onAuthSuccess(AppRequestPresenter.this);
            }

            @Override
            public void onCancelled() {
                AuthListener.ListenerDefaults.onCancelled(this);
            }

            @Override
            public void onComplete() {
                AuthListener.ListenerDefaults.onComplete(this);
            }

            @Override
            public void onDismissed() {
                AuthListener.ListenerDefaults.onDismissed(this);
            }

            @Override
            public void onError() {
                AuthListener.ListenerDefaults.onError(this);
            }

            @Override
            public void onIdle() {
                AuthListener.ListenerDefaults.onIdle(this);
            }

            @Override
            public void onLoading() {
                AuthListener.ListenerDefaults.onLoading(this);
            }

            @Override
            public void onLogout(LogoutAction reason) {
                AuthListener.ListenerDefaults.onLogout(this, reason);
            }

            @Override
            public void onReset() {
                AuthListener.ListenerDefaults.onReset(this);
            }

            @Override
            public void onSessionUpdated(ChatSource result) {
                AuthListener.ListenerDefaults.onSessionUpdated(this, result);
            }

            @Override
            public void onSignIn(ServiceClient result) {
                AuthListener.ListenerDefaults.onSignIn(this, result);
            }

            @Override
            public void onSignUp(long signUpCoinResult, SignUpData signUpData) {
                AuthListener.ListenerDefaults.onSignUp(this, signUpCoinResult, signUpData);
            }

            @Override
            public void onToken(String token) {
                AuthListener.ListenerDefaults.onToken(this, token);
            }
        };
    }

    /**
     * Static entry point the auth listener uses to resend the request after authentication.
     */
    public static final void onAuthSuccess(AppRequestPresenter appRequestPresenter) {
        appRequestPresenter.sendRequest();
    }

    /**
     * Logs the failure and leaves the view in its error state.
     */
    private static final void onRequestError(AppRequestPresenter this$0, Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppLogger2.INSTANCE.errorCause(throwable);
        this$0.view.showError();
    }

    private static final void onRequestSuccess(AppRequestPresenter this$0, ResolvingResult it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ShortcutView shortcutView = this$0.view;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        shortcutView.showApp(it);
    }

    private final void sendRequest() {
        // Clears any earlier error first so a retry starts clean. Without a token it asks the view
        // to authenticate for this request id and keeps the error shown until the listener calls
        // back.
        this.view.hideError();
        if (!ServiceRegistry.getAuth().hasToken()) {
            this.view.showAuth(requestId);
            this.view.showError();
            return;
        }
        Disposable disposable = Footer.DefaultImpls.sendAppRequest$default(ServiceRegistry.getApi().getHeader(), "https://" + ApiHostConfig.getHost() + "/app" + requestId, null, 2, null)
                .subscribe(result -> onRequestSuccess(this, result), e -> onRequestError(this, e));
        Intrinsics.checkNotNullExpressionValue(disposable, "superappApi.app.sendAppR…      }\n                )");
        // Tracking the subscription lets start cancel a request that is still in flight.
        RxExtensionsKt.addTo(disposable, this.disposables);
    }

    @Override // unnamed.Lifecycle2
    public void reset() {
        // A reset simply retries the request.
        sendRequest();
    }

    @Override // unnamed.Lifecycle2
    public void stop() {
        // The listener is registered before sending, so that if the request shows the auth screen,
        // a later successful login calls back and resends.
        AuthManager.instance.addCallback(this.listener);
        sendRequest();
    }

    @Override // unnamed.Lifecycle2
    public void start() {
        // Unregisters the listener and disposes pending requests so no further result reaches the
        // view. clear keeps the container usable for later requests.
        AuthManager.instance.removeCallback(this.listener);
        this.disposables.clear();
    }
}
