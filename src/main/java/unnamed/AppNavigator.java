/*
 * Declares, as one interface, every operation a caller can request from the host: opening
 * conversations, profiles, browsers and web apps; showing hints, dialogs and bottom sheets; and
 * reporting events, counters and badges. It has no behavior of its own. Nested listener interfaces
 * carry results back to the caller. Message2 is a family of immutable values, some of them
 * singletons and the rest compared by their fields. NavigatorDefaults takes a bit mask, fills each
 * omitted trailing argument with its default and forwards the call to the matching interface
 * method, so callers can skip optional parameters.
 */
package unnamed;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vk.dto.common.id.UserId;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface AppNavigator {

    void openConversation(@NonNull AppInfo2 app, @Nullable String sourceId, int mode);

    void openChatWithMessage(@NonNull AppInfo2 app, @Nullable String botUid, int mode);

    void setBadgeVisible(boolean badgeVisible, int count);

    /**
     * The result is nullable, so callers must check it before adding it to a layout. The container
     * and the click listener may also be null.
     */
    @Nullable
    ViewGroup inflateRecommendationView(long adsId, @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Function0<Unit> viewClickListener);

    void reportEvent(@NonNull String event, @Nullable String ts, @NonNull String data);

    /**
     * The annotation requires a non-null Disposable even when ts and source are null. Disposing it
     * is how the caller stops the work this call started.
     */
    @NonNull
    Disposable fetchLinkPreview(@NonNull LinkPreviewData data, @Nullable Long ts, @Nullable String source);

    void showToast(String message);

    void clearCache(long delaySec);

    void openMessenger(@NonNull Context context);

    void openProfile(@NonNull AppInfo2 app);

    void openSettings(@NonNull Context ctx);

    void updateStatusText(@NonNull WebPostBoxData appSettings, @NonNull String statusText);

    NoticeDialog getBadgeState(boolean syncState);

    /**
     * Takes one of the Message2 values declared below. The listener is optional.
     */
    void setSubscriptionState(@NonNull Message2 message, @Nullable WebAppBottomSheet.BottomSheetListener listener);

    void showBottomSheet(@NonNull WebAppBottomSheet bottomSheet);

    /** Opens the story editor with a web app's story box (StoryBoxBridge); the disposable ends it. */
    Disposable showStoryBox(@NonNull org.json.JSONObject params, @NonNull WebStoryBoxData storyBox);

    /**
     * Callback with three outcomes, used by openWebApp. DEFAULT gives access to a listener whose
     * methods do nothing, and openWebAppDefaults substitutes it when bit 16 of its mask is set.
     */
    interface ActionListener {
        /**
         * This is the holder singleton, not a listener. Call getListener() on it to obtain the
         * default listener.
         */
        static final DefaultListenerHolder DEFAULT = DefaultListenerHolder.INSTANCE;

        void onSuccess();

        void onFailure();

        void onCancel();

        public static final class DefaultListenerHolder {
            static final DefaultListenerHolder INSTANCE = new DefaultListenerHolder();
            /**
             * Each method forwards to ActionListenerDefaults, whose bodies are empty, so this
             * listener ignores every outcome.
             */
            private static final ActionListener defaultListener = new ActionListener() {
                @Override
                public void onSuccess() {
                    ActionListenerDefaults.notifySuccess(this);
                }

                @Override
                public void onFailure() {
                    ActionListenerDefaults.notifyFailure(this);
                }

                @Override
                public void onCancel() {
                    ActionListenerDefaults.notifyCancel(this);
                }
            };
            /**
             * Private, so INSTANCE stays the only holder.
             */
            private DefaultListenerHolder() {
            }
            public final ActionListener getListener() {
                return defaultListener;
            }
        }

        /**
         * Static bodies with nothing in them, reached through the default listener. Adding code
         * here changes every caller that relies on ActionListener.DEFAULT.
         */
        public static final class ActionListenerDefaults {
            public static void notifySuccess(final ActionListener listener) {
            }
            public static void notifyFailure(final ActionListener listener) {
            }
            public static void notifyCancel(final ActionListener listener) {
            }
        }

    }

    /**
     * Receives either the DialogSpec.Action the user picked or a dismissal. It is passed to both
     * showShortcutPrompt and showShortcutDialog.
     */
    interface ShortcutDismissListener {
        void onSelected(@NonNull DialogSpec.Action action);
        void onDismiss();

        public static final class DismissDefaults {
            /**
             * Empty body: it does nothing with the listener it is given.
             */
            public static void noOpDismiss(final ShortcutDismissListener listener) {
            }
        }

    }

    NoticeDialog getStatusIndicator(@NonNull Activity activity, boolean tryRestore);

    /**
     * The returned HintHandle is the caller's only way, through this interface, to dismiss the
     * hint again. The same holds for the overlay and popup variants.
     */
    HintHandle showTooltip(@NonNull Activity activity, Rect anchor, Function0<Unit> action);

    HintHandle showOverlayHint(@NonNull Activity activity, Rect anchor, Function0<Unit> action);

    HintHandle showPopupHint(@NonNull Activity activity, Rect anchor, Function0<Unit> action);

    boolean hasPermissions(int permissionMask, @NonNull List<WebImageList> entries);

    void updateNotificationStatus(long webInfo, boolean sound, @NonNull String prevState);

    void markAsRead(@NonNull WebPostBoxData statsInfo);

    @NonNull
    Disposable parseResponse(@NonNull JSONObject response, @NonNull WebStoryBoxData settings);

    /**
     * Marked non-null, so an implementation must produce a host for any fragment passed in.
     */
    @NonNull
    FragmentHost getFragmentHost(@NonNull final Fragment fragment);

    /**
     * The callback may be null. showRecommendationHintDefaults passes null here when bit 8 of its
     * mask is set.
     */
    HintHandle showRecommendationHint(@NonNull Activity activity, @NonNull Rect anchor, boolean header, @Nullable Function0<Unit> callback);

    void openAppStore(@NonNull Context context);

    void showWelcomeScreen(@NonNull Context context);

    /**
     * The callback receives a List of GroupIntent values. settings maps each intent to a Boolean,
     * and progress may be null.
     */
    void showAddToGroupDialog(@NonNull JoinGroupRequest request, @NonNull Map<GroupIntent, Boolean> settings, @NonNull Function1<? super List<? extends GroupIntent>, Unit> callback, @Nullable Function0<Unit> progress);

    void openUserProfile(@NonNull Context ctx, @NonNull UserId targetUserId);

    void onCounterChanged(int count);

    void openUrlInBrowser(@NonNull Context ctx, @NonNull String url);

    /**
     * Results come back through RearrangeListener: onRearranged gets two lists, onRemoved gets
     * one.
     */
    void showRearrangeDialog(@NonNull List<ScopeItem> items, @NonNull List<ScopeItem> removedItems, @NonNull RearrangeListener listener);

    void trackEvent(@NonNull String event, @NonNull String key, @NonNull String value);

    void showShortcutPrompt(@NonNull DialogSpec shortcutConfig, @NonNull ShortcutDismissListener dismissListener);

    /**
     * Unlike showShortcutPrompt, this variant takes the Activity explicitly. Both report through a
     * ShortcutDismissListener.
     */
    void showShortcutDialog(@NonNull Activity activity, @NonNull DialogSpec config, @NonNull ShortcutDismissListener listener);

    /**
     * ref and app may be null. The ConfirmListener offers onConfirm, onCancel and onDismiss as its
     * ways of answering.
     */
    void requestSubscription(@Nullable String ref, @NonNull TrackItem trackItem, @Nullable AppInfo2 app, @NonNull ConfirmListener listener);

    void showConfirmDialog(@NonNull LeaderboardData criteria, @NonNull Function0<Unit> confirmAction, @Nullable Function0<Unit> cloudLoadAction);

    void showInviteProgress(@NonNull CommunityWidget metrics, int flags);

    boolean isSupportedUrl(@NonNull String path);

    void showItemList(@NonNull List<Container> items, int rowHeight);

    /**
     * The validator is called with a String and an Integer. The last function argument may be
     * null.
     */
    void showAlertWithInput(@NonNull Context context, @NonNull WebApiBinding method, @NonNull Function2<? super String, ? super Integer, Unit> validator, @Nullable Function0<Unit> constraints);

    /**
     * bundle and callbackId may be null. openWebAppLinkDefaults passes null for them when bits 8
     * and 16 of its mask are set.
     */
    void openWebAppLink(@NonNull Context context, @NonNull AppInfo2 app, @NonNull WebAppEmbeddedUrl link, @Nullable String bundle, @Nullable String callbackId);

    void showServices(@NonNull Context context);

    /**
     * The listener is non-null. A caller with nothing to observe passes
     * ActionListener.DEFAULT.getListener(), which is what openWebAppDefaults does when bit 16 is
     * set.
     */
    void openWebApp(@NonNull AppInfo2 app, @NonNull WebAppEmbeddedUrl link, long viewId, @Nullable Integer counter, @NonNull ActionListener listener, @Nullable String source);

    public interface RearrangeListener {
        void onRearranged(@NonNull List<ScopeItem> updateRequest, @NonNull List<ScopeItem> prevRequest);
        void onRemoved(@NonNull List<ScopeItem> request);
    }

    /**
     * Base for the values given to setSubscriptionState. The private constructor is reached only
     * through the public marker constructor, which ignores its argument. Every subclass here calls
     * that constructor with null.
     */
    public static abstract class Message2 {
        private Message2() {}
        public Message2(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Singleton: the private constructor keeps INSTANCE the only value. equals is not
         * overridden, so comparison is by identity.
         */
        public static final class Cancelled extends Message2 {
            public static final Cancelled INSTANCE = new Cancelled();
            private Cancelled() {
                super(null);
            }
        }

        /**
         * Value type wrapping one JoinGroupRequest. Two instances are equal when their groups are
         * equal.
         */
        public static final class GroupMessage extends Message2 {
            @NonNull
            private final JoinGroupRequest group;
            public GroupMessage(@NonNull JoinGroupRequest group) {
                super(null);
                this.group = group;
            }
            @NonNull
            public final JoinGroupRequest getGroup() {
                return group;
            }
            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof GroupMessage)) {
                    return false;
                }
                GroupMessage newMessage = (GroupMessage) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first operand, so the comparison is left to JoinGroupRequest.
                if (!Intrinsics.areEqual(this.group, newMessage.group)) {
                    return false;
                }
                return true;
            }
            public int hashCode() {
                // Matches equals: equal groups give equal hash codes.
                return this.group.hashCode();
            }
            @NonNull
            public String toString() {
                return "GroupMessage(group=" + this.group + ")";
            }
        }

        /**
         * Same shape as GroupMessage. A GroupMessage and a GroupJoin holding the same group are
         * still never equal, because each equals checks its own class first.
         */
        public static final class GroupJoin extends Message2 {
            @NonNull
            private final JoinGroupRequest group;
            public GroupJoin(@NonNull JoinGroupRequest group) {
                super(null);
                this.group = group;
            }
            @NonNull
            public final JoinGroupRequest getGroup() {
                return group;
            }
            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof GroupJoin)) {
                    return false;
                }
                GroupJoin newMessage = (GroupJoin) other;
                if (!Intrinsics.areEqual(this.group, newMessage.group)) {
                    return false;
                }
                return true;
            }
            public int hashCode() {
                return this.group.hashCode();
            }
            @NonNull
            public String toString() {
                return "GroupJoin(group=" + this.group + ")";
            }
        }

        /**
         * Singleton compared by identity, like Cancelled.
         */
        public static final class Closed extends Message2 {
            public static final Closed INSTANCE = new Closed();
            private Closed() {
                super(null);
            }
        }

        /**
         * Singleton compared by identity, like Cancelled.
         */
        public static final class Placeholder extends Message2 {
            public static final Placeholder INSTANCE = new Placeholder();
            private Placeholder() {
                super(null);
            }
        }

        /**
         * Holds three strings. Two instances are equal only when imageUrl, title and subTitle all
         * match.
         */
        public static final class HomeScreenShortcut extends Message2 {
            @NonNull
            private final String imageUrl;
            @NonNull
            private final String title;
            @NonNull
            private final String subTitle;
            public HomeScreenShortcut(@NonNull String imageUrl, @NonNull String title, @NonNull String subTitle) {
                super(null);
                this.imageUrl = imageUrl;
                this.title = title;
                this.subTitle = subTitle;
            }
            @NonNull
            public final String getImageUrl() {
                return imageUrl;
            }
            @NonNull
            public final String getTitle() {
                return title;
            }
            @NonNull
            public final String getSubTitle() {
                return subTitle;
            }
            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof HomeScreenShortcut)) {
                    return false;
                }
                HomeScreenShortcut newMessage = (HomeScreenShortcut) other;
                if (!Intrinsics.areEqual(this.imageUrl, newMessage.imageUrl)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.title, newMessage.title)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.subTitle, newMessage.subTitle)) {
                    return false;
                }
                return true;
            }
            public int hashCode() {
                // Combines the three hashes with multiplier 31. With string hashes 1, 2 and 3 the
                // result is (1*31+2)*31+3 = 1026. Order matters: swapping title and subTitle gives
                // (1*31+3)*31+2 = 1056.
                return (((this.imageUrl.hashCode() * 31) + this.title.hashCode()) * 31) + this.subTitle.hashCode();
            }
            @NonNull
            public String toString() {
                return "HomeScreenShortcut(imageUrl=" + this.imageUrl + ", title=" + this.title + ", subTitle=" + this.subTitle + ")";
            }
        }

        /**
         * Two strings, compared field by field in equals.
         */
        public static final class Recommendation extends Message2 {
            @NonNull
            private final String title;
            @NonNull
            private final String subtitle;
            public Recommendation(@NonNull String title, @NonNull String subtitle) {
                super(null);
                this.title = title;
                this.subtitle = subtitle;
            }
            @NonNull
            public final String getTitle() {
                return title;
            }
            @NonNull
            public final String getSubtitle() {
                return subtitle;
            }
            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Recommendation)) {
                    return false;
                }
                Recommendation messageObj = (Recommendation) other;
                if (!Intrinsics.areEqual(this.title, messageObj.title)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.subtitle, messageObj.subtitle)) {
                    return false;
                }
                return true;
            }
            public int hashCode() {
                // With a title hash of 1 and a subtitle hash of 2, the result is 1*31+2 = 33.
                return (this.title.hashCode() * 31) + this.subtitle.hashCode();
            }
            @NonNull
            public String toString() {
                return "Recommendation(title=" + this.title + ", subtitle=" + this.subtitle + ")";
            }
        }
    }

    interface ConfirmListener {
        void onConfirm();
        void onCancel();
        void onDismiss();
    }

    /**
     * Returned by the tooltip, overlay, popup and recommendation hint methods. dismiss is the only
     * operation callers get on it.
     */
    interface HintHandle {
        void dismiss();
    }

    /**
     * Each helper takes the navigator, the full argument list, an int mask and a marker. Each mask
     * bit it checks replaces one optional argument with its default before the call is forwarded.
     */
    public static final class NavigatorDefaults {
        public static HintHandle showRecommendationHintDefaults(final AppNavigator appNavigator, final Activity activity, final Rect rect, final boolean header, final Function0 callback, final int mask, final Object marker) {
            // A non-null marker is rejected with UnsupportedOperationException, so callers must
            // pass null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showRecommendationHint");
            }
            // Only bit 8 is checked. Mask 8 forwards a null callback, and mask 0 forwards the
            // callback unchanged.
            return appNavigator.showRecommendationHint(activity, rect, header, (mask & 8) != 0 ? null : callback);
        }

        public static void openWebAppLinkDefaults(final AppNavigator appNavigator, final Context ctx, final AppInfo2 app, final WebAppEmbeddedUrl link, final String bundle, final String callbackId, final int mask, final Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openWebApp");
            }
            // Bit 8 drops bundle and bit 16 drops callbackId. Mask 24 nulls both; other bits have
            // no effect.
            appNavigator.openWebAppLink(ctx, app, link, (mask & 8) != 0 ? null : bundle, (mask & 16) != 0 ? null : callbackId);
        }

        public static void openWebAppDefaults(final AppNavigator appNavigator, final AppInfo2 app, final WebAppEmbeddedUrl link, final long viewId, final Integer counter, final ActionListener listener, final String source, final int mask, final Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openWebApp");
            }
            // Bit 8 nulls counter, bit 16 swaps in the default listener and bit 32 nulls source.
            // For example, mask 48 keeps counter but sends the default listener and a null source.
            appNavigator.openWebApp(app, link, viewId, (mask & 8) != 0 ? null : counter, (mask & 16) != 0 ? ActionListener.DEFAULT.getListener() : listener, (mask & 32) != 0 ? null : source);
        }

    }

}
