/*
 * Handles the LEAVE_GROUP bridge call. execute reads group_id and loads that group's info. If the
 * user is a member, a bottom sheet asks whether to leave. If not, result true is sent at once.
 * runCheckMembership starts the isSubscribed query, which sends result true when that query
 * reports true and UNKNOWN_ERROR otherwise. Every subscription is added to the router's
 * CompositeDisposable when one exists. Every reply goes through the bridge, and nothing is sent
 * while the bridge is null.
 */
package unnamed;
import com.vk.superapp.core.errors.VkAppsErrors;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.uma.musicvl.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class LeaveGroupHandler extends PermissionRequester {
    /**
     * A true result sends {"result": true}. A false result sends UNKNOWN_ERROR.
     */
    private static final void onLeaveGroupResult(LeaveGroupHandler this$0, Boolean it) throws JSONException {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "result");
        if (it.booleanValue()) {
            this$0.sendLeaveResult();
            return;
        }
        BridgeHost bridge = this$0.getBridge();
        if (bridge != null) {
            // Mask 28 (4+8+16) marks the last three value parameters as defaulted, so the three
            // nulls are replaced by the method's defaults.
            BridgeHost.DefaultImpls.sendError(bridge, JsApiMethodType.LEAVE_GROUP, VkAppsErrors.Client.UNKNOWN_ERROR, null, null, null, 28, null);
        }
    }

    private static final void onLeaveGroupError(LeaveGroupHandler this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BridgeHost bridge = this$0.getBridge();
        if (bridge != null) {
            JsApiMethodType bridgeMessenger = JsApiMethodType.LEAVE_GROUP;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            bridge.sendError(bridgeMessenger, it);
        }
    }

    private final void checkMembership(long groupId) {
        // Both outcomes of the isSubscribed query are handled on the static callbacks above.
        Disposable disposable = ServiceRegistry.getApi().getGroupsApi().isSubscribed(groupId).subscribe(it -> onLeaveGroupResult(this, it), it -> onLeaveGroupError(this, it));
        CompositeDisposable router2 = getRouter();
        // With no router the request still runs, but its disposable is not tracked and cannot be
        // cancelled along with the others.
        if (router2 != null) {
            router2.add(disposable);
        }
    }

    private final void sendLeaveResult() throws JSONException {
        BridgeHost bridge = getBridge();
        if (bridge != null) {
            JsApiMethodType bridgeMessenger = JsApiMethodType.LEAVE_GROUP;
            JSONObject put = new JSONObject().put("result", true);
            Intrinsics.checkNotNullExpressionValue(put, "JSONObject().put(\"result\", true)");
            // Mask 4 marks the third value parameter as defaulted, so its null is replaced.
            BridgeHost.DefaultImpls.sendResult(bridge, bridgeMessenger, put, null, 4, null);
        }
    }

    private static final void onGroupInfoLoaded(LeaveGroupHandler this$0, JoinGroupRequest it) throws JSONException {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only members are offered the leave dialog. A non-member has nothing to leave, so success
        // is reported directly.
        if (it.isMember()) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            BridgeHost bridge = this$0.getBridge();
            if (bridge != null) {
                Context context = bridge.getContext();
                if (context != null) {
                    // 200 is the size passed for the group photo URL shown as the sheet's
                    // subtitle.
                    String photo = it.getPhotoUrl(200);
                    String string = context.getString(R.string.vk_apps_leave_group);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.vk_apps_leave_group)");
                    String string2 = context.getString(R.string.vk_apps_cancel_request);
                    Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.vk_apps_cancel_request)");
                    // The left button gets the handler and the group. The right button and
                    // dismissal each go to their own denial handler.
                    WebAppBottomSheet dialog = new WebAppBottomSheet.Builder().setSubtitle(photo, Boolean.TRUE).setDescription(it.getName()).setTitle(context.getString(R.string.vk_apps_leave_group_title)).setLeftButton(string, new LeaveGroupConfirmListener(this$0, it)).setRightButton(string2, new LeaveGroupDenialListener(this$0)).setDismissListener(new LeaveGroupDeniedCallback(this$0)).build();
                    ServiceRegistry.getUiRouter().showBottomSheet(dialog);
                    return;
                }
                // With no context, or no bridge at the return below, no dialog is shown and the
                // web app receives no reply.
                return;
            }
            return;
        }
        this$0.sendLeaveResult();
    }

    private static final void onGroupInfoError(LeaveGroupHandler this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BridgeHost bridge = this$0.getBridge();
        if (bridge != null) {
            JsApiMethodType bridgeMessenger = JsApiMethodType.LEAVE_GROUP;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            bridge.sendError(bridgeMessenger, it);
        }
    }

    private final void requestGroupInfo(long groupId) {
        Disposable disposable = ServiceRegistry.getApi().getGroupsApi().getGroupInfo(groupId).subscribe(it -> onGroupInfoLoaded(this, it), it -> onGroupInfoError(this, it));
        CompositeDisposable router2 = getRouter();
        if (router2 != null) {
            router2.add(disposable);
        }
    }

    /**
     * Static entry to the private membership check, so code outside this class can start it.
     */
    public static final void runCheckMembership(LeaveGroupHandler $this, long groupId) {
        $this.checkMembership(groupId);
    }

    @Override
    public void execute(String params) {
        // A null params string is ignored and no reply is sent.
        if (params == null) {
            return;
        }
        try {
            // getLong throws if group_id is missing or not numeric. The catch below turns that
            // into INVALID_PARAMS.
            requestGroupInfo(new JSONObject(params).getLong("group_id"));
        } catch (Exception e) {
            BridgeHost bridge = getBridge();
            if (bridge != null) {
                BridgeHost.DefaultImpls.sendError(bridge, JsApiMethodType.LEAVE_GROUP, VkAppsErrors.Client.INVALID_PARAMS, null, null, null, 28, null);
            }
            // The failure is also logged, after the error reply.
            AppLogger2.INSTANCE.errorCause(e);
        }
    }
}
