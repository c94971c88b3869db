/*
 * Handles community-related calls from the web app bridge: group token requests, joining a group,
 * adding the app to a community, the widget preview box and group info lookups. Most handlers
 * first announce the call to the presenter's WebAppBridge, then pass a BridgeEventType gate, and
 * only then act through the auth delegate, a permission command, the view or the groups API. The
 * presenter and its parts are fetched afresh from the bridge on each use and may be null; that
 * step is then skipped silently.
 */
package unnamed;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.res.Resources;
import android.text.TextUtils;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.core.errors.VkAppsErrors;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityActions {


    public CommunityActions(BridgeHost bridge, AuthScopesBridge authDelegate) {
        this.bridge = bridge;
        this.authDelegate = authDelegate;
    }

    private final BridgeHost bridge;
    private final AuthScopesBridge authDelegate;

    protected AuthScopesBridge getAuthDelegate() {
        return authDelegate;
    }

    protected BridgeHost getBridge() {
        return bridge;
    }


    /**
     * Forwards data to requestGroupToken only after the event is announced and checkParams passes;
     * a null payload that gets past checkParams is reported as MISSING_PARAMS instead of reaching
     * the delegate.
     */
    public void getCommunityToken(String data) {
        StoryView.StoryPresenter presenter = getBridge().getPresenter();
        if (presenter != null) {
            WebAppBridge webAppBridge = presenter.getWebAppBridge();
            if (webAppBridge != null) {
                webAppBridge.sendEvent(JsApiMethodType.GET_COMMUNITY_TOKEN.getFullName());
            }
        }

        if (!BridgeEventType.checkParams$default(getBridge(), JsApiMethodType.GET_COMMUNITY_TOKEN, data, false, 4, null))
            return;


        if (data == null) {
            BridgeErrorReporter.DefaultImpls.reportError$default(getBridge(), JsApiMethodType.GET_COMMUNITY_TOKEN,
                    VkAppsErrors.Client.MISSING_PARAMS, null, null, null, 28, null);
        } else {
            getAuthDelegate().requestGroupToken(data, true, JsApiMethodType.GET_COMMUNITY_TOKEN);
        }
    }

    public void joinGroup(String data) {

        StoryView.StoryPresenter presenter = getBridge().getPresenter();
        if (presenter != null) {
            WebAppBridge webAppBridge = presenter.getWebAppBridge();
            if (webAppBridge != null) {
                webAppBridge.sendEvent(JsApiMethodType.JOIN_GROUP.getFullName());
            }
        }
        if (!BridgeEventType.checkParams$default(getBridge(), JsApiMethodType.JOIN_GROUP, data, false, 4, null)) return;
        // The permission request is wrapped in a Function0 and handed to the bridge's execute, so
        // the presenter and its JOIN_GROUP command are looked up when the action runs, not when
        // the call arrives; if any piece is missing the action does nothing.
        class JoinGroupAction extends Lambda implements Function0 {
            JoinGroupAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                StoryView.StoryPresenter presenter = getBridge().getPresenter();
                if (presenter != null) {
                    PermissionRequester requester;
                    PermissionBridgeCommands commands = presenter.getPermissionCommands();
                    if (commands != null && (requester = commands.getCommand(PermissionCommand.JOIN_GROUP)) != null) {
                        requester.execute(data);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        getBridge().execute(new JoinGroupAction());
    }


    /**
     * This gate is an authorization check rather than a parameter check, and it is given an
     * AddToCommunityAuth for the method and its error; only when it passes does the view show the
     * add-to-community screen.
     */
    public void addToCommunity(String data) {
        StoryView.StoryPresenter presenter = getBridge().getPresenter();
        if (presenter != null) {
            WebAppBridge webAppBridge = presenter.getWebAppBridge();
            if (webAppBridge != null) {
                webAppBridge.sendEvent("VKWebAppAddToCommunity");
            }
        }
        AuthProvider authCallback = new AddToCommunityAuth();
        if (!BridgeEventType.checkAuthorized$default(getBridge(), data, authCallback, false, 4, null)) return;
        StoryView.StoryPresenter presenter1 = getBridge().getPresenter();
        if (presenter1 != null) {
            StoryView view = presenter1.getView();
            if (view != null) {
                view.showAddToCommunity();
            }
        }
    }

    /**
     * Same flow as getCommunityToken for GET_COMMUNITY_AUTH_TOKEN: data that passes checkParams
     * goes straight to requestGroupToken.
     */
    public void getCommunityAuthToken(String data) {
        StoryView.StoryPresenter presenter = getBridge().getPresenter();
        if (presenter != null) {
            WebAppBridge webAppBridge = presenter.getWebAppBridge();
            if (webAppBridge != null) {
                webAppBridge.sendEvent(JsApiMethodType.GET_COMMUNITY_AUTH_TOKEN.getFullName());
            }
        }

        if (!BridgeEventType.checkParams$default(getBridge(), JsApiMethodType.GET_COMMUNITY_AUTH_TOKEN, data, false, 4, null))
            return;

        getAuthDelegate().requestGroupToken(data, true, JsApiMethodType.GET_COMMUNITY_AUTH_TOKEN);
    }

    /**
     * Merges app details into the caller's JSON and hands the result to the
     * COMMUNITY_WIDGET_PREVIEW_BOX permission command. It returns quietly when checkParams fails
     * or no presenter or app info exists, and a malformed payload throws JSONException to the
     * caller.
     */
    public void showCommunityWidgetPreviewBox(String data) throws JSONException {
        if (!BridgeEventType.checkParams$default(getBridge(), JsApiMethodType.SHOW_COMMUNITY_WIDGET_PREVIEW_BOX, data, false, 4, null))
            return;
        StoryView.StoryPresenter presenter = getBridge().getPresenter();
        if (presenter == null) return;
        JSONObject params;
        AppInfo appInfo = presenter.getAppInfoValue();
        if (appInfo == null) return;
        // A null or empty payload starts from an empty object, so the app fields are still sent.
        if (TextUtils.isEmpty(data)) {
            params = new JSONObject();
        } else {
            params = new JSONObject(data);
        }
        // put replaces any app_id, app_name or app_icon key the caller already sent.
        params.put("app_id", appInfo.getAppId());
        params.put("app_name", appInfo.getTitle());
        // The icon is requested at 48 density-independent pixels converted to physical pixels and
        // rounded down: at density 2.75 that is floor(132.0) = 132, at 1.5 it is 72.
        params.put("app_icon", appInfo.getIcon().getSized((int) Math.floor((double) 48 * Resources.getSystem().getDisplayMetrics().density)).getUrl());

        PermissionBridgeCommands commands = presenter.getPermissionCommands();
        PermissionRequester requester;
        if (commands != null && (requester = commands.getCommand(PermissionCommand.COMMUNITY_WIDGET_PREVIEW_BOX)) != null) {
            requester.execute(params.toString());
        }
    }

    /**
     * Success handler for the group info request: status 2 shows a banner and reports no result;
     * any other status reports the group as the call's result.
     */
    private static final void onGroupInfoLoaded(BridgeHost $this_run, GroupInfo it) {

        if (it.getStatus() == 2) {
            StoryView.StoryPresenter presenter = $this_run.getPresenter();
            StoryView view = presenter != null ? presenter.getView() : null;
            if (view != null) {
                view.showBanner(it);
            }
        } else {
            JsApiMethodType method = JsApiMethodType.GET_GROUP_INFO;
            StoryView.StoryPresenter presenter = $this_run.getPresenter();
            AppInfo appInfo = presenter != null ? presenter.getAppInfo() : null;
            boolean isThisApp;
            // isThisApp holds only when the app id equals the negated group id, e.g. group 42 with
            // app -42; without app info it is false.
            if (appInfo != null && (-it.getGroup().getId()) == appInfo.getId()) {
                isThisApp = true;
            } else {
                isThisApp = false;
            }

            BridgeErrorReporter.DefaultImpls.reportResult$default($this_run, method, it.toResult(isThisApp), null, 4, null);
        }

    }

    /**
     * Error handler for the same request; the throwable itself is sent to the host as the
     * GET_GROUP_INFO error.
     */
    private static final void onGetGroupInfoError(BridgeHost $this_run, Throwable it) {

        JsApiMethodType method = JsApiMethodType.GET_GROUP_INFO;
        $this_run.sendError(method, it);
    }

    public void getGroupInfo(final String data) {
        // A null payload returns before the event is announced, so the web app gets no reply at
        // all.
        if (data == null) return;
        BridgeHost host = getBridge();
        StoryView.StoryPresenter presenter = host.getPresenter();

        if (presenter != null) {
            WebAppBridge webAppBridge = presenter.getWebAppBridge();
            if (webAppBridge != null) {
                webAppBridge.sendEvent(JsApiMethodType.GET_GROUP_INFO.getFullName());
            }
        }
        if (!BridgeEventType.checkParams$default(host, JsApiMethodType.GET_GROUP_INFO, data, false, 4, null)) return;
        try {
            JSONObject params = new JSONObject(data);
            // getLong throws when group_id is absent or not numeric; that, like any other
            // exception in this block, lands in the catch as INVALID_PARAMS and is logged.
            long groupId = params.getLong("group_id");
            // The callbacks capture the host rather than this and run whenever the groups API
            // emits.
            Disposable disposable = ServiceLocator.getApi().getGroups().getGroupInfo(groupId).subscribe((result) -> onGroupInfoLoaded(host, result), (e) -> onGetGroupInfoError(host, e));
            StoryView.StoryPresenter presenter1 = host.getPresenter();
            if (presenter1 != null) {
                StoryView view = presenter1.getView();
                if (view != null) {
                    // Adding the subscription to the view's CompositeDisposable means disposing
                    // that set also cancels the pending request; with no view or set it is not
                    // tracked.
                    CompositeDisposable disposables = view.getDisposables();
                    if (disposables != null) {
                        disposables.add(disposable);
                    }
                }
            }
        } catch (Exception e2) {
            BridgeErrorReporter.DefaultImpls.reportError$default(host, JsApiMethodType.GET_GROUP_INFO,
                    VkAppsErrors.Client.INVALID_PARAMS, null, null, null, 28, null);
            Logger.INSTANCE.errorCause(e2);
            Unit unit = Unit.INSTANCE;
        }
    }

}
