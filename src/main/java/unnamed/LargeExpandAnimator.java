package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.pelraro.moosic.ui.player.PlayerViewHolder;

/**
 * ExpandAnimator for the large (tablet) layout, over PlayerSwipeAnimator2 (missing from the first
 * commit, written from PlayerViewHolder).
 */
public final class LargeExpandAnimator extends PlayerSwipeAnimator2 {
    public LargeExpandAnimator(PlayerViewHolder player, Function0<Unit> onExpanded) {
        super(player, player.getSwipeLayout().getHiddenTranslation(), 0f, player.getSwipeLayout().getMinTranslation(), onExpanded);
    }

    @Override
    protected void applyOffset(float offset) {
        super.applyOffset(offset);
        updateTranslation(getPlayer().getSwipeLayout().getHiddenTranslation() + offset);
    }

    @Override
    public void completeCommit(Function0<Unit> action) {
        onSwipeExpand();
        super.completeCommit(action);
    }

    @Override
    public void completeRollback() {
        onSwipeHide();
        super.completeRollback();
    }
}
