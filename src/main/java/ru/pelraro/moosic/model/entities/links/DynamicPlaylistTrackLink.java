/*
 * Links a dynamic playlist to a track and stores the track and artist display names that the
 * playlist gives for it. addFields runs the base position check, casts the entry to GsonTrack and
 * copies both names from its playlist info, reporting dirty when either differs. Missing playlist
 * info sets both names to null.
 */
package ru.pelraro.moosic.model.entities.links;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.api.model.GsonBaseEntry;
import ru.pelraro.moosic.api.model.GsonTrack;
import ru.pelraro.moosic.model.entities.DynamicPlaylistId;
import ru.pelraro.moosic.model.entities.TrackId;


import unnamed.DbTable;

@DbTable(name = "DynamicPlaylistsTracksLinks")
public final class DynamicPlaylistTrackLink extends AbsLink<DynamicPlaylistId, TrackId> {
    private String artistDisplayName;
    private String trackDisplayName;

    public DynamicPlaylistTrackLink() {
    }

    public DynamicPlaylistTrackLink(DynamicPlaylistId playlist, TrackId track, int position) {
        super(playlist, track, position);
    }

    public final String getTrackDisplayName() {
        return this.trackDisplayName;
    }

    public final void setTrackDisplayName(String trackDisplayName) {
        this.trackDisplayName = trackDisplayName;
    }

    public final String getArtistDisplayName() {
        return this.artistDisplayName;
    }

    public final void setArtistDisplayName(String artistDisplayName) {
        this.artistDisplayName = artistDisplayName;
    }

    @Override
    public boolean addFields(GsonBaseEntry gsonItem, int position) {
        boolean isDirty = super.addFields(gsonItem, position);

        // The cast throws ClassCastException for any entry that is not a GsonTrack.
        GsonTrack gsonTrack = (GsonTrack) gsonItem;

        // Intrinsics.areEqual treats two nulls as equal. Example: stored name null and playlist
        // info absent leaves the link clean; stored name present and info absent clears it to null
        // and marks it dirty.
        if (!Intrinsics.areEqual(trackDisplayName, gsonTrack.getPlaylistInfo() != null ? gsonTrack.getPlaylistInfo().getTrackDisplayName() : null)) {
            trackDisplayName = (gsonTrack.getPlaylistInfo() != null) ? gsonTrack.getPlaylistInfo().getTrackDisplayName() : null;
            isDirty = true;
        }
        if (!Intrinsics.areEqual(artistDisplayName, gsonTrack.getPlaylistInfo() != null ? gsonTrack.getPlaylistInfo().getArtistDisplayName() : null)) {
            artistDisplayName = (gsonTrack.getPlaylistInfo() != null) ? gsonTrack.getPlaylistInfo().getArtistDisplayName() : null;
            isDirty = true;
        }
        return isDirty;
    }
}
