/*
 * Maps an Artist to a MyArtistTracklist built from it, rejecting a null artist. The one shared
 * INSTANCE is passed as a function, as when getDownloadingTracklists turns artist rows into
 * tracklists.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.types.MyArtistTracklist;

final class ArtistToTracklistMapper extends Lambda<MyArtistTracklist> implements Function1<Artist, MyArtistTracklist> {
   public static final ArtistToTracklistMapper INSTANCE = new ArtistToTracklistMapper();

   ArtistToTracklistMapper() {
      super(1);
   }

   @Override
   public final MyArtistTracklist invoke(Artist artist) {
      Intrinsics.checkNotNullParameter(artist, "it");
      return new MyArtistTracklist(artist);
   }
}
