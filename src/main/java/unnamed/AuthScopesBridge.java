/*
 * Handles the auth bridge calls of a mini app page: user and group token requests, app tokens and
 * checks of allowed scopes. Incoming scope strings are split on commas, trimmed and stripped of
 * blank parts, and the app id is checked against the open app; bad input is answered with
 * MISSING_PARAMS or INVALID_PARAMS. Token requests run as an AuthRequestTask on the main thread,
 * which may come back through requestAuth to ask the view for the scopes. All results and errors
 * are sent through the one BridgeHost given at construction.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthScopesBridge {

    private final BridgeHost bridge;

    /**
     * Protected, and reached from AuthRequestTask in the same package to send its responses.
     */
    protected BridgeHost getBridge() {
        return this.bridge;
    }

    public AuthScopesBridge(BridgeHost bridge) {
        this.bridge = bridge;
    }

    /**
     * Group 42 gives "access_token_42"; without a group the plain "access_token" key is used.
     */
    private String buildTokenKey(Long groupId) {
        if (groupId != null) {
            return "access_token_" + groupId;
        }
        return "access_token";
    }

    /**
     * Static entry point so AuthRequestTask can reach the private key builder.
     */
    public static String tokenKeyFor(AuthScopesBridge owner, Long groupId) {
        return owner.buildTokenKey(groupId);
    }

    /**
     * Returns the app id and the cleaned scope list, or null after an error has already been sent,
     * so callers just return on null. For example " friends, ,wall " gives [friends, wall], and a
     * missing scope key gives an empty list.
     */
    private ValuePair<Long, List<String>> parseRequest(String data, com.vk.superapp.browser.internal.bridges.s method) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String scopeJson = jsonObject.optString("scope");
            Iterable<String> parts = TextHelpers.split$default(scopeJson, new String[]{","}, false, 0, 6, null);
            ArrayList<String> trimmed = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(parts, 10));
            for (String part : parts) {
                trimmed.add(TextHelpers.trim(part).toString());
            }
            List<String> scopeList = new ArrayList<>();
            for (String scope : trimmed) {
                if (!TextHelpers.isBlank(scope)) {
                    scopeList.add(scope);
                }
            }
            // Checking with has first gives MISSING_PARAMS for an absent id; a present but
            // non-numeric id makes getLong throw and ends in INVALID_PARAMS.
            if (!jsonObject.has("app_id")) {
                AuthDialogs.DefaultImpls.sendError$default(getBridge(), method, com.vk.superapp.core.errors.s.s_2.MISSING_PARAMS, null, null, null, 28, null);
                return null;
            }

            long appId = jsonObject.getLong("app_id");
            StoryView.Presenter presenter = getBridge().getStoryPresenter();
            Long presenterAppId = presenter != null ? Long.valueOf(presenter.getAppId()) : null;
            // a request for another app than the one that is open is rejected
            if (!(presenterAppId == null || presenterAppId.longValue() <= 0 || presenterAppId.longValue() == appId)) {
                AuthDialogs.DefaultImpls.sendError$default(getBridge(), method, com.vk.superapp.core.errors.s.s_2.INVALID_PARAMS, null, null, null, 28, null);
                return null;
            }

            return new ValuePair<>(appId, scopeList);
        } catch (JSONException e) {
            AuthDialogs.DefaultImpls.sendError$default(getBridge(), method, com.vk.superapp.core.errors.s.s_2.INVALID_PARAMS, null, null, null, 28, null);
            return null;
        }
    }

    /**
     * forceAuthorize becomes the task's skipConsent flag, and the request is posted to the main
     * thread rather than run on the caller's thread.
     */
    @SuppressLint("CheckResult")
    public final void requestAccessToken(long appId, List<String> scopes, boolean forceAuthorize, com.vk.superapp.browser.internal.bridges.s method, Long groupId) {
        ToolsThreadKt.mainThread$default(null, new AuthRequestTask(scopes, this, appId, groupId, forceAuthorize, method), 1, null);
    }

    /**
     * Stops at once when validate rejects the call, and answers UNKNOWN_ERROR when no app is open.
     * Null data is turned into an empty string, which fails to parse and is answered with
     * INVALID_PARAMS.
     */
    public final void checkScopes(String data) {
        BridgeHost bridge = getBridge();
        com.vk.superapp.browser.internal.bridges.s method = com.vk.superapp.browser.internal.bridges.s.CHECK_ALLOWED_SCOPES;
        if (!BridgeResponder.validate$default(bridge, method, data, false, 4, null)) {
            return;
        }
        StoryView.Presenter presenter = getBridge().getStoryPresenter();
        AppInfo currentAppInfo = presenter != null ? presenter.getCurrentAppInfo() : null;
        if (currentAppInfo == null) {
            AuthDialogs.DefaultImpls.sendError$default(getBridge(), method, com.vk.superapp.core.errors.s.s_2.UNKNOWN_ERROR, null, null, null, 28, null);
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(data == null ? "" : data);
            String scopesArray = jsonObject.optString("scopes");
            Iterable<String> parts = TextHelpers.split$default(scopesArray, new String[]{","}, false, 0, 6, null);
            ArrayList<String> trimmed = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(parts, 10));
            for (String part : parts) {
                trimmed.add(TextHelpers.trim(part).toString());
            }
            ArrayList<String> scopeList = new ArrayList<>();
            for (String scope : trimmed) {
                if (!TextHelpers.isBlank(scope)) {
                    scopeList.add(scope);
                }
            }
            // Scopes are checked for the open app's id, not for any id given in the data.
            Api.getServices().getScopeApi().checkScopes(currentAppInfo.getAppId(), scopeList)
                    .subscribeAndForget(scopes -> sendScopes(this, scopes), error -> handleScopesError(this, error));
        } catch (JSONException e) {
            AuthDialogs.DefaultImpls.sendError$default(getBridge(), com.vk.superapp.browser.internal.bridges.s.CHECK_ALLOWED_SCOPES, com.vk.superapp.core.errors.s.s_2.INVALID_PARAMS, null, null, null, 28, null);
        }
    }

    /**
     * Each map entry becomes one object, e.g. {friends=true} is sent as
     * {"result":[{"scope":"friends","allowed":true}]}.
     */
    private static void sendScopes(AuthScopesBridge owner, Map<?, ?> scopes) throws JSONException {
        BridgeHost bridge = owner.getBridge();
        com.vk.superapp.browser.internal.bridges.s method = com.vk.superapp.browser.internal.bridges.s.CHECK_ALLOWED_SCOPES;
        JSONObject result = new JSONObject();
        ArrayList<JSONObject> list = new ArrayList<>(scopes.size());
        for (Map.Entry<?, ?> entry : scopes.entrySet()) {
            list.add(new JSONObject(MapHelpers.mapOf(PairHelpers.pairOf("scope", entry.getKey()), PairHelpers.pairOf("allowed", entry.getValue()))));
        }
        result.put("result", new JSONArray(list));
        AuthDialogs.DefaultImpls.sendSuccess$default(bridge, method, result, null, 4, null);
    }

    /**
     * Every failure of the scope check is converted to error JSON and sent for
     * CHECK_ALLOWED_SCOPES.
     */
    private static void handleScopesError(AuthScopesBridge owner, Throwable error) {
        BridgeResponder responder = owner.getBridge();
        com.vk.superapp.browser.internal.bridges.s method = com.vk.superapp.browser.internal.bridges.s.CHECK_ALLOWED_SCOPES;
        com.vk.superapp.core.errors.s errors = com.vk.superapp.core.errors.s.s_4;
        responder.respond(method, com.vk.superapp.core.errors.s.b(errors, error, null, null, 6, null));
    }

    /**
     * Only the app id from the parsed request is used; the scope list is ignored for app tokens.
     */
    public final void requestAppToken(String data, com.vk.superapp.browser.internal.bridges.s method) {
        ValuePair<Long, List<String>> pair = parseRequest(data, method);
        if (pair == null) {
            return;
        }
        long appId = pair.getFirst();
        SubscriptionHandle subscribe = Api.getServices().getAppApi().getAppTokens(appId)
                .subscribe(credentials -> sendAppTokens(this, method, credentials), error -> handleAppTokensError(this, method, error));
        // The subscription is added to the view's bag only when presenter, view and bag all exist;
        // otherwise nothing here keeps it.
        StoryView.Presenter presenter = getBridge().getStoryPresenter();
        if (presenter != null) {
            StoryView view = presenter.getView();
            if (view != null) {
                SubscriptionBag subscriptions = view.getSubscriptions();
                if (subscriptions != null) {
                    subscriptions.add(subscribe);
                }
            }
        }
    }

    private static void sendAppTokens(AuthScopesBridge owner, com.vk.superapp.browser.internal.bridges.s method, List<AppCredentials> credentials) throws JSONException {
        JSONArray tokensArray = new JSONArray();
        for (AppCredentials credential : credentials) {
            // putOpt leaves out null fields, so a credential without a phone has no "phone" key,
            // while "ttl" is always written.
            tokensArray.put(new JSONObject().putOpt("token", credential.getToken()).putOpt("ttl", Integer.valueOf(credential.getTtlSeconds())).putOpt("uuid", credential.getUuid()).putOpt("first_name", credential.getFirstName()).putOpt("last_name", credential.getLastName()).putOpt("phone", credential.getPhone()).putOpt("photo_50", credential.getPhoto50()).putOpt("photo_100", credential.getPhoto100()).putOpt("photo_200", credential.getPhoto200()).putOpt("service_info", credential.getServiceInfo()));
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("tokens", tokensArray);
        AuthDialogs.DefaultImpls.sendSuccess$default(owner.getBridge(), method, jsonObject, null, 4, null);
    }

    private static void handleAppTokensError(AuthScopesBridge owner, com.vk.superapp.browser.internal.bridges.s method, Throwable error) throws JSONException {
        if (error instanceof ApiException) {
            ApiException apiException = (ApiException) error;
            // API error 15 is reported to the page as access_denied
            if (apiException.getCode() == 15) {
                JSONObject errorJson = com.vk.superapp.core.errors.s.if__3(com.vk.superapp.core.errors.s.s_4, apiException.getErrorMessage(), "access_denied", "", null, 8, null);
                owner.getBridge().respond(method, errorJson);
                return;
            }
        }
        BridgeResponder responder = owner.getBridge();
        responder.respondError(method, error);
    }

    /**
     * Public and static because AuthRequestTask calls it after a retryable failure. It stops
     * without any response when the permission check fails, no app info is found or there is no
     * view; otherwise AuthScopesCallback receives the user's answer.
     */
    public static void requestAuth(AuthScopesBridge owner, long appId, List scopes, Long groupId, com.vk.superapp.browser.internal.bridges.s method) {
        BridgeHost bridge = owner.getBridge();
        AppInfo appInfo = null;
        if (!AuthDialogs.DefaultImpls.checkPermission$default(bridge, method, false, 2, null)) {
            return;
        }
        try {
            StoryView.Presenter presenter = bridge.getStoryPresenter();
            if (presenter != null) {
                appInfo = presenter.getAppInfo();
            }
        } catch (Throwable th) {
            // a failing presenter leaves the app info unset
        }
        if (appInfo == null) {
            return;
        }
        StoryView.Presenter presenter = bridge.getStoryPresenter();
        StoryView view = presenter != null ? presenter.getView() : null;
        if (view == null) {
            return;
        }
        view.sendStoryAction(scopes, groupId, appInfo, new AuthScopesCallback(owner, appId, method, groupId, bridge));
    }

    /**
     * In group mode a group_id of at least 0 is required: 0 and 42 pass, -5 gets INVALID_PARAMS
     * and an absent id gets MISSING_PARAMS. Outside group mode the group is null, so the plain
     * token key is used. Consent is never skipped here, so a retryable failure leads to
     * requestAuth.
     */
    public final void requestGroupToken(String data, boolean groupMode, com.vk.superapp.browser.internal.bridges.s method) {
        try {
            // Parsed here as well as in parseRequest because group_id is read from this object.
            JSONObject jsonObject = new JSONObject(data);
            ValuePair<Long, List<String>> pair = parseRequest(data, method);
            if (pair == null) {
                return;
            }
            long appId = pair.getFirst();
            List<String> scopeList = pair.getSecond();
            Long groupId = null;
            if (groupMode) {
                if (!jsonObject.has("group_id")) {
                    AuthDialogs.DefaultImpls.sendError$default(getBridge(), method, com.vk.superapp.core.errors.s.s_2.MISSING_PARAMS, null, null, null, 28, null);
                    return;
                }
                long requestedGroupId = jsonObject.getLong("group_id");
                if (requestedGroupId >= 0) {
                    groupId = requestedGroupId;
                } else {
                    AuthDialogs.DefaultImpls.sendError$default(getBridge(), method, com.vk.superapp.core.errors.s.s_2.INVALID_PARAMS, null, null, null, 28, null);
                    return;
                }
            }
            requestAccessToken(appId, scopeList, false, method, groupId);
        } catch (JSONException e) {
            AuthDialogs.DefaultImpls.sendError$default(getBridge(), method, com.vk.superapp.core.errors.s.s_2.INVALID_PARAMS, null, null, null, 28, null);
        }
    }
}
