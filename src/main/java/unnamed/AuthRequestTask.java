package unnamed;
import com.vk.superapp.core.api.models.BanInfo;

import kotlin.jvm.functions.Function0;

import android.webkit.WebView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One token request, run on the main thread through invoke(). The answer or error reaches the page
 * through the owner's bridge.
 */
final class AuthRequestTask extends ArityLambda implements Function0 {
    final List<String> scopes;
    final AuthScopesBridge owner;
    final long appId;
    final Long groupId;
    final boolean skipConsent;
    final com.vk.superapp.browser.internal.bridges.s method;

    AuthRequestTask(List<String> scopes, AuthScopesBridge owner, long appId, Long groupId, boolean skipConsent, com.vk.superapp.browser.internal.bridges.s method) {
        super(0);
        this.scopes = scopes;
        this.owner = owner;
        this.appId = appId;
        this.groupId = groupId;
        this.skipConsent = skipConsent;
        this.method = method;
    }

    private static void handleTokenError(boolean skipConsent, AuthScopesBridge owner, long appId, List<String> scopes, Long groupId,
            com.vk.superapp.browser.internal.bridges.s method, Throwable throwable) throws JSONException {
        // The cause is unwrapped one level. A throwable without a cause is used as it is.
        Throwable cause = throwable.getCause();
        if (cause == null) {
            cause = throwable;
        }
        // Once consent was skipped, a failure is never retried through requestAuth and goes
        // straight to the page.
        if (!skipConsent) {
            AuthException retryable = cause instanceof AuthException ? (AuthException) cause : null;
            // without consent yet, a retryable failure asks the user for the scopes
            if (retryable != null && retryable.isRetryable()) {
                AuthScopesBridge.requestAuth(owner, appId, scopes, groupId, method);
                return;
            }
        }
        JSONObject errorJson;
        if (cause instanceof AuthException) {
            AuthException authException = (AuthException) cause;
            String error = authException.getError();
            String errorType = authException.getErrorType();
            String errorDescription = authException.getErrorDescription();
            // Null error fields are sent as empty strings.
            errorJson = com.vk.superapp.core.errors.s.if__3(com.vk.superapp.core.errors.s.s_4, errorType == null ? "" : errorType, error == null ? "" : error, errorDescription == null ? "" : errorDescription, null, 8, null);
        } else {
            // Errors that are not AuthException are built from the original throwable, not the
            // unwrapped cause.
            errorJson = com.vk.superapp.core.errors.s.b(com.vk.superapp.core.errors.s.s_4, throwable, null, null, 6, null);
        }
        owner.getBridge().respond(method, errorJson);
    }

    private static void handleTokenResult(String scope, AuthScopesBridge owner, com.vk.superapp.browser.internal.bridges.s method, WebAuthAnswer answer)
            throws JSONException {
        JSONObject jsonData = new JSONObject().put("access_token", answer.getAccessToken()).put("scope", scope);
        BridgeHost bridge = owner.getBridge();
        AuthDialogs.DefaultImpls.sendSuccess$default(bridge, method, jsonData, null, 4, null);
        StoryView.Presenter presenter = owner.getBridge().getStoryPresenter();
        AppInfo appInfo;
        // Loading is hidden only while the current app is known and not hidden. The success answer
        // is sent either way.
        boolean visible = presenter != null && (appInfo = presenter.getCurrentAppInfo()) != null && !appInfo.isHidden();
        if (visible) {
            StoryView.Presenter currentPresenter = owner.getBridge().getStoryPresenter();
            if (currentPresenter != null) {
                StoryView view = currentPresenter.getView();
                if (view != null) {
                    view.hideLoading();
                }
            }
        }
    }

    public final void performRequest() {
        // Scopes are joined back with commas: [friends, photos] gives "friends,photos".
        String scope = JoinUtils.joinToString$default(this.scopes, ",", null, 2, null);
        WebContainer webContainer = this.owner.getBridge().getWebContainer();
        String url = null;
        if (webContainer != null) {
            WebView webView = webContainer.getWebView();
            if (webView != null) {
                url = webView.getUrl();
            }
        }

        // Without a page URL the request only logs a warning, and the page gets no answer.
        if (url == null) {
            AppLogger.INSTANCE.warning("empty url on auth request!");
            return;
        }
        // The bridge must supply auth data, since it is dereferenced without a null check.
        AuthData authData = this.owner.getBridge().getAuthData();
        BanInfo banInfo = Api.getAuth().getBanInfo();
        OAuthRequest.Companion companion = OAuthRequest.companion;
        String accessToken = authData.getAccessToken();
        OAuthRequest request = OAuthRequest.Companion.create(companion, accessToken == null ? "" : accessToken, authData.getSecret(), this.appId, scope, "https://oauth.vk.com/blank.html", url, null, null, this.groupId, false, this.skipConsent, 704, null);
        CharSequence currentToken = authData.getAccessToken();
        // without an own token the request falls back to the credentials from the auth service
        if ((currentToken == null || currentToken.length() == 0) && banInfo != null) {
            String banToken = banInfo.getAccessToken();
            request = OAuthRequest.Companion.create(companion, banToken == null ? "" : banToken, banInfo.getSecret(), this.appId, scope, "https://oauth.vk.com/blank.html", url, null, null, this.groupId, false, this.skipConsent, 704, null);
        }

        // The storage key passed here depends on the group id, as built by tokenKeyFor.
        Api.getServices().getTokenApi().requestToken(this.appId, request, AuthScopesBridge.tokenKeyFor(this.owner, this.groupId))
                .subscribeAndForget(answer -> handleTokenResult(scope, this.owner, this.method, answer),
                        error -> handleTokenError(this.skipConsent, this.owner, this.appId, this.scopes, this.groupId, this.method, error));
    }

    @Override
    public final Object invoke() {
        performRequest();
        return NoResult.INSTANCE;
    }
}
