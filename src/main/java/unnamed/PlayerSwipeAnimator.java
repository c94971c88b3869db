/*
 * Drives the player panel's swipe between translation 0 and its hidden translation.
 * applySwipeOffset clamps the offset and flips the PlayerViewHolder's collapsed flag when the
 * offset crosses hiddenTranslation minus itemHeight, reporting the velocity to the main activity.
 * It then moves the panel and fades the mini player and the cover through updateAlpha and
 * updateTranslation. onCollapseFinished and onExpandFinished switch the holder's enabled state and
 * attach or unsubscribe the mini player's pager controller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import ru.pelraro.moosic.ui.base.AbsSwipeAnimator;
import ru.pelraro.moosic.ui.player.PlayerViewHolder;

public abstract class PlayerSwipeAnimator extends AbsSwipeAnimator {

    private final PlayerViewHolder playerViewHolder;
    private final Function0<Unit> onExpandListener;

    public PlayerSwipeAnimator(
        PlayerViewHolder player,
        float collapsedTranslation,
        float hiddenTranslation,
        float actionInterval,
        Function0<Unit> onExpandedListener) {
        // The parent receives the travel distance from the collapsed translation to the hidden
        // one.
        super(hiddenTranslation - collapsedTranslation, actionInterval);
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(onExpandedListener, "onExpandListener");
        this.playerViewHolder = player;
        this.onExpandListener = onExpandedListener;
    }

    private final void updateAlpha(float f) {
        // Below hiddenTranslation minus step, the mini player is only hidden. From there its alpha
        // rises linearly, from 0 at hiddenTranslation minus step to 1 at hiddenTranslation minus
        // itemHeight, because the formula gives 1 - 1 and 1 - 0 at those two points.
        float hiddenTranslation = getPlayerSizes().getHiddenTranslation() - getPlayerSizes().getStep();

        if (f < hiddenTranslation) {
            // Visibility 0 is View.VISIBLE, so the view is changed only when it is currently
            // shown.
            if (getBottomPanel().getMiniPlayerRoot().getVisibility() == 0) {
                getBottomPanel().getMiniPlayerRoot().setVisibility(View.GONE);
                return;
            }
            return;
        }

        float hiddenTranslation2 = getPlayerSizes().getHiddenTranslation() - getPlayerSizes().getItemHeight();

        DimensUtils.setAlpha(getBottomPanel().getMiniPlayerRoot(),
                1 - ((hiddenTranslation2 - f) / (hiddenTranslation2 - hiddenTranslation)));
    }

    private final PlayerViewHolder.SwipeLayout getPlayerSizes() {
        return playerViewHolder.getSwipeLayout();
    }

    private final MiniPlayer getBottomPanel() {
        return playerViewHolder.getMiniPlayer();
    }

    private final void updateTranslation(float f) {
        // Example: with this threshold at 800, an offset of 400 gives cover alpha 1 - 0.5 = 0.5.
        // At 800 or beyond, the cover view is hidden.
        float hiddenTranslation = getPlayerSizes().getHiddenTranslation() - getPlayerSizes().getItemHeight();
        PlayerCover playerCover = playerViewHolder.getPlayer();

        if (playerCover == null) {
            return;
        }
        View coverView = playerCover.getRootView();

        if (f >= hiddenTranslation) {
            if (coverView.getVisibility() == 0) {
                coverView.setVisibility(View.GONE);
            }
        } else if (coverView.getVisibility() != 0) {
            coverView.setVisibility(View.VISIBLE);
        }

        // 0.0f - 1.0f
        playerCover.applyAlpha(1.0f - DimensUtils.clamp(f / hiddenTranslation));
    }

    public final PlayerViewHolder getPlayerViewHolder() {
        return playerViewHolder;
    }

    protected final void onCollapseFinished() {
        // Runs after a collapse animation: the player is disabled and marked as not animating, and
        // the mini player's pager controller is attached again.
        playerViewHolder.setEnabled(false);
        playerViewHolder.setAnimating(false);
        getBottomPanel().getPagerController().attach();
    }

    protected final void onExpandFinished() {
        playerViewHolder.setEnabled(true);
        getBottomPanel().getPagerController().unsubscribe();
        // The expand listener runs last, after the swipe layout's onCreate.
        getPlayerSizes().onCreate();
        onExpandListener.invoke();
    }

    public final void applySwipeOffset(float f) {
        float hiddenTranslation = getPlayerSizes().getHiddenTranslation() - getPlayerSizes().getItemHeight();
        // Example: with hiddenTranslation 1000, an offset of 1200 becomes 1000 and an offset of
        // -50 becomes 0.
        float translation = kotlin.ranges.RangesKt
            .coerceIn(f, 0.0F, getPlayerSizes().getHiddenTranslation());

        // The collapsed flag guards both branches, so the main activity is told only once per
        // crossing.
        if (translation > hiddenTranslation) {
            if (!playerViewHolder.isCollapsed()) {
                playerViewHolder.setCollapsed(true);
                playerViewHolder.getMainActivity().onPlayerCollapsed(calculateVelocity());

                if (getBottomPanel().getMiniPlayerRoot().getVisibility() != 0) {
                    getBottomPanel().getMiniPlayerRoot().setVisibility(View.VISIBLE);
                    getBottomPanel().getPagerController().animateVisibility(false);
                }
            }
        } else if (playerViewHolder.isCollapsed()) {
            playerViewHolder.setCollapsed(false);
            playerViewHolder.getMainActivity().onPlayerExpanded(calculateVelocity());
        }

        playerViewHolder.getRoot().setTranslationY(translation);
        // The message moves opposite to the panel. It sits at hiddenTranslation when the
        // translation is 0, and at 0 when the translation is fully hidden.
        playerViewHolder.getNoConnectionMessage().setTranslationY(
            playerViewHolder.getSwipeLayout().getHiddenTranslation() - translation);

        // Both fades use the clamped value, so out-of-range offsets never reach them.
        updateAlpha(translation);
        updateTranslation(translation);
    }
}
