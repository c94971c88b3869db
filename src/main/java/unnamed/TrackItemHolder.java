/*
 * Wraps a TracklistItem in a tappable list item and can refresh it from the track database.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.TracklistItem;

public class TrackItemHolder extends TappableItem {
    private TracklistItem track;

    public TrackItemHolder(ViewHolderFactory factory, TracklistItem data, ClickTarget tap) {
        super(factory, tap);
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(tap, "tap");
        this.track = data;
    }

    public final void setTrack(TracklistItem tracklistItem) {
        Intrinsics.checkNotNullParameter(tracklistItem, "<set-?>");
        this.track = tracklistItem;
    }

    public final TracklistItem getTrack() {
        return this.track;
    }

    public void reload() {
        TracklistItem tracklistItem = this.track;
        // The current track is passed to reloadTrack, and whatever the DAO returns becomes the
        // held track seen by getTrack.
        TracklistItem track = App2.getDatabase().getTrackDao().reloadTrack(tracklistItem);
        this.track = track;
    }
}
