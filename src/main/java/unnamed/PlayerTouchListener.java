/*
 * Swipe listener for the radio player's cover and titles: it keeps PlayerSwipeListener's handling,
 * built for the parent PlayerViewHolder, and forwards each click to the owning RadioPlayerHolder's
 * onClick.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import ru.pelraro.moosic.ui.player.PlayerViewHolder;

public final class PlayerTouchListener extends PlayerSwipeListener {
    final RadioPlayerHolder radioPlayerHolder;

    PlayerTouchListener(PlayerViewHolder playerViewholder, RadioPlayerHolder playerHolder) {
        super(playerViewholder, null, 2, null);
        this.radioPlayerHolder = playerHolder;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        this.radioPlayerHolder.onClick(v);
    }
}
