/*
 * Links an album to a playlist with a position; both constructors delegate to AbsLink without
 * adding fields or behaviour.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.PlaylistId;

import unnamed.DbTable;

@DbTable(name = "AlbumsPlaylistsLinks")
public final class AlbumPlaylistLink extends AbsLink<AlbumId, PlaylistId> {
    public AlbumPlaylistLink() {
    }

    public AlbumPlaylistLink(AlbumId albumId, PlaylistId playlistId, int position) {
        super(albumId, playlistId, position);
    }
}
