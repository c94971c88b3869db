/*
 * Converts one (rank, playlist) pair from the person's top-playlists cursor into carousel playlist
 * data. It copies the rank onto the item, so that after concatenation with the albums in
 * readPlaylistsAndAlbums, sorting by index puts each playlist at its ranked place among them.
 */
package ru.pelraro.moosic.ui.profile;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselPlaylistItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

final class PersonDatasourceFactory$readPlaylistsAndAlbums$albumsAndPlaylistsHolders$1$1$2 extends Lambda implements Function1 {
    public static final PersonDatasourceFactory$readPlaylistsAndAlbums$albumsAndPlaylistsHolders$1$1$2 INSTANCE = new PersonDatasourceFactory$readPlaylistsAndAlbums$albumsAndPlaylistsHolders$1$1$2();

    PersonDatasourceFactory$readPlaylistsAndAlbums$albumsAndPlaylistsHolders$1$1$2() {
        super(1);
    }

    /**
     * Untyped entry point that casts its argument to Pair and hands it to the typed overload.
     */
    @Override
    public Object invoke(Object o) {
        return invoke((Pair) o);
    }

    public final CarouselPlaylistItem.PlaylistData invoke(Pair<Integer, PlaylistView> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        CarouselPlaylistItem.PlaylistData item = new CarouselPlaylistItem.PlaylistData(it.getSecond());
        item.setIndex(it.getFirst().intValue());
        return item;
    }
}
