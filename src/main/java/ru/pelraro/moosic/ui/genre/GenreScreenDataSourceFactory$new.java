/*
 * Converts one stored music unit into a promo feed item, or returns null when it yields none. Only
 * promo-offer units are handled. The promo type decides which entity is fetched from the database,
 * and that entity is wrapped in the matching promo item. The unit's position is copied into the
 * item's index, which the index comparator sorts by.
 */
package ru.pelraro.moosic.ui.genre;

import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.model.entities.MusicUnitView;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.SpecialProject;
import ru.pelraro.moosic.ui.main.home.feat.FeatPromoAlbumItem;
import ru.pelraro.moosic.ui.main.home.feat.FeatPromoArtistItem;
import ru.pelraro.moosic.ui.main.home.feat.FeatPromoPlaylistItem;
import ru.pelraro.moosic.ui.main.home.feat.FeatPromoSpecialItem;

import unnamed.ClientException;
import unnamed.CrashReporter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.MusicDatabase;
import unnamed.TappableItem;

final class GenreScreenDataSourceFactory$new extends Lambda<TappableItem> implements Function1<MusicUnitView,TappableItem> {
   /**
    * Database used for every lookup, kept for the whole life of this mapper.
    */
   final MusicDatabase database;

   GenreScreenDataSourceFactory$new(MusicDatabase database) {
      super(1);
      this.database = database;
   }

   @Override
   public final TappableItem invoke(MusicUnitView it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Any unit type other than promoOffer falls to the outer default and yields null.
      switch (it.getType()) {
         case promoOffer:
            TappableItem item;
            switch (it.getPromoType()) {
               case artistOffer:
                  ArtistView artist = this.database.getArtistDao().getViewById(it.getArtistId());
                  // A referenced entity missing from the database is reported to the crash
                  // reporter with its id instead of being thrown, and the unit is skipped by
                  // returning null. The other three offer kinds follow the same pattern.
                  if (artist == null) {
                     CrashReporter.INSTANCE.recordCrash(new Exception("Artist not found: " + it.getArtistId()));
                     return null;
                  } else {
                     item = new FeatPromoArtistItem.FeatPromoArtistData(artist, it, false);
                     // Position becomes the index so the items can later be put in order by
                     // position.
                     item.setIndex(it.getPosition());
                     return item;
                  }
               case albumOffer:
                  AlbumView album = this.database.getAlbumRepository().getViewById(it.getAlbumId());
                  if (album == null) {
                     CrashReporter.INSTANCE.recordCrash(new Exception("Album not found: " + it.getAlbumId()));
                     return null;
                  } else {
                     item = new FeatPromoAlbumItem.FeatPromoAlbumData(album, it, false);
                     item.setIndex(it.getPosition());
                     return item;
                  }
               case playlistOffer:
                  PlaylistView playlist = this.database.getPlaylistDao().getViewById(it.getPlaylistId());
                  if (playlist == null) {
                     CrashReporter.INSTANCE.recordCrash(new Exception("Playlist not found: " + it.getPlaylistId()));
                     return null;
                  } else {
                     item = new FeatPromoPlaylistItem.PlaylistItemData(playlist, it, false);
                     item.setIndex(it.getPosition());
                     return item;
                  }
               case specialProjectOffer:
                  SpecialProject project = this.database.getProjectDao().getById(it.getSpecialProjectId());
                  if (project == null) {
                     CrashReporter.INSTANCE.recordCrash(new Exception("SpecialProject not found " + it.getSpecialProjectId()));
                     return null;
                  } else {
                     item = new FeatPromoSpecialItem.SpecialProjectItemData(project, it, false);
                     item.setIndex(it.getPosition());
                     return item;
                  }
               // An unknown promo type is skipped without a crash report.
               case unknown:
                  return null;
               // Any promo type not listed above is thrown as a ClientException, unlike the null
               // returns for missing entities.
               default:
                  throw new ClientException();
            }
         default:
            return null;
      }
   }
}
