/*
 * Maps a row of the HomeMusicPagesAlbumsLinks table, tying a HomeMusicPageId to an album at an
 * integer position through AbsLink. The full constructor throws if the page or album is null.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.HomeMusicPageId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "HomeMusicPagesAlbumsLinks")
public final class HomePageAlbumLink extends AbsLink<HomeMusicPageId, AlbumId> {
    public HomePageAlbumLink() {
    }

    public HomePageAlbumLink(HomeMusicPageId page, Album album, int position) {
        // The Album object itself is handed to AbsLink here. The null checks can only follow this
        // call, because Java requires super to come first.
        super(page, album, position);
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(album, "album");
    }
}
