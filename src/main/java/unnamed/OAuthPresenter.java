/*
 * Runs one OAuth login for a chosen AuthSource and routes its outcome according to an OAuthGoal.
 * The constructor fixes one authorizer per source. Its callbacks pass a code to onOAuthSuccess and
 * failures to showError, which shows the text on the attached view. VK hands over SilentAuthInfo
 * instead, which doVkAuth exchanges for a session. The host must forward onActivityResult so the
 * authorizer can finish its flow. onOAuthSuccess either calls the settings check API and reports
 * to activateResulter, or builds an auth state and navigates; silent login goes through
 * silentFlowHandlers.
 */
package unnamed;
import com.vk.silentauth.SilentAuthInfo;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;
import java.util.Objects;

/**
 * Fragment for one OAuth login. The service given at construction picks the authorizer, and the
 * goal decides what happens with the resulting code.
 */
public final class OAuthPresenter extends BasePresenter<OAuthView> {

    @Override
    public StatEvents.Screen getScreen() {
        return StatEvents.Screen.UNKNOWN;
    }

    private final AuthSource service;
    /**
     * Decides what onOAuthSuccess does with a code: an activation check, navigation, or nothing
     * for any other goal.
     */
    private final OAuthGoal goal;
    /**
     * Receives activation outcomes only; the AUTH and WIDGET_OAUTH branches never touch it.
     */
    private final ActivateResulter activateResulter;

    /**
     * Chosen by service in the constructor; onOpenOAuthFlow and onActivityResult both delegate to
     * it.
     */
    private final OAuthAuthorizer authorizer;
    private final OAuthLauncher authRepository;
    /**
     * Per-source silent login actions; a source missing from this map makes onOpenOAuthSilentFlow
     * do nothing.
     */
    private final Map<AuthSource, Function2<Context, SilentAuthInfo, Unit>> silentFlowHandlers;

    public OAuthPresenter(AuthSource service, OAuthGoal goal, ActivateResulter activateResulter) {
        this.service = service;
        this.goal = goal;
        this.activateResulter = activateResulter;

        // Fetched before the switch because every authorizer and the silent handler share this one
        // instance.
        authRepository = ServiceLocator.INSTANCE.getAuthRepository();

        // Any source other than these four throws, so a constructed presenter always has an
        // authorizer.
        switch (service) {
            case MAILRU:
                authorizer = new MailRuAuthHandler(authRepository) {
                    // Mail.ru answers with its code alone, with no state.
                    @Override
                    public void onAuthorized(String code) {
                        onOAuthSuccess(code, null);
                    }

                    @Override
                    public void onError(String errorText) {
                        showError(errorText);
                    }
                };
                break;
            case VK:
                // VK's success carries SilentAuthInfo rather than a code, so it goes through
                // doVkAuth instead of onOAuthSuccess.
                authorizer = new VkAuthHandler(authRepository, getContext()) {
                    @Override
                    public void onAuthSuccess(SilentAuthInfo silentAuthInfo) {
                        doVkAuth(silentAuthInfo);
                    }

                    @Override
                    public void onAuthError(String errorText) {
                        showError(errorText);
                    }
                };
                break;
            case OK:
                authorizer = new OkAuthHandler(authRepository, getContext()) {
                    @Override
                    public void onCodeReceived(String code, String state) {
                        onOAuthSuccess(code, state);
                    }

                    @Override
                    public void onAuthError(String errorText) {
                        showError(errorText);
                    }
                };
                break;
            case ESIA:
                authorizer = new EsiaAuthHandler(authRepository, getContext()) {
                    @Override
                    public void onCodeReceived(String code, String state) {
                        onOAuthSuccess(code, state);
                    }

                    @Override
                    public void onAuthError(String errorText) {
                        showError(errorText);
                    }
                };
                break;
            default:
                throw new IllegalStateException("Unknown service " + service);
        }

        // Silent (token based) login is only available for Mail.ru
        silentFlowHandlers = MapsKt.mapOf(TuplesKt.to(AuthSource.MAILRU, (Function2<Context, SilentAuthInfo, Unit>) new SilentFlowHandler()));
    }

    /**
     * Exchanges VK silent info for a session. Any failure is shown through SilentAuthCallback.onError.
     */
    private void doVkAuth(SilentAuthInfo silentAuthInfo) {
        VkLogger.INSTANCE.logDebug("[OAuthPresenter] doVkAuth");

        Observable<AuthAnswer> authBySilentTokenWithoutCheck = AuthHelper.instance.authBySilentToken(getContext(), silentAuthInfo);

        // SilentAuthCallback overrides only onError, so the handling of a successful answer comes
        // from LoginCallback itself.
        subscribe(authBySilentTokenWithoutCheck, new SilentAuthCallback(), null);
    }

    public final void onOpenOAuthFlow(Activity activity, Bundle params) {
        VkLogger.INSTANCE.logDebug("[OAuthPresenter] onOpenOAuthFlow, service=" + service + ", goal=" + goal);
        // Only starts the flow; the result comes back through the authorizer callbacks built in
        // the constructor.
        authorizer.onCreate(activity, params);
    }

