/*
 * Pages recommended artists from the local database into list items for MusicPagedDataSource. The
 * total is counted once, in the constructor. loadItems queries a window by offset and limit and
 * maps each ArtistView row into RecommendedArtistListItem.Data carrying isAllowed and the tap
 * target. The cursor is then closed. The superclass is given a placeholder item built from
 * ArtistView's empty value with the same flags.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.model.types.RecommendedArtists;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;
import ru.pelraro.moosic.ui.base.musiclist.RecommendedArtistListItem;

public final class RecommendedArtistsDataSource extends MusicPagedDataSource {
   private final EntityActions callback;
   private final int count;
   private final boolean isAllowed;
   private final ListeningSource sourceScreen;
   private final ClickTarget tap;

   public RecommendedArtistsDataSource(EntityActions callback, boolean isAllowed, ListeningSource sourceScreen, ClickTarget tap) {
      // super() must run before the fields are assigned, so the placeholder is built from the
      // constructor arguments directly.
      super(new RecommendedArtistListItem.Data(ArtistView.Companion.getEMPTY(), isAllowed, tap));
      Intrinsics.checkNotNullParameter(callback, "callback");
      Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
      Intrinsics.checkNotNullParameter(tap, "tap");
      this.callback = callback;
      this.isAllowed = isAllowed;
      this.sourceScreen = sourceScreen;
      this.tap = tap;
      MusicDatabase database = App2.getDatabase();
      ArtistDao artists = database.getArtistDao();
      // Counted once, here. getCount() keeps returning this number even if the recommended artists
      // change later.
      this.count = ArtistDao.countLinkedDefault(artists, RecommendedArtists.INSTANCE, null, 2, null);
   }

   /**
    * Static accessor used by the mapper in loadItems to read isAllowed.
    */
   public static final boolean access$isAllowed(RecommendedArtistsDataSource source) {
      return source.isAllowed;
   }

   @Override
   public EntityActions getCallback() {
      return this.callback;
   }

   @Override
   protected List<TappableItem> loadItems(int offset, int limit) {
      // The cursor is closed after mapping: with the exception via closeFinally on failure, which
      // then rethrows, and otherwise with null after the try.
      CursorBackedList<ArtistView> cursor = App2.getDatabase().getArtistDao().queryLinked(RecommendedArtists.INSTANCE, null, offset, limit);
      List<TappableItem> list;
      try {
         // Turns each artist row into a list item.
         final class ArtistItemMapper extends Lambda<TappableItem>
               implements Function1<ArtistView, TappableItem> {
            ArtistItemMapper() {
               super(1);
            }

            @Override
            public final RecommendedArtistListItem.Data invoke(ArtistView it) {
               Intrinsics.checkNotNullParameter(it, "it");
               return new RecommendedArtistListItem.Data(it, RecommendedArtistsDataSource.access$isAllowed(RecommendedArtistsDataSource.this), RecommendedArtistsDataSource.this.getTap());
            }
         }
         list = cursor.map(new ArtistItemMapper()).toList();
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            // closeFinally attaches any failure from closing to e as suppressed, so the mapping
            // error is the one that propagates.
            CloseableKt.closeFinally(cursor, e);
         }
      }
      CloseableKt.closeFinally(cursor, null);
      return list;
   }

   @Override
   public int getCount() {
      return this.count;
   }

   public final ClickTarget getTap() {
      return this.tap;
   }

   @Override
   public ListeningSource getSourceScreen() {
      return this.sourceScreen;
   }
}
