/*
 * The three source values a GsonPlaylist can report through getSource; that field may also be
 * null.
 */
package ru.pelraro.moosic.api.model;

public enum GsonPlaylistSource {
    moosic,
    vk,
    ok
}
