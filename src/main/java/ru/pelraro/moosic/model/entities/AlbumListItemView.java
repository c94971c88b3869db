/*
 * Album row for lists that adds an artist name, year, cover, permission and stored per-state track
 * counts to the album tracklist. When the query is null or empty and the state is ALL, DOWNLOADED,
 * AVAILABLE or TO_DOWNLOAD, isNotEmpty and tracksCount answer from those counts. Every other case
 * goes to the TrackDao of App2's database, scoped by getTracksScope. A fresh instance has every
 * count at 0, so the counts must be set before these calls. EMPTY is a shared instance with an
 * empty name and the empty photo as its cover.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.App2;
import ru.pelraro.moosic.model.types.TrackState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TrackDao;

public class AlbumListItemView extends AlbumTracklistImpl {
   public static final AlbumListItemView.Companion Companion = new AlbumListItemView.Companion(null);
   /**
    * These counts are marked transient, so serializers that honour the modifier skip them. They
    * feed the no-query shortcuts in isNotEmpty and tracksCount.
    */
   private transient int availableTracks;
   private transient int downloadedTracks;
   private transient int toDownloadTracks;
   private int tracks;
   private String year;
   private String artistName = "";
   /**
    * The field has no default, and getCover throws UninitializedPropertyAccessException until a
    * photo has been stored.
    */
   public transient Photo cover;

   private static final AlbumListItemView EMPTY;
   public final Photo getCover() {
      Photo cover = this.cover;
      if (cover == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cover");
         cover = null;
      }

      return cover;
   }

   public final int getToDownloadTracks() {
      return this.toDownloadTracks;
   }

   public final void setToDownloadTracks(int toDownloadTracks) {
      this.toDownloadTracks = toDownloadTracks;
   }

   public final int getDownloadedTracks() {
      return this.downloadedTracks;
   }

   public final void setDownloadedTracks(int downloadedTracks) {
      this.downloadedTracks = downloadedTracks;
   }

   public final String getArtistName() {
      return this.artistName;
   }

   public final void setArtistName(String artistName) {
      Intrinsics.checkNotNullParameter(artistName, "<set-?>");
      this.artistName = artistName;
   }

   public final int getAvailableTracks() {
      return this.availableTracks;
   }

   public final void setAvailableTracks(int availableTracks) {
      this.availableTracks = availableTracks;
   }

   public final int getTracks() {
      return this.tracks;
   }

   public final void setTracks(int tracks) {
      this.tracks = tracks;
   }

   public final String getYear() {
      return this.year;
   }

   public final void setYear(String year) {
      this.year = year;
   }

   // Read from the album's own column, like the fields above.
   private Album.AlbumPermission albumPermission = Album.AlbumPermission.AVAILABLE;

   public final Album.AlbumPermission getAlbumPermission() {
      return this.albumPermission;
   }

   /** The server lets the album be played here. */
   public final boolean getAvailable() {
      return this.albumPermission == Album.AlbumPermission.AVAILABLE;
   }

   /** The tracklist is loaded and none of its tracks may be played. */
   public final boolean getAllTracksUnavailable() {
      return getReady() && this.getTracks() > 0 && this.getAvailableTracks() == 0;
   }

   public final void setCover(Photo cover) {
      Intrinsics.checkNotNullParameter(cover, "<set-?>");
      this.cover = cover;
   }

   @Override
   public boolean isNotEmpty(TrackState trackState, String query) {
      Intrinsics.checkNotNullParameter(trackState, "state");
      if (query == null || query.length() == 0) {
         // Example: with query "" and state DOWNLOADED, a downloadedTracks of 3 returns true with
         // no database call. With query "live" the switch is skipped and hasTracks decides. Any
         // other state breaks out to that same query.
         switch(trackState) {
            case ALL:
               return this.tracks > 0;
            case DOWNLOADED:
               return this.downloadedTracks > 0;
            case AVAILABLE:
               return this.availableTracks > 0;
            case TO_DOWNLOAD:
               return this.toDownloadTracks > 0;
            default:
               break;
         }
      }

      return App2.getDatabase().getTrackDao().hasTracks(this.getTracksScope(), trackState, query);
   }

   @Override
   public int tracksCount(TrackState trackState, String query) {
      Intrinsics.checkNotNullParameter(trackState, "state");
      if (query == null || query.length() == 0) {
         // This uses the same shortcut as isNotEmpty. For example, query null with state ALL
         // returns tracks as stored, while a non-empty query counts matching rows through
         // aggregateTracks with COUNT, cast to int.
         switch(trackState) {
            case ALL:
               return this.tracks;
            case DOWNLOADED:
               return this.downloadedTracks;
            case AVAILABLE:
               return this.availableTracks;
            case TO_DOWNLOAD:
               return this.toDownloadTracks;
            default:
               break;
         }
      }

      return (int) App2.getDatabase().getTrackDao().aggregateTracks(this.getTracksScope(), trackState, query, TrackDao.TrackAggregate.COUNT);
   }

   static {
      // EMPTY gets an empty name and the empty photo, so getCover returns on it instead of
      // throwing. Its counts stay 0, so isNotEmpty with no query is false for the four listed
      // states.
      AlbumListItemView container = new AlbumListItemView();
      container.setName("");
      container.setCover(Photo.Companion.getEMPTY());
      EMPTY = container;
   }

   public static final class Companion {
      public final AlbumListItemView getEMPTY() {
         return AlbumListItemView.EMPTY;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * The album's permission as the permission of its tracks (the two enums share AVAILABLE,
    * REGION_BLOCK and UNAVAILABLE), for the album's track rows, menus and restriction screen.
    */
   public final MusicTrack.TrackPermission getAlbumTrackPermission() {
      // Enum.valueOf matches by name and throws IllegalArgumentException for any AlbumPermission
      // whose name has no TrackPermission constant.
      return MusicTrack.TrackPermission.valueOf(this.albumPermission.name());
   }
}
