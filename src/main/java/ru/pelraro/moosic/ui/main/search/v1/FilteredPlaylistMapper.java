/*
 * Wraps one playlist view as carousel playlist data. The single shared instance is passed to map()
 * when the search results build the playlists carousel.
 */
package ru.pelraro.moosic.ui.main.search.v1;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselPlaylistItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FilteredPlaylistMapper extends Lambda<CarouselPlaylistItem.PlaylistData> implements Function1<PlaylistView, CarouselPlaylistItem.PlaylistData> {
    public static final FilteredPlaylistMapper instance = new FilteredPlaylistMapper();

    FilteredPlaylistMapper() {
        super(1);
    }

    @Override
    public final CarouselPlaylistItem.PlaylistData invoke(PlaylistView it) {
        // A null playlist is rejected with an exception before it is wrapped.
        Intrinsics.checkNotNullParameter(it, "it");
        return new CarouselPlaylistItem.PlaylistData(it);
    }
}
