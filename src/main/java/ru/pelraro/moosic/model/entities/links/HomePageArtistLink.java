/*
 * Maps a row of the HomeMusicPagesArtistsLinks table, pairing a HomeMusicPageId with an ArtistId
 * at a position held by AbsLink. The three-argument constructor throws on a null page or artist.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.HomeMusicPageId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "HomeMusicPagesArtistsLinks")
public final class HomePageArtistLink extends AbsLink<HomeMusicPageId, ArtistId> {
    public HomePageArtistLink() {
    }

    public HomePageArtistLink(HomeMusicPageId page, ArtistId artist, int position) {
        // The arguments reach AbsLink before they are checked, since the super call must be the
        // first statement.
        super(page, artist, position);
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(artist, "artist");
    }
}
