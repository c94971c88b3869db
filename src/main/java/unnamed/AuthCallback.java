/*
 * Handles the outcome of a scope-link request for a web app. onComplete reports a USER_DENIED
 * error through AuthDialogs, and onError hands the throwable to the bridge host. onLinks asks
 * AuthScopesBridge for an access token for the returned scopes, reusing the request id, messenger
 * and group id captured at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.vk.superapp.browser.internal.bridges.BridgeMessenger;
import com.vk.superapp.core.errors.BridgeErrors;

import java.util.List;

public final class AuthCallback implements LinksCallback {

    final AuthScopesBridge authScopesBridge;
    final long requestId;
    final BridgeMessenger bridge;
    /**
     * Boxed, so it can be null; it is passed to requestAccessToken unchanged.
     */
    final Long groupId;
    final BridgeHost callback;

    AuthCallback(AuthScopesBridge authScopesBridge, long requestId, BridgeMessenger bridge, Long groupId, BridgeHost callback) {
        this.authScopesBridge = authScopesBridge;
        this.requestId = requestId;
        this.bridge = bridge;
        this.groupId = groupId;
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        AuthDialogs.Companion.showError(callback, bridge, BridgeErrors.ErrorType.USER_DENIED, null, null, null, 28, null);
    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        callback.sendError(bridge, error);
    }

    @Override
    public void onLinks(List<String> scopes) {
        Intrinsics.checkNotNullParameter(scopes, "scopes");
        authScopesBridge.requestAccessToken(requestId, scopes, true, bridge, groupId);
    }

}
