/*
 * Shared mapper with no state that wraps each playlist view from the person's playlist query in
 * readPlaylists as carousel playlist data. Unlike the mapper for the mixed albums-and-playlists
 * carousel, it sets no ranking index on the item.
 */
package ru.pelraro.moosic.ui.profile;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselPlaylistItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PersonDatasourceFactory$readPlaylists$carouselData$1 extends Lambda<CarouselPlaylistItem.PlaylistData> implements Function1<PlaylistView, CarouselPlaylistItem.PlaylistData> {
    public static final PersonDatasourceFactory$readPlaylists$carouselData$1 INSTANCE = new PersonDatasourceFactory$readPlaylists$carouselData$1();

    PersonDatasourceFactory$readPlaylists$carouselData$1() {
        super(1);
    }

    @Override
    public final CarouselPlaylistItem.PlaylistData invoke(PlaylistView it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new CarouselPlaylistItem.PlaylistData(it);
    }
}
