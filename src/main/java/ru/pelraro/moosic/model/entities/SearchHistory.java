/*
 * Database row of the SearchHistory table. Each entry refers to an album, an artist, a playlist
 * and a track, and each reference is stored as a foreign-key id into its own table. The class is
 * left open so that SearchHistoryView can extend it with the loaded objects.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.Entity;
import unnamed.Column;
import unnamed.ForeignKey;
import unnamed.DbTable;

@DbTable(name = "SearchHistory")
public class SearchHistory extends Entity implements SearchHistoryId {
    /**
     * Each id is a plain long that stays 0 until set; the getters and setters below do no
     * validation.
     */
    @Column(name = "album")
    @ForeignKey(table = "Albums")
    private long albumId;
    @Column(name = "artist")
    @ForeignKey(table = "Artists")
    private long artistId;
    @Column(name = "playlist")
    @ForeignKey(table = "Playlists")
    private long playlistId;
    @Column(name = "track")
    @ForeignKey(table = "Tracks")
    private long trackId;

    public SearchHistory() {
        super(0L, 1, null);
    }

    @Override
    public String getEntityType() {
        return SearchHistoryId.DefaultImpls.getEntityType(this);
    }

    public final long getAlbumId() {
        return this.albumId;
    }

    public final void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public final long getArtistId() {
        return this.artistId;
    }

    public final void setArtistId(long artistId) {
        this.artistId = artistId;
    }

    public final long getPlaylistId() {
        return this.playlistId;
    }

    public final void setPlaylistId(long playlistId) {
        this.playlistId = playlistId;
    }

    public final long getTrackId() {
        return this.trackId;
    }

    public final void setTrackId(long trackId) {
        this.trackId = trackId;
    }
}
