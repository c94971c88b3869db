/*
 * Artist identifier contract that joins the server-id, entity-tracklist and radio-root interfaces
 * and redeclares their members for artists. The nested DefaultImpls holds static bodies that an
 * implementation such as ArtistIdImpl calls with itself as the first argument. Most helpers check
 * their non-null parameters with Intrinsics and then forward to
 * EntityBasedTracklistId.DefaultImpls. The artist-specific helpers load an ArtistView from the
 * database's ArtistDao, fix the entity type to "Artists" and the tracklist type to ARTIST, and
 * take the link table name from App2's database.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.App2;
import ru.pelraro.moosic.model.types.EntityBasedTracklistId;
import ru.pelraro.moosic.model.types.ServerBasedEntityId;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.CloseableList;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicDatabase;

public interface ArtistId extends ServerBasedEntityId, EntityBasedTracklistId, RadioRootId {
   /**
    * Artist-typed counterpart of asEntity. ArtistIdImpl implements it with DefaultImpls.asEntity
    * and routes asEntity through it.
    */
   ArtistView asArtistView(MusicDatabase appData);
   @Override
   Tracklist asEntity(MusicDatabase appData);
   @Override
   TracklistDescriptorImpl getDescriptor();
   @Override
   String getEntityType();
   @Override
   String getServerId();
   @Override
   Tracklist.Type getTracklistType();
   @Override
   String getTracksLinksTable();
   @Override
   TracksScope getTracksScope();
   @Override
   long get_id();
   @Override
   int indexOf(MusicDatabase appData, TrackState state, long trackId);
   @Override
   int indexOf(MusicDatabase appData, boolean download, long trackId);
   /**
    * The query parameters of isNotEmpty, tracksCount, tracksDuration and tracksSize may be null.
    * In those calls DefaultImpls checks only state, while listItems also requires a non-null
    * filter.
    */
   @Override
   boolean isNotEmpty(TrackState state, String query);
   @Override
   CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, TrackState state, int offset, int limit);
   @Override
   CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, boolean download, int offset, int limit);
   @Override
   Tracklist reload();
   @Override
   void setServerId(String serverId);
   @Override
   void set_id(long id);
   @Override
   CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState state);
   @Override
   int tracksCount(TrackState state, String query);
   @Override
   int tracksCount(boolean download, String query);
   @Override
   long tracksDuration(TrackState state, String query);
   @Override
   long tracksSize(TrackState state, String query);

   public static final class DefaultImpls {
      /**
       * Returns the view that appData's ArtistDao gives for this id, typed as ArtistView rather
       * than Tracklist.
       */
      public static ArtistView asEntity(ArtistId id, MusicDatabase appData) {
         Intrinsics.checkNotNullParameter(appData, "appData");
         return appData.getArtistDao().getArtistView(id);
      }

      public static TracklistDescriptorImpl getDescriptor(ArtistId id) {
         return EntityBasedTracklistId.DefaultImpls.getDescriptor(id);
      }

      public static String getEntityType(ArtistId id) {
         // This is the same string as the DbTable name on Artist.
         return "Artists";
      }

      public static Tracklist.Type getTracklistType(ArtistId id) {
         return Tracklist.Type.ARTIST;
      }

      public static String getTracksLinksTable(ArtistId id) {
         // Reads the table name from the app-wide database returned by App2.getDatabase(), because
         // this helper takes no MusicDatabase argument.
         return App2.getDatabase().getArtistTrackLink().getTableName();
      }

      public static TracksScope getTracksScope(ArtistId id) {
         return EntityBasedTracklistId.DefaultImpls.getTracksScope(id);
      }

      public static int indexOf(ArtistId id, MusicDatabase appData, TrackState state, long trackId) {
         // Each check throws as soon as a required argument is null, before anything is forwarded;
         // appData is checked first, then state.
         Intrinsics.checkNotNullParameter(appData, "appData");
         Intrinsics.checkNotNullParameter(state, "state");
         return EntityBasedTracklistId.DefaultImpls.indexOf(id, appData, state, trackId);
      }

      public static int indexOf(ArtistId id, MusicDatabase appData, boolean download, long trackId) {
         Intrinsics.checkNotNullParameter(appData, "appData");
         return EntityBasedTracklistId.DefaultImpls.indexOf(id, appData, download, trackId);
      }

      public static boolean isNotEmpty(ArtistId id, TrackState state, String query) {
         Intrinsics.checkNotNullParameter(state, "state");
         return EntityBasedTracklistId.DefaultImpls.isNotEmpty(id, state, query);
      }

      public static CloseableList<? extends TracklistItem> listItems(ArtistId id, MusicDatabase appData, String filter, TrackState state, int offset, int limit) {
         Intrinsics.checkNotNullParameter(appData, "appData");
         // Here filter must be non-null, unlike the nullable query taken by the count, duration
         // and size helpers.
         Intrinsics.checkNotNullParameter(filter, "filter");
         Intrinsics.checkNotNullParameter(state, "state");
         return EntityBasedTracklistId.DefaultImpls.listItems(id, appData, filter, state, offset, limit);
      }

      public static CloseableList<? extends TracklistItem> listItems(ArtistId id, MusicDatabase appData, String filter, boolean download, int offset, int limit) {
         Intrinsics.checkNotNullParameter(appData, "appData");
         Intrinsics.checkNotNullParameter(filter, "filter");
         return EntityBasedTracklistId.DefaultImpls.listItems(id, appData, filter, download, offset, limit);
      }

      public static Tracklist reload(ArtistId id) {
         // No checks are needed, because the only argument is the id itself.
         return EntityBasedTracklistId.DefaultImpls.reload(id);
      }

      public static CloseableList<MusicTrack> tracks(ArtistId id, MusicDatabase appData, int offset, int limit, TrackState state) {
         Intrinsics.checkNotNullParameter(appData, "appData");
         Intrinsics.checkNotNullParameter(state, "state");
         return EntityBasedTracklistId.DefaultImpls.tracks(id, appData, offset, limit, state);
      }

      public static int tracksCount(ArtistId id, TrackState state, String query) {
         Intrinsics.checkNotNullParameter(state, "state");
         return EntityBasedTracklistId.DefaultImpls.tracksCount(id, state, query);
      }

      public static int tracksCount(ArtistId id, boolean download, String query) {
         // No checks are made: download is a primitive and query is nullable.
         return EntityBasedTracklistId.DefaultImpls.tracksCount(id, download, query);
      }

      public static long tracksDuration(ArtistId id, TrackState state, String query) {
         Intrinsics.checkNotNullParameter(state, "state");
         return EntityBasedTracklistId.DefaultImpls.tracksDuration(id, state, query);
      }

      public static long tracksSize(ArtistId id, TrackState state, String query) {
         Intrinsics.checkNotNullParameter(state, "state");
         return EntityBasedTracklistId.DefaultImpls.tracksSize(id, state, query);
      }
   }
}
