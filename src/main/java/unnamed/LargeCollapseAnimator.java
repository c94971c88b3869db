package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.pelraro.moosic.ui.player.PlayerViewHolder;

/**
 * CollapseAnimator for the large (tablet) layout, over PlayerSwipeAnimator2 (missing from the first
 * commit, written from PlayerViewHolder).
 */
public final class LargeCollapseAnimator extends PlayerSwipeAnimator2 {
    public LargeCollapseAnimator(PlayerViewHolder player, Function0<Unit> onExpanded) {
        super(player, 0f, player.getSwipeLayout().getHiddenTranslation(), player.getSwipeLayout().getExpandedTranslation(), onExpanded);
    }

    @Override
    protected void applyOffset(float offset) {
        super.applyOffset(offset);
        updateTranslation(offset);
    }

    @Override
    public void completeCommit(Function0<Unit> action) {
        onSwipeHide();
        super.completeCommit(action);
    }

    @Override
    public void completeRollback() {
        onSwipeExpand();
        super.completeRollback();
    }
}
