/*
 * Wraps one playlist row into carousel playlist data with no extra fields. readPlaylists maps at
 * most nine rows of its cursor through the shared stateless instance below.
 */
package ru.pelraro.moosic.ui.artist;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselPlaylistItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class ArtistDataSourceFactory$readPlaylists$1$1
    extends Lambda<CarouselPlaylistItem.PlaylistData> implements Function1<PlaylistView, CarouselPlaylistItem.PlaylistData> {
  public static final ArtistDataSourceFactory$readPlaylists$1$1 instance =
      new ArtistDataSourceFactory$readPlaylists$1$1();

  ArtistDataSourceFactory$readPlaylists$1$1() {
    super(1);
  }

  @Override
  public final CarouselPlaylistItem.PlaylistData invoke(final PlaylistView it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // The playlist view is passed on as is, and the null check above rejects a null row first.
    return new CarouselPlaylistItem.PlaylistData(it);
  }
}
