/*
 * Playlist kinds; GsonPlaylist defaults its type to common.
 */
package ru.pelraro.moosic.api.model;

public enum GsonPlaylistType {
    common,
    dynamic
}
