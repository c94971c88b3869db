/*
 * Handles a bridge request to preview a community widget. It parses the JSON arguments, then
 * fetches widget info and group info in parallel with Observable.zip and pairs the two results.
 * With that pair it opens a preview screen through the UI router. Both a parse failure and a load
 * failure report INVALID_PARAMS back to the bridge. The subscription belongs to the
 * CompositeDisposable from getRouter().
 */
package unnamed;
import com.vk.superapp.core.errors.VkAppsErrors;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommunityWidgetHandler extends PermissionRequester {
    /**
     * Public pass-through to the private sendEvent, taking the same arguments.
     */
    public static void onWidgetLoaded(String appName, String appIcon, long appId, long groupId, String code, String type, Pair result) {
        sendEvent(appName, appIcon, appId, groupId, code, type, result);
    }

    /**
     * This is the zip combiner, so the pair always holds the info JSON first and the group second.
     */
    private static final Pair combine(JSONObject info, JoinGroupRequest group) {
        return new Pair<>(info, group);
    }

    private static final void sendEvent(String appName, String appIcon, long appId, long groupId, String code, String type, Pair result) {
        // These casts depend on the element order fixed by combine.
        JSONObject first = (JSONObject) result.getFirst();
        JoinGroupRequest joinGroup = (JoinGroupRequest) result.getSecond();
        AppNavigator navigator = ServiceRegistry.getUiRouter();
        String info = first.toString();
        String groupName = joinGroup.getName();
        Intrinsics.checkNotNullExpressionValue(info, "toString()");
        Intrinsics.checkNotNullExpressionValue(appName, "appName");
        Intrinsics.checkNotNullExpressionValue(appIcon, "appIcon");
        Intrinsics.checkNotNullExpressionValue(code, "code");
        Intrinsics.checkNotNullExpressionValue(type, "type");
        // The request arguments and both responses are bundled into one CommunityWidget and handed
        // to the router together with 113.
        navigator.showInviteProgress(new CommunityWidget(info, appName, appIcon, groupName, appId, groupId, code, type), 113);
    }

    /**
     * The throwable is not inspected, so every load failure reaches the page as INVALID_PARAMS,
     * the same error as malformed arguments.
     */
    private static final void onLoadError(CommunityWidgetHandler handler, Throwable throwable) {
        BridgeHost bridge = handler.getBridge();
        if (bridge != null) {
            BridgeHost.DefaultImpls.sendError(bridge, JsApiMethodType.SHOW_COMMUNITY_WIDGET_PREVIEW_BOX, VkAppsErrors.Client.INVALID_PARAMS, null, null, null, 28, null);
        }
    }

    @Override
    public void execute(String arguments) {
        try {
            // getLong and getString throw JSONException when a key is missing or has the wrong
            // type, which leads to the catch block below.
            JSONObject args = new JSONObject(arguments);
            long groupId = args.getLong("group_id");
            String type = args.getString("type");
            String code1 = args.getString("code");
            long appId = args.getLong("app_id");
            String appName = args.getString("app_name");
            String appIcon = args.getString("app_icon");
            CompositeDisposable compositeDisposable = getRouter();
            // When there is no disposable container, nothing is requested and no reply or error is
            // sent to the bridge.
            if (compositeDisposable != null) {
                Intrinsics.checkNotNullExpressionValue(code1, "code");
                Intrinsics.checkNotNullExpressionValue(type, "type");
                // zip emits only after both sources emit, and an error from either source goes to
                // the error consumer.
                Observable<Pair> single = Observable.zip(ServiceRegistry.getApi().getFooter().getInfo(groupId, appId, code1, type),
                        ServiceRegistry.getApi().getGroupsApi().getGroupInfo(groupId), (a, b) -> combine(a, b));
                ParamsConsumer onSuccess = new ParamsConsumer(appName, appIcon, appId, groupId, code1, type);
                CommunityWidgetHandler handler = this;
                compositeDisposable.add(single.subscribe(onSuccess, (Consumer<Throwable>) throwable -> onLoadError(handler, throwable)));
            }
        } catch (JSONException e) {
            BridgeHost bridge = getBridge();
            if (bridge != null) {
                BridgeHost.DefaultImpls.sendError(bridge, JsApiMethodType.SHOW_COMMUNITY_WIDGET_PREVIEW_BOX, VkAppsErrors.Client.INVALID_PARAMS, null, null, null, 28, null);
            }
        }
    }
}
