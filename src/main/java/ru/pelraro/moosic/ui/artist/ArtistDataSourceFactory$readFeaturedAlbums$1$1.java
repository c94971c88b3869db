/*
 * Turns one album row from the featuring-artist query into carousel album data. It pairs the album
 * with its artist name, where the own-albums mapper uses the year, and readFeaturedAlbums passes
 * the shared instance to its cursor map.
 */
package ru.pelraro.moosic.ui.artist;

import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselAlbumItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class ArtistDataSourceFactory$readFeaturedAlbums$1$1
    extends Lambda<CarouselAlbumItem.AlbumData> implements Function1<AlbumListItemView, CarouselAlbumItem.AlbumData> {
  public static final ArtistDataSourceFactory$readFeaturedAlbums$1$1 instance =
      new ArtistDataSourceFactory$readFeaturedAlbums$1$1();

  ArtistDataSourceFactory$readFeaturedAlbums$1$1() {
    super(1);
  }

  @Override
  public final CarouselAlbumItem.AlbumData invoke(final AlbumListItemView it) {
    // A null row throws here before any item is built.
    Intrinsics.checkNotNullParameter(it, "it");
    return new CarouselAlbumItem.AlbumData(it, it.getArtistName());
  }
}
