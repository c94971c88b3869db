package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.pelraro.moosic.ui.player.PlayerViewHolder;

/**
 * Closes the full player down to the mini player, for PlayerViewHolder: the offset runs from 0 to the hidden translation, past the swipe layout's
 * expandedTranslation a release closes the player, otherwise it springs back open.
 */
public final class CollapseAnimator extends PlayerSwipeAnimator {
    public CollapseAnimator(PlayerViewHolder player, Function0<Unit> onExpanded) {
        super(player, 0f, player.getSwipeLayout().getHiddenTranslation(), player.getSwipeLayout().getExpandedTranslation(), onExpanded);
    }

    @Override
    protected void applyOffset(float currentOffset) {
        super.applyOffset(currentOffset);
        applySwipeOffset(currentOffset);
    }

    @Override
    public void completeCommit(Function0<Unit> action) {
        onCollapseFinished();
        super.completeCommit(action);
    }

    @Override
    public void completeRollback() {
        onExpandFinished();
        super.completeRollback();
    }
}
