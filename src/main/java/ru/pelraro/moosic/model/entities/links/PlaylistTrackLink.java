/*
 * Maps a row of the PlaylistsTracksLinks table, pairing a PlaylistId with a TrackId at a position
 * held by AbsLink. It also stores a per-playlist track display name and artist display name. When
 * an entry is refreshed from a GsonTrack, addFields first lets AbsLink apply its own fields and
 * then copies both names from the track's playlist info. It reports whether anything changed.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.api.model.GsonBaseEntry;
import ru.pelraro.moosic.api.model.GsonTrack;
import ru.pelraro.moosic.api.model.GsonTrackPlaylistInfo;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.TrackId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "PlaylistsTracksLinks")
public final class PlaylistTrackLink extends AbsLink<PlaylistId, TrackId> {
    /**
     * Takes its value from the playlist info of the last GsonTrack given to addFields, and stays
     * null when that info is absent.
     */
    private String trackDisplayName;
    private String artistDisplayName;

    public PlaylistTrackLink() {
    }

    public PlaylistTrackLink(PlaylistId playlist, TrackId track, int position) {
        // The super call must come first, so AbsLink receives the arguments before the null
        // checks.
        super(playlist, track, position);
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        Intrinsics.checkNotNullParameter(track, "track");
    }

    @Override
    public boolean addFields(GsonBaseEntry gsonItem, int position) {
        Intrinsics.checkNotNullParameter(gsonItem, "gsonItem");
        // AbsLink's change flag is kept and only ever raised below, so the result is true if
        // either the base fields or either display name changed.
        boolean hasChanges = super.addFields(gsonItem, position);

        // The cast assumes the entry is a GsonTrack; any other GsonBaseEntry subtype fails here
        // with ClassCastException.
        GsonTrack gsonTrack = (GsonTrack) gsonItem;
        GsonTrackPlaylistInfo playlistInfo = gsonTrack.getPlaylistInfo();
        // A missing playlist info counts as a null name. For example, a stored name "A" against an
        // entry without playlist info becomes null, and the call reports a change.
        if (!Intrinsics.areEqual(trackDisplayName, playlistInfo != null ? playlistInfo.getTrackDisplayName() : null)) {
            playlistInfo = gsonTrack.getPlaylistInfo();
            trackDisplayName = playlistInfo != null ? playlistInfo.getTrackDisplayName() : null;
            hasChanges = true;
        }

        playlistInfo = gsonTrack.getPlaylistInfo();
        // The artist name is checked independently of the track name, so a change to only one of
        // them still returns true.
        if (!Intrinsics.areEqual(artistDisplayName, playlistInfo != null ? playlistInfo.getArtistDisplayName() : null)) {
            playlistInfo = gsonTrack.getPlaylistInfo();
            artistDisplayName = playlistInfo != null ? playlistInfo.getArtistDisplayName() : null;
            hasChanges = true;
        }

        return hasChanges;
    }

    public final String getTrackDisplayName() {
        return trackDisplayName;
    }

    public final void setTrackDisplayName(String trackDisplayName) {
        this.trackDisplayName = trackDisplayName;
    }

    public final String getArtistDisplayName() {
        return artistDisplayName;
    }

    public final void setArtistDisplayName(String artistDisplayName) {
        this.artistDisplayName = artistDisplayName;
    }
}
