/*
 * Album-to-track link that also stores per-album track metadata: disc, position within the disc, a
 * focus flag, an artist display name and a name. addFields runs the base position check, casts the
 * entry to GsonTrack, then syncs each field from its album info and sets the dirty flag on any
 * change. When album info is absent each field falls back to a default: disc -1, disc position
 * equal to position + 1, focus false and both names null.
 */
package ru.pelraro.moosic.model.entities.links;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.api.model.GsonBaseEntry;
import ru.pelraro.moosic.api.model.GsonTrack;
import ru.pelraro.moosic.api.model.GsonTrackAlbumInfo;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.TrackId;


import unnamed.DbTable;

@DbTable(name = "AlbumsTracksLinks")
public final class AlbumTrackLink extends AbsLink<AlbumId, TrackId> {
    private String artistDisplayName;
    private boolean focus;
    private String name;
    /**
     * -1 marks an unknown disc, both before the first sync and whenever the track carries no album
     * info.
     */
    private int disc = -1;
    private int discPosition = -1;

    public AlbumTrackLink() {
    }

    public AlbumTrackLink(AlbumId albumId, TrackId track, int position) {
        super(albumId, track, position);
    }

    @Override
    public boolean addFields(GsonBaseEntry gsonItem, int position) {
        boolean isDirty = super.addFields(gsonItem, position);

        // The cast throws ClassCastException for any entry that is not a GsonTrack, so only tracks
        // may be passed in.
        GsonTrack gsonTrack = (GsonTrack) gsonItem;
        GsonTrackAlbumInfo trackAlbumInfo = gsonTrack.getAlbumInfo();

        // Without album info this branch is taken on every call, resetting disc to -1 and marking
        // the link dirty.
        if (!(trackAlbumInfo != null && disc == trackAlbumInfo.getDisc())) {
            disc = (trackAlbumInfo != null) ? trackAlbumInfo.getDisc() : -1;
            isDirty = true;
        }

        // Example: no album info and position 0 give disc position 1; with album info its own
        // position is used instead.
        int tmpDiscPosition = (trackAlbumInfo != null) ? trackAlbumInfo.getPosition() : position + 1;
        if (discPosition != tmpDiscPosition) {
            discPosition = tmpDiscPosition;
            isDirty = true;
        }

        // Same pattern as disc: missing album info resets focus to false and marks the link dirty.
        if (!(trackAlbumInfo != null && focus == trackAlbumInfo.getFocus())) {
            focus = (trackAlbumInfo != null) ? trackAlbumInfo.getFocus() : false;
            isDirty = true;
        }


        // Null-safe comparison, so a stored null with absent album info counts as unchanged.
        if (!Intrinsics.areEqual(artistDisplayName, trackAlbumInfo != null ? trackAlbumInfo.getArtistDisplayName() : null)) {
            artistDisplayName = (trackAlbumInfo != null) ? trackAlbumInfo.getArtistDisplayName() : null;
            isDirty = true;
        }
        if (!Intrinsics.areEqual(name, trackAlbumInfo != null ? trackAlbumInfo.getName() : null)) {
            name = (trackAlbumInfo != null) ? trackAlbumInfo.getName() : null;
            isDirty = true;
        }
        return isDirty;
    }


    public final int getDisc() {
        return disc;
    }

    public final void setDisc(int disc) {
        this.disc = disc;
    }

    public final int getDiscPosition() {
        return discPosition;
    }

    public final void setDiscPosition(int discPosition) {
        this.discPosition = discPosition;
    }

    public final boolean getFocus() {
        return focus;
    }

    public final void setFocus(boolean focus) {
        this.focus = focus;
    }

    public final String getArtistDisplayName() {
        return this.artistDisplayName;
    }

    public final void setArtistDisplayName(String artistDisplayName) {
        this.artistDisplayName = artistDisplayName;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
