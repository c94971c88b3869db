package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uma.musicvl.R;

/**
 * One slot of the mini player's track pager (TrackPagerHolder inflates three of them): the track's
 * name over its artists.
 */
public final class PlayerTrackView extends TrackViewHolder2 {
    private final TextView title;
    private final TextView subtitle;

    public PlayerTrackView(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_miniplayer_track, parent, false));
        this.title = getView().findViewById(R.id.title);
        this.subtitle = getView().findViewById(R.id.subtitle);
    }

    @Override
    public void bind(ru.pelraro.moosic.model.entities.PlayerTrackView track) {
        setTrack(track);
        this.title.setText(track.displayName());
        this.subtitle.setText(track.artistDisplayName());
    }
}
