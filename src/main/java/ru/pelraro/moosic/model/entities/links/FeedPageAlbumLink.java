/*
 * Links a feed music page to an album with a position; both constructors delegate to AbsLink and
 * add nothing.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.FeedMusicPageId;

import unnamed.DbTable;

@DbTable(name = "FeedMusicPagesAlbumsLinks")
public final class FeedPageAlbumLink extends AbsLink<FeedMusicPageId, AlbumId> {
    public FeedPageAlbumLink() {
    }

    public FeedPageAlbumLink(FeedMusicPageId page, AlbumId album, int position) {
        super(page, album, position);
    }
}
