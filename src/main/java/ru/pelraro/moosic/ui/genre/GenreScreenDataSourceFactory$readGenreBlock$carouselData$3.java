/*
 * Maps a playlist view to compilation-playlist carousel data for a genre block. One shared
 * instance serves every call because the mapper holds no state.
 */
package ru.pelraro.moosic.ui.genre;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.CarouselCompilationPlaylistItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GenreScreenDataSourceFactory$readGenreBlock$carouselData$3 extends Lambda<CarouselCompilationPlaylistItem.CarouselCompilationPlaylistData> implements Function1<PlaylistView,CarouselCompilationPlaylistItem.CarouselCompilationPlaylistData> {
   final public static GenreScreenDataSourceFactory$readGenreBlock$carouselData$3 INSTANCE = new GenreScreenDataSourceFactory$readGenreBlock$carouselData$3();

   GenreScreenDataSourceFactory$readGenreBlock$carouselData$3() {
      super(1);
   }

   @Override
   public final CarouselCompilationPlaylistItem.CarouselCompilationPlaylistData invoke(PlaylistView playlist) {
      // A null playlist fails here, reporting the parameter name "playlist", before any data
      // object is built.
      Intrinsics.checkNotNullParameter(playlist, "playlist");
      return new CarouselCompilationPlaylistItem.CarouselCompilationPlaylistData(playlist);
   }
}
