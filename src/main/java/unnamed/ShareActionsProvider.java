/*
 * Turns a ScreenSettings snapshot into the ordered blocks of a share menu for one app. Each toggle
 * in the config is read with get() to pick the action shown in its slot, while app flags and mark
 * settings decide which optional entries appear and whether they carry a badge. Lists are joined
 * with Kotlin plus, which returns new lists, so nothing is added to the config's own lists.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Composes [ScreenSettings] into a stacked list of [Block]s describing the share
 * menu. Blocks are emitted in a fixed order:
 *
 *  1. [Block.Header] — title, icon and a flag.
 *  2. [Block.HorizontalActions] — share actions (recommended, favorites, share).
 *  3. [Block.Recommendations] — only when the config has a non-empty item list.
 *  4. [Block.OtherActions] — copy, home, notifications, optional add-to-profile
 *     and badges actions, report, cache, optional debug item. The trailing
 *     entry carries the delete action.
 */
public final class ShareActionsProvider implements ItemSource2 {

    @Override
    public List<Block> getItems(ScreenSettings config) {
        Intrinsics.checkNotNullParameter(config, "config");

        // The icon image is picked by shareMenuId, a width computed once at class load.
        final Block.Header header = new Block.Header(
                config.getApp().getTitle(),
                config.getApp().getIcon().getImageByWidth(shareMenuId).getUrl(),
                config.getApp().isAdded());

        final Block.HorizontalActions horizontal = new Block.HorizontalActions(CollectionsKt.listOf(
                config.getRecommendedToggle().get(),
                config.getFavoritesToggle().get(),
                HorizontalAction.SHARE));

        // Header and horizontal actions are always present; recommendations add zero or one block.
        List<Block> blocks = CollectionsKt.plus(
                CollectionsKt.plus(CollectionsKt.listOf(header), CollectionsKt.listOf(horizontal)),
                buildRecommendationBlocks(config));

        List<Block> badgeBlocks;
        // Badges need a non-null badge list, an added app and badges not hidden; the badge mark
        // further needs both the mark flag and marks enabled.
        if (config.getApp().getBadges() != null && config.getApp().isAdded() && !config.getApp().isBadgesHidden()) {
            badgeBlocks = moreActionBlock(
                    config.getBadgesToggle().get(),
                    config.isBadgesMarked() && config.areMarksEnabled());
        } else {
            badgeBlocks = CollectionsKt.emptyList();
        }
        List<Block> addToProfileBlocks;
        // Add-to-profile depends only on canAddToProfile; its badge follows the same mark rule as
        // badges.
        if (config.getApp().canAddToProfile()) {
            addToProfileBlocks = moreActionBlock(
                    config.getAddToProfileToggle().get(),
                    config.isAddToProfileMarked() && config.areMarksEnabled());
        } else {
            addToProfileBlocks = CollectionsKt.emptyList();
        }

        // Fixed entries come first, then add-to-profile, then badges, so the optional items sit
        // between notifications and report.
        List<Block> otherBlocks = CollectionsKt.plus(
                CollectionsKt.plus(
                        CollectionsKt.listOf(
                                new Block.OtherActions(MenuAction2.COPY, false, 2, null),
                                new Block.OtherActions(MenuAction2.HOME, false, 2, null),
                                new Block.OtherActions(config.getNotificationsToggle().get(), false, 2, null)),
                        addToProfileBlocks),
                badgeBlocks);
        otherBlocks = CollectionsKt.plus(otherBlocks,
                CollectionsKt.listOf(
                        new Block.OtherActions(MenuAction2.REPORT, false, 2, null),
                        new Block.OtherActions(MenuAction2.CLEAR_CACHE, false, 2, null)));

        // Debug item: shown when the app allows it or when the session flag is enabled.
        List<Block> debugBlocks;
        SessionState sessionState;
        SessionIcon icon;
        // The session lookup runs only when the app does not already allow the item; a null
        // session state or icon counts as disabled.
        if (config.getApp().isDebugItemAllowed()
                || ((sessionState = ServiceRegistry.getSessionState()) != null
                && (icon = sessionState.getIcon()) != null
                && icon.isEnabled())) {
            debugBlocks = CollectionsKt.listOf(
                    new Block.OtherActions(config.getDebugItemToggle().get(), false, 2, null));
        } else {
            debugBlocks = CollectionsKt.emptyList();
        }
        otherBlocks = CollectionsKt.plus(otherBlocks, debugBlocks);

        // Delete is appended after the optional debug entry, so it is always the final block.
        return CollectionsKt.plus(blocks, CollectionsKt.plus(otherBlocks,
                CollectionsKt.listOf(new Block.OtherActions(config.getDeleteToggle().get(), false, 2, null))));
    }

    /**
     * A null item list and an empty one both give an empty result, so the recommendations block
     * never wraps zero items.
     */
    private static List<Block> buildRecommendationBlocks(ScreenSettings config) {
        final List<RecommendationItem> recommended = config.getItems();
        List<Block> blocks = CollectionsKt.emptyList();
        if (recommended != null) {
            if (!recommended.isEmpty()) {
                blocks = CollectionsKt.listOf(new Block.Recommendations(recommended));
            }
            if (blocks == null) {
                blocks = CollectionsKt.emptyList();
            }
        }
        return blocks;
    }

    /** Wraps a single [MenuAction2] + badge flag into a `List<Block.OtherActions>`. */
    private static List<Block> moreActionBlock(MenuAction2 action, boolean withBadge) {
        // Uses the two-argument constructor so the badge flag is passed through as computed.
        return CollectionsKt.listOf(new Block.OtherActions(action, withBadge));
    }

    /**
     * Computed once when the class loads, from the system Resources and 36, and not refreshed
     * afterwards.
     */
    private static final int shareMenuId = DimenUtils.dpToPx(Resources.getSystem(), 36);

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
