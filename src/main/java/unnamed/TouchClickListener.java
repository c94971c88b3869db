/*
 * A swipe listener for the radio player that forwards each click to
 * EntityRadioPlayerHolder.onClick.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import ru.pelraro.moosic.ui.player.PlayerViewHolder;

public final class TouchClickListener extends PlayerSwipeListener {

    final EntityRadioPlayerHolder radioHolder;

    TouchClickListener(PlayerViewHolder parent, EntityRadioPlayerHolder radioHolder) {
        super(parent,null,2,null);
        this.radioHolder = radioHolder;
    }

    @Override
    public void onClick(@NonNull View v) {
        radioHolder.onClick(v);
    }
}
