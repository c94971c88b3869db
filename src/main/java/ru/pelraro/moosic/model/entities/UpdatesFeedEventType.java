/*
 * Lists the kinds of update-feed event, each with a fixed string returned by getType;
 * UpdatesFeedEventBlock maps each kind to a list layout in getListType.
 */
package ru.pelraro.moosic.model.entities;

public enum UpdatesFeedEventType {
    UNDEFINED(""),
    TRACKS("tracks"),
    PLAYLISTS_ALBUMS("playlistsAlbums"),
    PLAYLIST_UPDATE("playlistUpdate"),
    ARTIST_NEW_RELEASE("artistNewRelease"),
    RECOMMEND_BLOCK("recommendBlock");

    private final String type;

    UpdatesFeedEventType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

}
