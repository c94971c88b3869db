/*
 * A cover slot of the personal radio pager inflates item_personal_radio_cover without attaching
 * it, keeps its cover view, and fills it with a track's image on each bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.ui.player.base.CoverView;

/**
 * One slot of the personal radio player's cover pager (PersonalRadioPager, PersonalRadioPlayerHolder2):
 * the track's cover.
 */
public final class PersonalRadioCoverViewHolder extends TrackViewHolder2 {
    private final CoverView currentView;

    public PersonalRadioCoverViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_personal_radio_cover, parent, false));
        // The cover view is looked up once here, so bind can reuse it on every track change.
        this.currentView = getView().findViewById(R.id.cover);
    }

    public final CoverView getCurrentView() {
        return this.currentView;
    }

    @Override
    public void bind(PlayerTrackView track) {
        setTrack(track);
        // The image loads through the shared photo cache at the layout's wide cover size, and
        // ic_note_64 shows in the cover view until it arrives.
        App2.getPhotoCache().loadInto(this.currentView, track.getCover()).placeholderRes(R.drawable.ic_note_64).setSize(App2.getLayoutDimensions().getWideCoverSize()).start();
    }
}
