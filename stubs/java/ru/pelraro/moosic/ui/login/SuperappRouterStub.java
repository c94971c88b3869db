/*
 * Every query method returns a fixed answer: the three Disposable methods give one already
 * disposed, the two NoticeDialog getters give the no-op dialog, the hint methods,
 * inflateRecommendationView and getFragmentHost give null, and hasPermissions and isSupportedUrl
 * give false.
 */
package ru.pelraro.moosic.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.vk.dto.common.id.UserId;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;
import unnamed.AppInfo2;
import unnamed.AppNavigator;
import unnamed.CommunityWidget;
import unnamed.Container;
import unnamed.DialogSpec;
import unnamed.FragmentHost;
import unnamed.GroupIntent;
import unnamed.JoinGroupRequest;
import unnamed.LeaderboardData;
import unnamed.LinkPreviewData;
import unnamed.Message2;
import unnamed.NoticeDialog;
import unnamed.ScopeItem;
import unnamed.TrackItem;
import unnamed.WebApiBinding;
import unnamed.WebAppBottomSheet;
import unnamed.WebAppEmbeddedUrl;
import unnamed.WebImageList;
import unnamed.WebPostBoxData;
import unnamed.WebStoryBoxData;

/**
 * Stand-in for the tree's SuperappUiRouter.kt, the VK SDK's UI router: App.kt hands this to the SDK's start (with
 * SuperappUiStub) where SuperappUiRouter would go. SuperappUiRouter stays out: it extends BaseRouter
 * (SuperappUiRouter.kt:24) and uses SuperappCatalogActivity (:118) and UriFactory (:122), all three in no file, and it
 * is abstract (handleEvent, :26) with no class of the tree extending it. The app shows none of the SDK's web-app
 * screens (its web-app browser is the WebView stand-in AppBrowserFragment), so this router opens no SDK screen. A link
 * goes to the system's browser, a toast shows, a progress indicator is the SDK's no-op one; every other request does
 * nothing and answers nothing.
 */
public final class SuperappRouterStub implements AppNavigator {
    private final Context context;

    public SuperappRouterStub(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void openConversation(AppInfo2 app, String sourceId, int mode) {
    }

    @Override
    public void openChatWithMessage(AppInfo2 app, String botUid, int mode) {
    }

    @Override
    public void setBadgeVisible(boolean badgeVisible, int count) {
    }

    @Override
    public ViewGroup inflateRecommendationView(long adsId, LayoutInflater inflater, ViewGroup container, Function0<Unit> viewClickListener) {
        return null;
    }

    @Override
    public void reportEvent(String event, String ts, String data) {
    }

    @Override
    public Disposable fetchLinkPreview(LinkPreviewData data, Long ts, String source) {
        return Disposables.disposed();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void clearCache(long delaySec) {
    }

    @Override
    public void openMessenger(Context context) {
    }

    @Override
    public void openProfile(AppInfo2 app) {
    }

    @Override
    public void openSettings(Context ctx) {
    }

    @Override
    public void updateStatusText(WebPostBoxData appSettings, String statusText) {
    }

    @Override
    public NoticeDialog getBadgeState(boolean syncState) {
        return NoticeDialog.Companion.getNoOp();
    }

    @Override
    public void setSubscriptionState(Message2 message, WebAppBottomSheet.BottomSheetListener listener) {
    }

    @Override
    public void showBottomSheet(WebAppBottomSheet bottomSheet) {
    }

    @Override
    public Disposable showStoryBox(org.json.JSONObject params, WebStoryBoxData storyBox) {
        return Disposables.disposed();
    }

    @Override
    public NoticeDialog getStatusIndicator(Activity activity, boolean tryRestore) {
        return NoticeDialog.Companion.getNoOp();
    }

    @Override
    public HintHandle showTooltip(Activity activity, Rect anchor, Function0<Unit> action) {
        return null;
    }

    @Override
    public HintHandle showOverlayHint(Activity activity, Rect anchor, Function0<Unit> action) {
        return null;
    }

    @Override
    public HintHandle showPopupHint(Activity activity, Rect anchor, Function0<Unit> action) {
        return null;
    }

    @Override
    public boolean hasPermissions(int permissionMask, List<WebImageList> entries) {
        return false;
    }

    @Override
    public void updateNotificationStatus(long webInfo, boolean sound, String prevState) {
    }

    @Override
    public void markAsRead(WebPostBoxData statsInfo) {
    }

    @Override
    public Disposable parseResponse(JSONObject response, WebStoryBoxData settings) {
        return Disposables.disposed();
    }

    @Override
    public FragmentHost getFragmentHost(Fragment fragment) {
        return null;
    }

    @Override
    public HintHandle showRecommendationHint(Activity activity, Rect anchor, boolean header, Function0<Unit> callback) {
        return null;
    }

    @Override
    public void openAppStore(Context context) {
    }

    @Override
    public void showWelcomeScreen(Context context) {
    }

    @Override
    public void showAddToGroupDialog(JoinGroupRequest request, Map<GroupIntent, Boolean> settings, Function1<? super List<? extends GroupIntent>, Unit> callback, Function0<Unit> progress) {
    }

    @Override
    public void openUserProfile(Context ctx, UserId targetUserId) {
    }

    @Override
    public void onCounterChanged(int count) {
    }

    @Override
    public void openUrlInBrowser(Context ctx, String url) {
        // FLAG_ACTIVITY_NEW_TASK lets the view intent start from a context that is not an
        // activity. The resolveActivity check means that when no installed app handles the link,
        // it is dropped silently instead of startActivity throwing ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(ctx.getPackageManager()) != null) ctx.startActivity(intent);
    }

    @Override
    public void showRearrangeDialog(List<ScopeItem> items, List<ScopeItem> removedItems, RearrangeListener listener) {
    }

    @Override
    public void trackEvent(String event, String key, String value) {
    }

    @Override
    public void showShortcutPrompt(DialogSpec shortcutConfig, ShortcutDismissListener dismissListener) {
    }

    @Override
    public void showShortcutDialog(Activity activity, DialogSpec config, ShortcutDismissListener listener) {
    }

    @Override
    public void requestSubscription(String ref, TrackItem trackItem, AppInfo2 app, ConfirmListener listener) {
    }

    @Override
    public void showConfirmDialog(LeaderboardData criteria, Function0<Unit> confirmAction, Function0<Unit> cloudLoadAction) {
    }

    @Override
    public void showInviteProgress(CommunityWidget metrics, int flags) {
    }

    @Override
    public boolean isSupportedUrl(String path) {
        return false;
    }

    @Override
    public void showItemList(List<Container> items, int rowHeight) {
    }

    @Override
    public void showAlertWithInput(Context context, WebApiBinding method, Function2<? super String, ? super Integer, Unit> validator, Function0<Unit> constraints) {
    }

    @Override
    public void openWebAppLink(Context context, AppInfo2 app, WebAppEmbeddedUrl link, String bundle, String callbackId) {
    }

    @Override
    public void showServices(Context context) {
    }

    @Override
    public void openWebApp(AppInfo2 app, WebAppEmbeddedUrl link, long viewId, Integer counter, ActionListener listener, String source) {
    }
}
