/*
 * Turns one album row from the artist's own-albums query into carousel album data, with the
 * album's year as the second value. readAlbumsAndEp hands the shared instance below to its
 * cursor's map.
 */
package ru.pelraro.moosic.ui.artist;

import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselAlbumItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class ArtistDataSourceFactory$readAlbumsAndEp$1$1 extends Lambda<CarouselAlbumItem.AlbumData>
    implements Function1<AlbumListItemView, CarouselAlbumItem.AlbumData> {
  /**
   * Holds no state, so this one instance serves every call.
   */
  public static final ArtistDataSourceFactory$readAlbumsAndEp$1$1 instance =
      new ArtistDataSourceFactory$readAlbumsAndEp$1$1();

  ArtistDataSourceFactory$readAlbumsAndEp$1$1() {
    super(1);
  }

  @Override
  public final CarouselAlbumItem.AlbumData invoke(final AlbumListItemView it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return new CarouselAlbumItem.AlbumData(it, it.getYear());
  }
}
