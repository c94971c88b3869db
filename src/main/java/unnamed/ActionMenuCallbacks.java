/*
 * Callback contract for an action menu. Implementers receive bundle arguments, expose a label as
 * an Observable and get one callback for each kind of event: badge changes, menu item selections,
 * profile actions, item, comment and message actions, shares, tracking and recommendation clicks.
 * The nested enums name the choices passed to those callbacks. ActionMenuDispatch holds static
 * bodies that take the callback object as $this. UserBundle packs a UserId into a Bundle.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.vk.dto.common.id.UserId;

import java.util.Map;

public interface ActionMenuCallbacks {
    void onArgsReceived(Bundle args);

    Observable<String> observeLabel(Context context);

    void initialize(Application application);

    void onBadgeChanged(boolean enabled, int value);

    void onLinkCopied(String text);

    void onMenuItemSelected(boolean enabled, int actionId, ActionMenuItem menuItem);

    void onProfileAction(boolean enabled, long actionId, ProfileAction actionType);

    void onItemAction(long actionId, UserId userId, String text);

    void onTrack(String actionId, Map<String, String> item);

    void onCommentAction(long actionId, UserId userId, String text);

    void onItemDeleted(long actionId, UserId userId);

    void onMessageAction(long actionId, UserId userId, String value);

    void onUserBlocked(UserId userId);

    void onUserProfileOpened(UserId userId);

    void onItemShared(final long senderId,
                      final UserId userId,
                      final String target,
                      final String shareType,
                      final Map<String, String> params);

    void onRecommendationClick(long actionId, RecommendationModalClick click);

    public static enum RecommendationModalClick {
        RECOMMENDATION_MODAL_RECOMMEND,
        RECOMMENDATION_MODAL_CANCEL,
    }

    public static enum ProfileAction {
        ADD_TO_FAVORITES,
        ENABLE_NOTIFICATIONS,
        DISABLE_NOTIFICATIONS,
        ENABLE_BADGES,
        DISABLE_BADGES,
        SHOW_DEBUG_MENU,
        HIDE_DEBUG_MENU,
        ADD_TO_RECOMMENDATIONS,
        REMOVE_FROM_RECOMMENDATIONS,
    }

    public static enum ActionMenuItem {
        SHARE,
        REMOVE_FROM_FAVORITES,
        COPY,
        ADD_TO_HOME_SCREEN,
        ALL_APPS,
        ABOUT_SCREEN,
        REPORT,
        CLEAR_CACHE,
        DELETE,
        ADD_TO_RECOMMENDATIONS,
        REMOVE_FROM_RECOMMENDATIONS,
    }

    final class ActionMenuDispatch {
        /**
         * Its only effect is to throw through Intrinsics.checkNotNullParameter when click is null;
         * otherwise it returns without touching $this or actionId.
         */
        public static void dispatchRecommendation(final ActionMenuCallbacks $this, final long actionId, final RecommendationModalClick click) {
            Intrinsics.checkNotNullParameter(click, "click");
        }

        /**
         * As with the recommendation dispatch, a null actionMenuClick throws and any other input
         * is ignored.
         */
        public static void dispatchProfileAction(final ActionMenuCallbacks $this, final boolean value, final long actionId,
                                                 final ProfileAction actionMenuClick) {
            Intrinsics.checkNotNullParameter(actionMenuClick, "actionMenuClick");
        }

        /**
         * The body is empty, so every argument is accepted and ignored, a null actionMenuItem
         * included.
         */
        public static void dispatchMenuItem(final ActionMenuCallbacks $this, final boolean enabled,
                                            final int actionId,
                                            final ActionMenuItem actionMenuItem) {
        }

        /**
         * The body is empty; enabled and counts have no effect.
         */
        public static void dispatchBadge(final ActionMenuCallbacks $this, final boolean enabled,
                                         final int counts) {
        }
    }

    /**
     * Stateless singleton reached through INSTANCE, and the private constructor keeps it the only
     * instance.
     */
    final class UserBundle {
        public static final UserBundle INSTANCE = new UserBundle();

        private UserBundle() {
        }

        /**
         * Each call builds a new Bundle holding only the id under the key USER_ID, so a reader
         * must use the same key. A null id throws before any bundle is made.
         */
        public final Bundle toBundle(final UserId id) {
            Intrinsics.checkNotNullParameter(id, "id");
            Bundle bundle = new Bundle();
            bundle.putParcelable("USER_ID", id);
            return bundle;
        }
    }
}
