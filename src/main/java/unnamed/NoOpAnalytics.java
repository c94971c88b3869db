/*
 * Implements ActionMenuCallbacks as one shared object that discards every event. Most methods only
 * check that their non-null parameters are present and then return. The four menu, badge,
 * recommendation and profile callbacks are not handled here; they go to static helpers in
 * ActionMenuCallbacks.ActionMenuDispatch, with this object passed as the callbacks argument.
 * observeLabel gives a stream holding a single empty string.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.vk.dto.common.id.UserId;

import java.util.Map;

public final class NoOpAnalytics implements ActionMenuCallbacks {
    /**
     * The only instance, since the constructor is private; every caller shares it.
     */
    public static final NoOpAnalytics INSTANCE = new NoOpAnalytics();

    private NoOpAnalytics() {
    }

    @Override
    public void onArgsReceived( Bundle newParams) {
        Intrinsics.checkNotNullParameter(newParams, "newParams");
    }

    @Override
    public void onBadgeChanged(boolean z, int i) {
        // Forwarded to the dispatch helper with this instance as the callbacks object instead of
        // being dropped.
        ActionMenuCallbacks.ActionMenuDispatch.dispatchBadge(this, z, i);
    }

    @Override
    public void onTrack( String name,  Map<String, String> params) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(params, "params");
    }

    @Override
    public void onLinkCopied( String name) {
        Intrinsics.checkNotNullParameter(name, "name");
    }

    @Override
    public void onCommentAction(long itemId, UserId userId,  String name) {
        // Only userId is checked; name is accepted even when null.
        Intrinsics.checkNotNullParameter(userId, "userId");
    }

    @Override
    public void initialize( Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
    }

    @Override
    public void onUserBlocked( UserId userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
    }

    @Override
    public void onUserProfileOpened( UserId userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
    }

    @Override
    public void onMessageAction(long id, UserId userId,  String queryParams) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");
    }

    @Override
    public void onItemAction(long id, UserId userId,  String name) {
        Intrinsics.checkNotNullParameter(userId, "userId");
    }

    @Override
    public void onItemDeleted(long id, UserId userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
    }

    @Override
    public void onMenuItemSelected(boolean z, int i, ActionMenuCallbacks.ActionMenuItem actionMenuItem) {
        ActionMenuCallbacks.ActionMenuDispatch.dispatchMenuItem(this, z, i, actionMenuItem);
    }

    @Override
    public void onRecommendationClick(long itemId, ActionMenuCallbacks.RecommendationModalClick itemAction) {
        ActionMenuCallbacks.ActionMenuDispatch.dispatchRecommendation(this, itemId, itemAction);
    }

    @Override
    public void onProfileAction(boolean hasMessageProfile, long itemId, ActionMenuCallbacks.ProfileAction itemAction) {
        ActionMenuCallbacks.ActionMenuDispatch.dispatchProfileAction(this, hasMessageProfile, itemId, itemAction);
    }

    /**
     * Only userId and eventName are checked, so a null text or params is accepted.
     */
    @Override
    public void onItemShared(long id, UserId userId,  String text,  String eventName,  Map<String, String> params) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
    }

    @Override
    public Observable<String> observeLabel( Context ctx) {
        // A null context fails under the reported parameter name "context".
        Intrinsics.checkNotNullParameter(ctx, "context");
        // Emits one empty string and then completes, so a subscriber sees a blank label rather
        // than a stream that never emits.
        Observable<String> h = Observable.just("");
        Intrinsics.checkNotNullExpressionValue(h, "just(\"\")");
        return h;
    }
}
