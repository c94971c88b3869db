package unnamed;

import android.view.View;

/**
 * The full player screen that PlayerViewHolder shows above the mini player and the swipe animators
 * move; BasePlayerHolder and PlayerBaseHolder implement it.
 */
public interface PlayerCover {
    View getRootView();

    ContextDimensions getLayout();

    void onAttach();

    void unsubscribe();

    void updateProgress(PlayerBase player);

    void onResume();

    /** Whether the screen closes a panel of its own on back instead of being collapsed. */
    boolean isCollapsed();

    /** 1 when the player is fully expanded, 0 at the mini player. */
    void applyAlpha(float progress);
}
