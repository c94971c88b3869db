/*
 * One feed event. type and apiId are strings that start empty and whose setters reject null, and
 * created is a long. The content fields (albums, a single playlist, playlists, tracks, author and
 * recommend block) are nullable and set without checks. Nothing here enforces which content fields
 * are filled, so a reader must null-check each content getter.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonUpdatesFeedEvent {
    private GsonAlbum[] albums;
    private GsonUpdatesFeedEventAuthorBlock author;
    /**
     * created stays 0 until setCreated is called.
     */
    private long created;
    /**
     * playlist and playlists are separate fields; either, both or neither may be set.
     */
    private GsonPlaylist playlist;
    private GsonPlaylist[] playlists;
    private GsonUpdatesFeedRecommendBlock recommendBlock;
    private GsonTrack[] tracks;
    /**
     * apiId and type start empty rather than null, and their setters keep them non-null.
     */
    private String apiId = "";
    private String type = "";

    public final GsonAlbum[] getAlbums() {
        return this.albums;
    }

    public final String getApiId() {
        return this.apiId;
    }

    public final GsonUpdatesFeedEventAuthorBlock getAuthor() {
        return this.author;
    }

    public final long getCreated() {
        return this.created;
    }

    public final GsonPlaylist getPlaylist() {
        return this.playlist;
    }

    public final GsonPlaylist[] getPlaylists() {
        return this.playlists;
    }

    public final GsonUpdatesFeedRecommendBlock getRecommendBlock() {
        return this.recommendBlock;
    }

    /**
     * May return null; unlike GsonTracksData.getTracksEx, there is no empty-array fallback here.
     */
    public final GsonTrack[] getTracks() {
        return this.tracks;
    }

    public final String getType() {
        return this.type;
    }

    public final void setAlbums(GsonAlbum[] gsonAlbumArr) {
        this.albums = gsonAlbumArr;
    }

    /**
     * Rejects null to keep apiId non-null; setAuthor, setAlbums and the other content setters
     * accept null.
     */
    public final void setApiId(String apiId) {
        Intrinsics.checkNotNullParameter(apiId, "<set-?>");
        this.apiId = apiId;
    }

    public final void setAuthor(GsonUpdatesFeedEventAuthorBlock gsonUpdatesFeedEventAuthorBlock) {
        this.author = gsonUpdatesFeedEventAuthorBlock;
    }

    public final void setCreated(long created) {
        this.created = created;
    }

    public final void setPlaylist(GsonPlaylist gsonPlaylist) {
        this.playlist = gsonPlaylist;
    }

    public final void setPlaylists(GsonPlaylist[] gsonPlaylistArr) {
        this.playlists = gsonPlaylistArr;
    }

    public final void setRecommendBlock(GsonUpdatesFeedRecommendBlock gsonUpdatesFeedRecommendBlock) {
        this.recommendBlock = gsonUpdatesFeedRecommendBlock;
    }

    public final void setTracks(GsonTrack[] gsonTrackArr) {
        this.tracks = gsonTrackArr;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }
}
