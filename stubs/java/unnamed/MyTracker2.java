package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.my.tracker.MyTracker;
import com.vk.dto.common.id.UserId;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Stand-in for the tree's TrackerImpl.kt, the VK SDK's myTracker analytics bridge (SuperappKit creates it when the
 * tracker config has a tracker id and tracking on, SuperappKit.kt:99), which stays out: its calls
 * MyTracker.trackEvent (TrackerImpl.kt:31), getTrackerParams (:44), trackMiniAppEvent (:55), getInstanceId (:114)
 * and MiniAppEventBuilder (:7) are of the myTracker SDK, which no registry here serves (its stand-in
 * com.my.tracker.MyTracker has only the tracker's start and purchases), AndroidUtils.deviceId (:71), z55 and xo4
 * (:113-115) are in no file, and it does not implement ActionMenuCallbacks' onBadgeChanged, onMenuItemSelected,
 * onProfileAction and onRecommendationClick. The tracking service is not rebuilt: initialize starts the myTracker
 * stand-in with the id (when the config asks for it), and every event is dropped as NoOpAnalytics drops it.
 */
public final class MyTracker2 implements ActionMenuCallbacks {
    private final TrackerAnalyticsConfig config;
    private final ActionMenuCallbacks events = NoOpAnalytics.INSTANCE;

    public MyTracker2(TrackerAnalyticsConfig config) {
        this.config = config;
    }

    @Override
    public void initialize(Application application) {
        if (config.getShouldInitialize()) MyTracker.initTracker(config.getTrackerId(), application);
    }

    @Override
    public void onArgsReceived(Bundle args) {
        events.onArgsReceived(args);
    }

    @Override
    public Observable<String> observeLabel(Context context) {
        return events.observeLabel(context);
    }

    @Override
    public void onBadgeChanged(boolean enabled, int value) {
        events.onBadgeChanged(enabled, value);
    }

    @Override
    public void onLinkCopied(String text) {
        events.onLinkCopied(text);
    }

    @Override
    public void onMenuItemSelected(boolean enabled, int actionId, ActionMenuItem menuItem) {
        events.onMenuItemSelected(enabled, actionId, menuItem);
    }

    @Override
    public void onProfileAction(boolean enabled, long actionId, ProfileAction actionType) {
        events.onProfileAction(enabled, actionId, actionType);
    }

    @Override
    public void onItemAction(long actionId, UserId userId, String text) {
        events.onItemAction(actionId, userId, text);
    }

    @Override
    public void onTrack(String actionId, Map<String, String> item) {
        events.onTrack(actionId, item);
    }

    @Override
    public void onCommentAction(long actionId, UserId userId, String text) {
        events.onCommentAction(actionId, userId, text);
    }

    @Override
    public void onItemDeleted(long actionId, UserId userId) {
        events.onItemDeleted(actionId, userId);
    }

    @Override
    public void onMessageAction(long actionId, UserId userId, String value) {
        events.onMessageAction(actionId, userId, value);
    }

    @Override
    public void onUserBlocked(UserId userId) {
        events.onUserBlocked(userId);
    }

    @Override
    public void onUserProfileOpened(UserId userId) {
        events.onUserProfileOpened(userId);
    }

    @Override
    public void onItemShared(long senderId, UserId userId, String target, String shareType, Map<String, String> params) {
        events.onItemShared(senderId, userId, target, shareType, params);
    }

    @Override
    public void onRecommendationClick(long actionId, RecommendationModalClick click) {
        events.onRecommendationClick(actionId, click);
    }
}