    public final void onOpenOAuthSilentFlow(Context ctx, SilentAuthInfo silentAuthInfo) {
        VkLogger.INSTANCE.logDebug("[OAuthPresenter] onOpenOAuthSilentFlow, service=" + service + ", goal=" + goal);

        // Only MAILRU is mapped, so for VK, OK and ESIA this call does nothing.
        Function2<Context, SilentAuthInfo, Unit> yp = silentFlowHandlers.get(service);
        if (yp != null) {
            yp.invoke(ctx, silentAuthInfo);
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns whether the authorizer handled the result and logs it either way.
        boolean result = authorizer.handleActivityResult(requestCode, resultCode, data);
        VkLogger.INSTANCE.logDebug("[OAuthPresenter] onActivityResult, service=" + service + ", goal=" + goal + ", resultCode=" + resultCode + ", result=" + result);
        return result;
    }

    private void showError(String errorText) {
        VkLogger.INSTANCE.logDebug("[OAuthPresenter] showError, service=" + service + ", goal=" + goal);

        var presenterView = getView();
        // With no view attached the message is dropped, leaving only the log line.
        if (presenterView != null) {
            presenterView.showErrorMessage(errorText);
        }
    }

    private void onOAuthSuccess(String code, String state) {
        VkLogger.INSTANCE.logDebug("[OAuthPresenter] success oauth, service=" + service + ", goal=" + goal);

        // The token and user id for the current source are read once and used by both branches.
        SuperappAuthParams authInfo = SuperappAuthParams.Companion.getAuthInfo(getContext(), service);

        switch (goal) {
            case ACTIVATION:
                // Sends the code, access token, user id, service name and state to the settings
                // check; the state is null for Mail.ru codes.
                Disposable disposable = ServiceRegistry.getApi().getSettings().check(code,
                        authInfo.getAccessToken(),
                        authInfo.getUserId(),
                        Objects.requireNonNull(service.getServiceName()),
                        state)
                .subscribe(aBoolean -> {
                    VkLogger.INSTANCE.logDebug(service + " activated!");
                    activateResulter.onActivated();
                }, e -> {
                    VkLogger.INSTANCE.logException(e);
                    // Only API error 8 whose message contains the exact, case-sensitive phrase
                    // counts as already linked. Error 8 with other text, or the phrase under
                    // another code, falls through to onError.
                    if (e instanceof ApiException3 s1) {
                        if (s1.getErrorCode() == 8) {
                            String message = s1.getErrorMessage();
                            if (message != null && StringsKt.contains(message, "user already linked with service", false)) {
                                activateResulter.onAlreadyLinked();
                                return;
                            }
                        }
                    }
                    activateResulter.onError(VkErrorMapper.INSTANCE.toVkError(getContext(), e));
                });
                // Adding the subscription to the presenter's disposables lets it be disposed along
                // with the others.
                RxExtensionsKt.addTo(disposable, getDisposables());
                break;

            case AUTH:
            case WIDGET_OAUTH:
                // The last argument is true only for WIDGET_OAUTH, the only difference between the
                // two goals here.
                var authState = AuthState2.Companion
                        .createState(
                                Objects.requireNonNull(service.getServiceName()),
                                code,
                                authInfo.getAccessToken(),
                                authInfo.getUserId(),
                                state,
                                goal == OAuthGoal.WIDGET_OAUTH
                        );
                BasePresenter.navigate(this, authState, null, null, 6, null);
                break;

            // Any other goal ignores the code.
            default:
                break;
        }
    }

    /**
     * Mail.ru silent handler: casts the untyped arguments and passes them to silentLogin with
     * wrappers that lead back to onOAuthSuccess and showError.
     */
    private final class SilentFlowHandler extends Lambda implements Function2 {
        private SilentFlowHandler() {
            super(2);
        }

        @Override
        public final Object invoke(Object o, Object o1) {
            Context ctx = (Context) o;
            SilentAuthInfo silentInfo = (SilentAuthInfo) o1;
            OAuthPresenter.this.authRepository.silentLogin(ctx, silentInfo,
                    new OAuthCodeHandler(OAuthPresenter.this),
                    new ShowErrorReference(OAuthPresenter.this)
            );
            return Unit.INSTANCE;
        }
    }

    /**
     * Subscriber for doVkAuth: errors are logged, mapped to a VK error and shown by their text.
     */
    public final class SilentAuthCallback extends LoginCallback {

        @Override
        public void onError(Throwable e) {
            VkLogger.INSTANCE.logErrorWithMessage("[OAuthPresenter] authBySilentTokenWithoutCheck", e);
            OAuthPresenter.this.showError(VkErrorMapper.INSTANCE.toVkError(OAuthPresenter.this.getContext(), e).getText());
        }
    }

    /** The code handler's way into onOAuthSuccess. */
    static void onCodeReceived(OAuthPresenter presenter, String code, String state) {
        presenter.onOAuthSuccess(code, state);
    }

    /** The error reference's way into showError. */
    static void onAuthError(OAuthPresenter presenter, String errorText) {
        presenter.showError(errorText);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Single shared Companion instance; Companion declares nothing beyond its constructors.
     */
    public static final Companion COMPANION = new Companion(null);
}
