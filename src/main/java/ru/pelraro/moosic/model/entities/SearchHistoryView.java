/*
 * Search-history row extended with the loaded album, artist, playlist and track objects that its
 * inherited ids refer to. Each reference follows a set-before-read rule: the setter rejects null,
 * and the getter throws UninitializedPropertyAccessException until a value has been assigned. A
 * caller therefore has to fill every reference it later reads.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHistoryView extends SearchHistory {
    /**
     * Marked transient, so Java serialization skips these objects and keeps only the inherited
     * ids. The fields are public, so a direct read bypasses the getters' null checks.
     */
    public transient AlbumView album;
    public transient ArtistView artist;
    public transient PlaylistView playlist;
    public transient TracklistItem track;

    public final AlbumView getAlbum() {
        AlbumView albumView = this.album;
        if (albumView != null) {
            return albumView;
        }
        // Throws because album was never set; the null return below is unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("album");
        return null;
    }

    public final void setAlbum(AlbumView albumView) {
        Intrinsics.checkNotNullParameter(albumView, "<set-?>");
        this.album = albumView;
    }

    public final ArtistView getArtist() {
        ArtistView artistView = this.artist;
        if (artistView != null) {
            return artistView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("artist");
        return null;
    }

    public final void setArtist(ArtistView artistView) {
        Intrinsics.checkNotNullParameter(artistView, "<set-?>");
        this.artist = artistView;
    }

    public final PlaylistView getPlaylist() {
        PlaylistView playlistView = this.playlist;
        if (playlistView != null) {
            return playlistView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playlist");
        return null;
    }

    public final void setPlaylist(PlaylistView playlistView) {
        Intrinsics.checkNotNullParameter(playlistView, "<set-?>");
        this.playlist = playlistView;
    }

    public final TracklistItem getTrack() {
        TracklistItem tracklistItem = this.track;
        if (tracklistItem != null) {
            return tracklistItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("track");
        return null;
    }

    public final void setTrack(TracklistItem tracklistItem) {
        Intrinsics.checkNotNullParameter(tracklistItem, "<set-?>");
        this.track = tracklistItem;
    }
}
