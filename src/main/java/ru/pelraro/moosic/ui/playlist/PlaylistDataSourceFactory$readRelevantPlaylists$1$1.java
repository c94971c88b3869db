/*
 * Wraps a PlaylistView in CarouselPlaylistItem.PlaylistData. The similar-playlists block of
 * PlaylistDataSourceFactory runs the shared INSTANCE over at most nine rows to fill a carousel.
 */
package ru.pelraro.moosic.ui.playlist;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselPlaylistItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PlaylistDataSourceFactory$readRelevantPlaylists$1$1 extends Lambda<CarouselPlaylistItem.PlaylistData> implements Function1<PlaylistView, CarouselPlaylistItem.PlaylistData> {
    public static final PlaylistDataSourceFactory$readRelevantPlaylists$1$1 INSTANCE = new PlaylistDataSourceFactory$readRelevantPlaylists$1$1();

    @Override
    public final CarouselPlaylistItem.PlaylistData invoke(PlaylistView playlistView) {
        // A null row throws here, before the carousel item is built.
        Intrinsics.checkNotNullParameter(playlistView, "it");
        return new CarouselPlaylistItem.PlaylistData(playlistView);
    }

    PlaylistDataSourceFactory$readRelevantPlaylists$1$1() {
        super(1);
    }
}
