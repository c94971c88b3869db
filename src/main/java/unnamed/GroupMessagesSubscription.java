/*
 * Serves the allow-messages-from-group bridge method. execute parses raw JSON and handleData takes
 * parsed parameters; both store a new Params and call checkStatus, which loads the user's current
 * status for the group. If the status is allowed and already covers every requested intent,
 * grantPermission answers at once. Otherwise fetchSubscriptions loads group info and shows a
 * dialog listing the missing intents, and saving from that dialog goes through checkAppAccess
 * before the grant. The params field is the state shared across these asynchronous steps, each Rx
 * subscription is added to the router's CompositeDisposable, and every failure is sent back
 * through the bridge as an error.
 */
package unnamed;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.core.errors.VkAppsErrors;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GroupMessagesSubscription extends PermissionRequester {
    /**
     * Set by execute or handleData before checkStatus runs. Once a newer call has replaced it, the
     * older call's answers no longer lead to a dialog.
     */
    private Params params;
    /**
     * Fixed at construction and used only by saveIntents; checkStatus and fetchSubscriptions take
     * their group id from the request parameters instead.
     */
    private final long groupId;

    public GroupMessagesSubscription(long groupId) {
        this.groupId = groupId;
    }

    /**
     * Success handler for the status load. Example: requested intents [A, B] and an allowed status
     * with [A] leave [B] after minus, so the dialog path is taken; a status that is not allowed
     * takes that path whatever its intents.
     */
    private static final void checkStatus$lambda2(GroupMessagesSubscription this$0, GroupMessagesSubscription.Params $params, long $groupId, WebGroupMessageStatus status) {
        // all requested intents already allowed: grant without asking
        if (status.isAllowed() && CollectionsKt.minus((Iterable) $params.getIntents(), status.getIntents()).isEmpty()) {
            this$0.grantPermission();
        } else {
            BridgeHost host = this$0.getBridge();
            // The host must exist and ensureAuthorized must pass before the identity check; if
            // params has since been replaced by a newer call, this older answer shows nothing.
            if (host != null && host.ensureAuthorized(JsApiMethodType.ALLOW_MESSAGES_FROM_GROUP) && this$0.params == $params) {
                this$0.fetchSubscriptions($groupId, status);
            }

        }
    }

    /**
     * Status load failed: the error is reported under this method type, or dropped when there is
     * no bridge.
     */
    private static final void checkStatus$lambda3(GroupMessagesSubscription this$0, Throwable e) {
        BridgeHost bridge = this$0.getBridge();
        if (bridge != null) {
            bridge.sendError(JsApiMethodType.ALLOW_MESSAGES_FROM_GROUP, e);
        }

    }

    /**
     * Builds the dialog from the group info, then sends the "show" event. Nothing happens if
     * params has been cleared to null.
     */
    private static final void fetchSubscriptions$lambda4(GroupMessagesSubscription this$0, WebGroupMessageStatus $status, JoinGroupRequest it) {
        Params params = this$0.params;
        if (params != null) {
            // Recomputed from the current params, which are still the params checkStatus used.
            Iterable intents = CollectionsKt.minus((Iterable) params.getIntents(), $status.getIntents());
            // The capacity never drops below 16, so even two missing intents get a 16-slot map.
            // LinkedHashMap keeps the intents in their requested order, which is the order the
            // dialog receives them in.
            Map itemsMap = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(intents, 10)), 16));

            // every intent that is still missing starts unselected
            for (Object element : intents) {
                itemsMap.put(element, false);
            }

            // SaveIntentsAction gets the group info so a later save can pass its group id to
            // checkAppAccess.
            ServiceRegistry.getUiRouter().showAddToGroupDialog(it, itemsMap, new SaveIntentsAction(this$0, it), new AllowMessagesFromGroupAction(this$0));
            WebAppBridge callback = this$0.getCallback();
            if (callback != null) {
                callback.sendEvent("allow_messages_from_group", "show");
            }
        }

    }

    private static final void fetchSubscriptions$lambda4$lambda1(GroupMessagesSubscription this$0, Throwable e) {
        BridgeHost bridge = this$0.getBridge();
        if (bridge != null) {
            bridge.sendError(JsApiMethodType.ALLOW_MESSAGES_FROM_GROUP, e);
        }

    }

    /**
     * Captures params at call time. The group-info result reaches lambda4 only while that same
     * object is still current, so a reply to a superseded request shows no dialog.
     */
    private final void fetchSubscriptions(long groupId, WebGroupMessageStatus status) {
        CompositeDisposable disposables = this.getRouter();
        if (disposables != null) {
            GroupsApi channelsApi = ServiceRegistry.getApi().getGroupsApi();
            GroupMessagesSubscription self = this;
            Params params = this.params;
            // Nothing is loaded when getRouter returns null, and in that case no result or error
            // reaches the bridge.
            disposables.add(channelsApi.getGroupInfo(groupId).subscribe(request -> {
                if (self.params == params) {
                    fetchSubscriptions$lambda4(self, status, request);
                }
            }, e -> fetchSubscriptions$lambda4$lambda1(self, e)));
        }

    }

    /**
     * The session is fetched before the null check on params. params is null only if neither
     * execute nor handleData has stored one yet.
     */
    private final void checkStatus(long groupId) {
        AuthData session = AuthHolder.AuthHolderDefaults.getAuthDefault(ServiceRegistry.getAuth(), null, 1, null);
        Params params = this.params;
        if (params == null) {
            return;
        }
        CompositeDisposable disposables = this.getRouter();
        if (disposables != null) {
            GroupMessagesSubscription self = this;
            // The success lambda gets the params captured here, so later identity checks compare
            // against what this load actually asked for.
            disposables.add(ServiceRegistry.getApi().getAvatar().loadGroupApps(groupId, session.getUserId(), params.getIntents()).subscribe(status -> checkStatus$lambda2(self, params, groupId, status), e -> checkStatus$lambda3(self, e)));
        }
    }

    /**
     * Sends the intents chosen in the dialog together with the constructor's groupId, the group id
     * from the group info, and the current key, or null when params is unset.
     */
    private final void saveIntents(JoinGroupRequest request, List<? extends GroupIntent> intents) {
        CompositeDisposable disposables = this.getRouter();
        if (disposables != null) {
            AppRequestApi api = ServiceRegistry.getApi().getAvatar();
            long groupId = this.groupId;
            long requestId = request.getGroupId();
            Params params = this.params;
            String key = params != null ? params.getKey() : null;
            GroupMessagesSubscription self = this;
            disposables.add(api.checkAppAccess(groupId, requestId, intents, key).subscribe(result -> saveIntents$lambda1(self, result), e -> saveIntents$lambda3(self, e)));
        }

    }

    /**
     * Static entry point that forwards straight to the private saveIntents, with no checks of its
     * own.
     */
    public static final void access$saveIntents(GroupMessagesSubscription subscription, JoinGroupRequest request, List intents) {
        subscription.saveIntents(request, intents);
    }

    /**
     * Any Boolean result, true or false, leads to the grant; only an error path skips it.
     */
    private static final void saveIntents$lambda1(GroupMessagesSubscription this$0, Boolean result) {
        this$0.grantPermission();
    }

    private static final void saveIntents$lambda3(GroupMessagesSubscription this$0, Throwable e) {
        BridgeHost bridge = this$0.getBridge();
        if (bridge != null) {
            bridge.sendError(JsApiMethodType.ALLOW_MESSAGES_FROM_GROUP, e);
        }
    }

    /**
     * Sends the success result and then the "allow" event. Each step is skipped on its own when
     * its target is null.
     */
    private final void grantPermission() {
        BridgeHost bridge = this.getBridge();
        if (bridge != null) {
            BridgeHost.DefaultImpls.sendResult(bridge, JsApiMethodType.ALLOW_MESSAGES_FROM_GROUP, BridgeHost.success(), null, 4, null);
        }
        WebAppBridge callback = this.getCallback();
        if (callback != null) {
            callback.sendEvent("allow_messages_from_group", "allow");
        }
    }

    @Override
    public void handleData(BridgeData data) {
        // data must be a GroupParameters; any other type fails here with a ClassCastException.
        GroupParameters parameters = (GroupParameters) data;
        long groupId = parameters.getGroupId();
        GroupIntent.Companion companion = GroupIntent.Companion;
        List<String> intentNames = parameters.getIntents();
        // Missing intent names are treated as an empty request rather than null.
        if (intentNames == null) {
            intentNames = Collections.emptyList();
        }
        List<GroupIntent> intents = companion.fromNames(intentNames, parameters.getSubscribeIds());
        String key = parameters.getKey();
        this.params = new Params(groupId, intents, key);
        // Uses the same group id that was just stored in params.
        this.checkStatus(parameters.getGroupId());
    }

    @Override
    public void execute(String rawParams) {
        try {
            JSONObject json = new JSONObject(rawParams);
            // Without group_id, INVALID_PARAMS is reported, params keeps its previous value and no
            // request starts.
            if (!json.has("group_id")) {
                BridgeHost bridge = this.getBridge();
                if (bridge != null) {
                    BridgeHost.DefaultImpls.sendError(bridge, JsApiMethodType.ALLOW_MESSAGES_FROM_GROUP, VkAppsErrors.Client.INVALID_PARAMS, null, null, null, 28, null);
                }
                return;
            }
            // intents and subscribe_ids are optional; when either is missing or not an array, the
            // names become empty and the ids null.
            JSONArray intentsArray = json.optJSONArray("intents");
            List intents;
            if (intentsArray != null) {
                intents = JsonArrays.toStringList(intentsArray);
            } else {
                intents = null;
            }
            List intentNames = intents == null ? CollectionsKt.emptyList() : intents;
            JSONArray subscribeIdsArray = json.optJSONArray("subscribe_ids");
            ArrayList subscribeIds = subscribeIdsArray != null ? JsonArrays.toIntList(subscribeIdsArray) : null;
            // params is stored before checkStatus so that method and its callbacks can read it.
            // getLong throws JSONException when group_id can't be read as a long.
            this.params = new Params(json.getLong("group_id"), GroupIntent.Companion.fromNames(intentNames, subscribeIds), JsonUtilsKt.optStringOrNull(json, "key"));
            this.checkStatus(this.params.getGroupId());
        } catch (JSONException e) {
            BridgeHost bridge = this.getBridge();
            if (bridge != null) {
                BridgeHost.DefaultImpls.sendError(bridge, JsApiMethodType.ALLOW_MESSAGES_FROM_GROUP, VkAppsErrors.Client.INVALID_PARAMS, null, null, null, 28, null);
            }
        }
    }

    /**
     * Immutable snapshot of one request. The outer class compares Params by identity (==), not
     * equals, so two identical requests still count as different calls.
     */
    private static final class Params {
        private final long groupId;
        private final List<GroupIntent> intents;
        private final String key;

        public Params(long groupId, List<? extends GroupIntent> intents, String key) {
            this.groupId = groupId;
            // Unchecked cast; the list is stored as given and not copied.
            this.intents = (List<GroupIntent>) intents;
            this.key = key;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other)
                return true;
            else if (!(other instanceof GroupMessagesSubscription.Params))
                return false;
            else {
                Params that = (Params) other;
                if (this.groupId != that.groupId)
                    return false;
                else if (!Intrinsics.areEqual(this.intents, that.intents))
                    return false;
                else if (!Intrinsics.areEqual(this.key, that.key))
                    return false;
                else
                    return true;
            }
        }

        @Override
        public final int hashCode() {
            // Standard 31-based combination in which a null key adds 0. Example: groupId 1, an
            // empty intents list (hash 1) and a null key give (1*31+1)*31+0 = 992.
            return ((Long.hashCode(this.groupId) * 31 + this.intents.hashCode()) * 31 + (this.key == null ? 0 : this.key.hashCode()));
        }

        public final long getGroupId() {
            return this.groupId;
        }

        public final List<GroupIntent> getIntents() {
            return this.intents;
        }

        public final String getKey() {
            return this.key;
        }

        @Override
        public final String toString() {
            long groupId = this.groupId;
            List intents = this.intents;
            String key = this.key;
            return "Params(groupId=" + groupId + ", intents=" + intents + ", key=" + key + ")";
        }
    }
}
