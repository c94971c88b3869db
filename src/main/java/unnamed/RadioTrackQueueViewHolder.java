/*
 * Recycler view holder for one track row in the radio player queue. The child views are found once
 * when the holder is built. bind fills the cover, name, artist line with an explicit marker, and
 * duration, and shows the gradient overlay only when z is true.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.uma.musicvl.R;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.TracklistItem;

public final class RadioTrackQueueViewHolder extends RecyclerView.ViewHolder {
    private final View gradientView;
    /**
     * Field initializers run after super has stored itemView, so these lookups search the inflated
     * row. gradientView is found in the constructor body instead.
     */
    private final ImageView coverView = ((ImageView) this.itemView.findViewById(R.id.cover));
    private final TextView durationView = ((TextView) this.itemView.findViewById(R.id.duration));
    private final TextView line2View = ((TextView) this.itemView.findViewById(R.id.line2));
    private final TextView nameView = ((TextView) this.itemView.findViewById(R.id.name));

    public RadioTrackQueueViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        super(layoutInflater.inflate(R.layout.item_radio_track_player_queue, viewGroup, false));
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        this.gradientView = this.itemView.findViewById(R.id.gradient);
    }

    public final void bind(TracklistItem tracklistItem, boolean z) {
        Intrinsics.checkNotNullParameter(tracklistItem, "track");
        // The cover is loaded at the shared tracklist cover size, with the note icon as the
        // placeholder.
        App2.getPhotoCache().loadInto(this.coverView, tracklistItem.getCover()).placeholderRes(R.drawable.ic_note_16).setSize(App2.getLayoutDimensions().getTracklistCoverSize()).start();
        this.nameView.setText(tracklistItem.getName());
        // The explicit mark is requested when the track flags contain EXPLICIT. Mask 4 leaves the
        // call's third argument at its default.
        this.line2View.setText(TextFormatter.withExplicitMark$default(TextFormatter.INSTANCE, tracklistItem.getArtistName(), tracklistItem.getFlags().contains(MusicTrack.Flags.EXPLICIT), false, 4, null));
        // GONE also removes the gradient from layout, not just from drawing.
        this.gradientView.setVisibility(z ? View.VISIBLE : View.GONE);
        this.durationView.setText(TextFormatter.INSTANCE.formatTrackDuration(tracklistItem.getDuration()));
    }
}
