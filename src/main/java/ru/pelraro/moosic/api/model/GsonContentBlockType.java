/*
 * Lists the block kinds a GsonContentBlock's type can take, ending with unknown.
 */
package ru.pelraro.moosic.api.model;

public enum GsonContentBlockType {
    artist,
    album,
    oneAlbum,
    playlist,
    onePlaylist,
    unknown
}
