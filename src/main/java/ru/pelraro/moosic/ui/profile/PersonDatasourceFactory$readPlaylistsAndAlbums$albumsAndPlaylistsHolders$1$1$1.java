/*
 * Converts one (rank, album) pair from the person's top-albums cursor into carousel album data for
 * readPlaylistsAndAlbums. It passes the album's artist name as the second argument and copies the
 * rank onto the item, so the shared comparator can interleave albums with playlists.
 */
package ru.pelraro.moosic.ui.profile;

import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselAlbumItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

final class PersonDatasourceFactory$readPlaylistsAndAlbums$albumsAndPlaylistsHolders$1$1$1 extends Lambda implements Function1 {
    public static final PersonDatasourceFactory$readPlaylistsAndAlbums$albumsAndPlaylistsHolders$1$1$1 INSTANCE = new PersonDatasourceFactory$readPlaylistsAndAlbums$albumsAndPlaylistsHolders$1$1$1();

    PersonDatasourceFactory$readPlaylistsAndAlbums$albumsAndPlaylistsHolders$1$1$1() {
        super(1);
    }

    /**
     * Untyped entry point that casts its argument to Pair and delegates to the typed overload
     * below.
     */
    @Override
    public Object invoke(Object o) {
        return invoke((Pair) o);
    }

    public final CarouselAlbumItem.AlbumData invoke(Pair<Integer, ? extends AlbumListItemView> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        CarouselAlbumItem.AlbumData item = new CarouselAlbumItem.AlbumData(it.getSecond(), it.getSecond().getArtistName());
        item.setIndex(it.getFirst().intValue());
        return item;
    }
}
