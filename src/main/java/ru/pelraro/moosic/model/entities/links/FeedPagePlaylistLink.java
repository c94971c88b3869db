/*
 * Links a feed music page to a playlist with a position; both constructors only delegate to
 * AbsLink, adding no fields or behaviour.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.FeedMusicPageId;
import ru.pelraro.moosic.model.entities.PlaylistId;

import unnamed.DbTable;

@DbTable(name = "FeedMusicPagesPlaylistsLinks")
public final class FeedPagePlaylistLink extends AbsLink<FeedMusicPageId, PlaylistId> {
    public FeedPagePlaylistLink() {
    }

    public FeedPagePlaylistLink(FeedMusicPageId page, PlaylistId playlist, int position) {
        super(page, playlist, position);
    }
}
