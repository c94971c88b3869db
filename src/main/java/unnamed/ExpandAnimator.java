package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.pelraro.moosic.ui.player.PlayerViewHolder;

/**
 * Opens the full player from the mini player, for PlayerViewHolder: the offset runs from 0 to minus the hidden translation, past the swipe
 * layout's minTranslation a release opens the player, otherwise it falls back.
 */
public final class ExpandAnimator extends PlayerSwipeAnimator {
    public ExpandAnimator(PlayerViewHolder player, Function0<Unit> onExpanded) {
        super(player, player.getSwipeLayout().getHiddenTranslation(), 0f, player.getSwipeLayout().getMinTranslation(), onExpanded);
    }

    @Override
    protected void applyOffset(float currentOffset) {
        super.applyOffset(currentOffset);
        applySwipeOffset(getPlayerViewHolder().getSwipeLayout().getHiddenTranslation() + currentOffset);
    }

    @Override
    public void completeCommit(Function0<Unit> action) {
        onExpandFinished();
        super.completeCommit(action);
    }

    @Override
    public void completeRollback() {
        onCollapseFinished();
        super.completeRollback();
    }
}
