/*
 * Handles the JOIN_GROUP bridge call: it validates the JSON arguments, asks the groups API whether
 * the current user is already in the group, and either answers at once or shows a join prompt. The
 * chain runs execute, joinGroup, then onMembershipChecked; for non-members it continues through
 * sendJoinRequest and onGroupInfoLoaded. checkMembership, reachable from other classes through
 * access$checkMembership, performs the join and answers {"result": true}. Every request is added
 * to the inherited CompositeDisposable; when getRouter() returns null the request is not started
 * and no reply is sent. Errors at each stage become JOIN_GROUP errors on the bridge.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.core.errors.VkAppsErrors;

public final class JoinGroupHandler extends PermissionRequester {
    private final Fragment fragment;

    static {
        new Companion((DefaultConstructorMarker) null);
    }

    public JoinGroupHandler(Fragment fragment2) {
        Intrinsics.checkNotNullParameter(fragment2, "fragment");
        this.fragment = fragment2;
    }

    private static final void handleJoinCheckError(JoinGroupHandler joinGroupHandler, Throwable th) {
        Intrinsics.checkNotNullParameter(joinGroupHandler, "this$0");
        // error code 15 is answered as invalid params
        if (th instanceof ApiException4 && ((ApiException4) th).getCode() == 15) {
            BridgeHost bridge = joinGroupHandler.getBridge();
            if (bridge != null) {
                BridgeHost.DefaultImpls.sendError(bridge, JsApiMethodType.JOIN_GROUP, VkAppsErrors.Client.INVALID_PARAMS, null, null, null, 28, null);
            }
        } else {
            BridgeHost responder = joinGroupHandler.getBridge();
            if (responder != null) {
                JsApiMethodType bridgeMessenger = JsApiMethodType.JOIN_GROUP;
                Intrinsics.checkNotNullExpressionValue(th, "it");
                responder.sendError(bridgeMessenger, th);
            }
        }
    }

    /**
     * Sends the join through sendGroupsJoinDefaults with false as the third argument. Each
     * emission first runs notifyGroupJoined and then answers {"result": true} whatever Boolean
     * arrived, while failures go to handleJoinError.
     */
    private final void checkMembership(JoinGroupRequest joinGroupRequest) {
        io.reactivex.disposables.CompositeDisposable router = getRouter();
        if (router != null) {
            router.add(GroupsApi.GroupsApiDefaults.sendGroupsJoinDefaults(ServiceRegistry.getApi().getGroupsApi(), joinGroupRequest.getGroupId(), false, null, null, 12, null).doOnNext(joined -> notifyGroupJoined(joined)).subscribe(joined -> sendJoinSuccess(this, joined), th -> handleJoinError(this, th)));
        }
    }

    /**
     * Cancels the app-state callbacks from ServiceRegistry if present; the join result itself is
     * not inspected.
     */
    private static final void notifyGroupJoined(Boolean bool) {
        ResultCallbacks appState = ServiceRegistry.getAppState();
        if (appState != null) {
            appState.cancel();
        }
    }

    /**
     * Loads the group's info for a user who is not yet a member, so the page can be shown a join
     * prompt.
     */
    private final void sendJoinRequest(long j) {
        io.reactivex.disposables.CompositeDisposable router = getRouter();
        if (router != null) {
            router.add(ServiceRegistry.getApi().getGroupsApi().getGroupInfo(j).subscribe(joinGroupRequest -> onGroupInfoLoaded(this, joinGroupRequest), th -> handleJoinRequestError(this, th)));
        }
    }

    private static final void handleJoinError(JoinGroupHandler joinGroupHandler, Throwable th) {
        Intrinsics.checkNotNullParameter(joinGroupHandler, "this$0");
        BridgeHost responder = joinGroupHandler.getBridge();
        if (responder != null) {
            JsApiMethodType bridgeMessenger = JsApiMethodType.JOIN_GROUP;
            Intrinsics.checkNotNullExpressionValue(th, "it");
            responder.sendError(bridgeMessenger, th);
        }
    }

    private static final void handleJoinRequestError(JoinGroupHandler joinGroupHandler, Throwable th) {
        Intrinsics.checkNotNullParameter(joinGroupHandler, "this$0");
        BridgeHost responder = joinGroupHandler.getBridge();
        if (responder != null) {
            JsApiMethodType bridgeMessenger = JsApiMethodType.JOIN_GROUP;
            Intrinsics.checkNotNullExpressionValue(th, "it");
            responder.sendError(bridgeMessenger, th);
        }
    }

    /**
     * A member gets {"result": true} right away; a non-member, for example false for group 42,
     * leads to sendJoinRequest(42).
     */
    private static final void onMembershipChecked(JoinGroupHandler joinGroupHandler, long j, Boolean bool) throws JSONException {
        Intrinsics.checkNotNullParameter(joinGroupHandler, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            joinGroupHandler.sendJoinResult();
        } else {
            joinGroupHandler.sendJoinRequest(j);
        }
    }

    /**
     * Public static entry that lets code outside this class run checkMembership for a loaded
     * request.
     */
    public static final void access$checkMembership(JoinGroupHandler joinGroupHandler, JoinGroupRequest joinGroupRequest) {
        joinGroupHandler.checkMembership(joinGroupRequest);
    }

    /**
     * Builds {"result": true} as the JOIN_GROUP success payload; without a bridge nothing is sent.
     */
    private final void sendJoinResult() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("result", true);
        BridgeHost bridge = getBridge();
        if (bridge != null) {
            BridgeHost.DefaultImpls.sendResult(bridge, JsApiMethodType.JOIN_GROUP, jSONObject, null, 4, null);
        }
    }

    /**
     * If the loaded info already marks the user as a member, the call is answered with
     * INVALID_PARAMS and no prompt is shown. Otherwise a GroupJoin message goes to the UI router
     * with a JoinGroupCallback bound to this handler and request, and the page receives a
     * "join_group"/"show" event.
     */
    private static final void onGroupInfoLoaded(JoinGroupHandler joinGroupHandler, JoinGroupRequest joinGroupRequest) {
        Intrinsics.checkNotNullParameter(joinGroupHandler, "this$0");
        if (joinGroupRequest.isMember()) {
            BridgeHost bridge = joinGroupHandler.getBridge();
            if (bridge != null) {
                BridgeHost.DefaultImpls.sendError(bridge, JsApiMethodType.JOIN_GROUP, VkAppsErrors.Client.INVALID_PARAMS, null, null, null, 28, null);
            }
            return;
        }
        Intrinsics.checkNotNullExpressionValue(joinGroupRequest, "it");
        joinGroupHandler.getClass();
        ServiceRegistry.getUiRouter().setSubscriptionState(new AppNavigator.Message2.GroupJoin(joinGroupRequest), new JoinGroupCallback(joinGroupHandler, joinGroupRequest));
        WebAppBridge callback2 = joinGroupHandler.getCallback();
        if (callback2 != null) {
            callback2.sendEvent("join_group", "show");
        }
    }

    private static final void sendJoinSuccess(JoinGroupHandler joinGroupHandler, Boolean bool) throws JSONException {
        Intrinsics.checkNotNullParameter(joinGroupHandler, "this$0");
        joinGroupHandler.sendJoinResult();
    }

    /**
     * Uses the default auth's user id for the membership check; errors from isUserInGroup go to
     * handleJoinCheckError.
     */
    private final void joinGroup(long j) {
        AuthData authDefault = AuthHolder.AuthHolderDefaults.getAuthDefault(ServiceRegistry.getAuth(), null, 1, null);
        io.reactivex.disposables.CompositeDisposable router = getRouter();
        if (router != null) {
            router.add(ServiceRegistry.getApi().getGroupsApi().isUserInGroup(j, authDefault.getUserId()).subscribe(isMember -> onMembershipChecked(this, j, isMember), th -> handleJoinCheckError(this, th)));
        }
    }

    /**
     * Expects a JSON object with a numeric group_id. A missing key gives MISSING_PARAMS and a
     * negative id gives INVALID_PARAMS, while 0 passes. Malformed JSON, or a value getLong cannot
     * read as a number, throws JSONException, which is also answered with INVALID_PARAMS. For
     * example, {"group_id": -5} is rejected and {"group_id": 42} reaches joinGroup(42).
     */
    @Override
    public void execute(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (!jSONObject.has("group_id")) {
                BridgeHost bridge = getBridge();
                if (bridge != null) {
                    BridgeHost.DefaultImpls.sendError(bridge, JsApiMethodType.JOIN_GROUP, VkAppsErrors.Client.MISSING_PARAMS, null, null, null, 28, null);
                }
            } else if (jSONObject.getLong("group_id") < 0) {
                BridgeHost bridge2 = getBridge();
                if (bridge2 != null) {
                    BridgeHost.DefaultImpls.sendError(bridge2, JsApiMethodType.JOIN_GROUP, VkAppsErrors.Client.INVALID_PARAMS, null, null, null, 28, null);
                }
            } else {
                joinGroup(jSONObject.getLong("group_id"));
            }
        } catch (JSONException unused) {
            BridgeHost bridge3 = getBridge();
            if (bridge3 != null) {
                BridgeHost.DefaultImpls.sendError(bridge3, JsApiMethodType.JOIN_GROUP, VkAppsErrors.Client.INVALID_PARAMS, null, null, null, 28, null);
            }
        }
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
