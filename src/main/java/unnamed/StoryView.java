/*
 * The contract between a story screen and its presenter. StoryView declares the screen's
 * operations, covering loading and refresh states, dialogs, banners, comments, recommendations and
 * view tracking, while StoryPresenter exposes story state and links back through getView.
 * DefaultImpls holds static fallback bodies that take the view as an explicit argument, and
 * StoryPresenterDefaults answers visibility by asking the view with the presenter's visible time.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface StoryView {

    final class DefaultImpls {
        /**
         * Rejects a null storyBoxData and otherwise always returns false.
         */
        public static boolean isStoryBoxAvailable(StoryView storyView, WebStoryBoxData storyBoxData) {
            Intrinsics.checkNotNullParameter(storyBoxData, "storyBoxData");
            return false;
        }

        /**
         * A non-null superCall throws. Bits 4 and 8 of the mask replace onSuccess and onError with
         * null, and bit 0x10 forces showResult to true. Example: mask 0x1C calls
         * sendRecommendation(id, value, null, null, true). Id and value are always passed as
         * given.
         */
        public static void sendRecommendation$default(StoryView storyView, long id, boolean value, Function0 onSuccess, Function1 onError, boolean showResult, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendRecommendation");
            }
            storyView.sendRecommendation(id, value, (mask & 4) != 0 ? null : onSuccess, (mask & 8) != 0 ? null : onError, (mask & 0x10) != 0 ? true : showResult);
        }

        /**
         * Always returns false, whatever time is passed.
         */
        public static boolean isStoryVisible(StoryView storyView, long time) {
            return false;
        }
    }

    /**
     * Pairs with removeAdapter, which takes the same listener type.
     */
    void bindAdapter(ActivityResultListener activityResultListener);

    void clearStory();

    void dismissStory();

    Activity getActivity2();

    Function1<CloseReason, Unit> getOnCloseCallback();

    StoryBoxRouter getStoryBoxRouter();

    String getStoryId();

    void hideLoading2();

    boolean isStoryBoxAvailable(WebStoryBoxData webStoryBoxData);

    boolean isStoryVisible(long time);

    boolean onBackPressed(boolean flag);

    void onStoryClosed();

    void onStoryOpened();

    void pauseStory();

    void refreshStory();

    void removeAdapter(ActivityResultListener activityResultListener);

    void resumeStory();

    void scrollToStory(AppInfo2 appInfo, int position);

    /**
     * Callers that leave out the trailing arguments go through
     * DefaultImpls.sendRecommendation$default, which supplies them.
     */
    void sendRecommendation(long id, boolean value, Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError, boolean showResult);

    void sendStoryAction(List<String> list, Long time, AppInfo2 appInfo, LinksCallback linksCallback);

    void setLoadingState(boolean loading, boolean animated);

    void setRefreshing(boolean refreshing, boolean animated, Function0<Unit> resultInvoker);

    void setStoryTags(List<String> list);

    void showBanner(StoryBanner storyBanner);

    void showComments(AppInfo2 appInfo, CommentsParams commentsParams);

    void showDialog(String str, String str2, String str3);

    void showEmptyState();

    void showItems(List<String> list, AppCategory appCategory, AppInfo2 appInfo);

    void showLoading2();

    void showMessage2(String str);

    void showStoryLink(AppInfo2 appInfo, String str);

    void showStoryTitle(String str);

    void trackStoryView(long start, long end, String str);

    void updateStoryItem(AppInfo2 appInfo, int position);

    public interface StoryPresenter {

        public final class StoryPresenterDefaults {
            /**
             * Passes getStoryVisibleTime to the view's isStoryVisible. With the DefaultImpls
             * fallback the answer is false.
             */
            public static boolean isStoryVisible(StoryPresenter storyPresenter) {
                return storyPresenter.getView().isStoryVisible(storyPresenter.getStoryVisibleTime());
            }
        }

        AppInfo2 getAppInfo();

        String getAppId();

        AppInfo2 getCurrentAppInfo();

        ProgressState getProgressState();

        StoryActions getStoryActions();

        StoryItemState getItemState();

        List<StoryItem> getStoryItems();

        String getStoryLink();

        long getStoryVisibleTime();

        String getTitle();

        ThemeManager getThemeManager();

        ImChatType getChatType();

        Map<String, String> getExtras();

        PermissionBridgeCommands getPermissionBridge();

        WebAppBridge2 getWebBridge();

        Integer getPosition();

        String parseJson(JSONObject jSONObject);

        void reset();

        void setAppInfo(AppInfo2 appInfo2);

        void setCategory(AppCategory appCategory);

        void setEnabled(boolean enabled);

        void setMuted(boolean muted);

        void setPermissionBridge(PermissionBridgeCommands permissionBridgeCommands);

        void setThemeManager(ThemeManager themeManager);

        void setTitle(String title);

        void setVisible(boolean visible);

        /**
         * StoryPresenterDefaults uses this link to reach the view.
         */
        StoryView getView();

        boolean isCommentsEnabled();

        boolean isCommentsVisible();

        boolean isComplete();

        boolean isEnabled();

        boolean isInitialized();

        boolean isLiked();

        boolean isLoaded();

        boolean isLoading();

        boolean isPaused();

        boolean isPlayerReady();

        boolean isVisible();
    }
}
