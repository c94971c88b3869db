/*
 * Maps a row of the HomeMusicPagesPlaylistsLinks table, pairing a HomeMusicPageId with a
 * PlaylistId at an integer position through AbsLink. The three-argument constructor throws when
 * the page or playlist is null.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.HomeMusicPageId;
import ru.pelraro.moosic.model.entities.PlaylistId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "HomeMusicPagesPlaylistsLinks")
public final class HomePagePlaylistLink extends AbsLink<HomeMusicPageId, PlaylistId> {
    public HomePagePlaylistLink() {
    }

    public HomePagePlaylistLink(HomeMusicPageId page, PlaylistId playlist, int position) {
        // AbsLink receives the arguments before they are checked, because the super call must be
        // the first statement.
        super(page, playlist, position);
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(playlist, "playlist");
    }
}
