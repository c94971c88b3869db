/*
 * Maps a row of the HomeMusicPagesGenresLinks table, pairing a HomeMusicPageId with a GenreId at
 * an integer position through AbsLink. The full constructor throws on a null page or genre.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.GenreId;
import ru.pelraro.moosic.model.entities.HomeMusicPageId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "HomeMusicPagesGenresLinks")
public final class HomePageGenreLink extends AbsLink<HomeMusicPageId, GenreId> {
    public HomePageGenreLink() {
    }

    public HomePageGenreLink(HomeMusicPageId page, GenreId genre, int position) {
        // The super call must come first, so a null page or genre is only detected after AbsLink
        // has received it.
        super(page, genre, position);
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(genre, "genre");
    }
}
