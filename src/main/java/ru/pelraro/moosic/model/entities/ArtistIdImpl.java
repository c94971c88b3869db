/*
 * Artist identifier that keeps its id and server id in ServerBasedEntity and implements ArtistId
 * by passing itself to the static helpers in ArtistId.DefaultImpls. Both asEntity and asArtistView
 * end in a lookup through the given MusicDatabase's ArtistDao. The tracklist calls pass their
 * database, state, filter, offset and limit arguments on unchanged. The no-argument constructor
 * leaves id at 0 and serverId null.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.CloseableList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.MusicDatabase;

public class ArtistIdImpl extends ServerBasedEntity implements ArtistId {
   public ArtistIdImpl() {
      // With mask 3, (3 & 1) != 0 yields id 0L and (3 & 2) != 0 yields serverId null, so the
      // values passed alongside are ignored.
      this(0L, null, 3, null);
   }

   public ArtistIdImpl(long id, String serverId) {
      super(id, serverId);
   }

   // Default-arguments constructor: set bits in mask select the defaults for id and serverId.
   public ArtistIdImpl(long id, String serverId, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : serverId);
   }

   @Override
   public ArtistView asArtistView(MusicDatabase appData) {
      // Loads the ArtistView for this id from appData's ArtistDao; the helper throws if appData is
      // null.
      return ArtistId.DefaultImpls.asEntity(this, appData);
   }

   @Override
   public Tracklist asEntity(MusicDatabase appData) {
      // Returns the ArtistView from asArtistView as a Tracklist, so a subclass that overrides
      // asArtistView changes this result too.
      return this.asArtistView(appData);
   }

   @Override
   public TracklistDescriptorImpl getDescriptor() {
      return ArtistId.DefaultImpls.getDescriptor(this);
   }

   @Override
   public String getEntityType() {
      return ArtistId.DefaultImpls.getEntityType(this);
   }

   @Override
   public Tracklist.Type getTracklistType() {
      return ArtistId.DefaultImpls.getTracklistType(this);
   }

   @Override
   public String getTracksLinksTable() {
      return ArtistId.DefaultImpls.getTracksLinksTable(this);
   }

   @Override
   public TracksScope getTracksScope() {
      return ArtistId.DefaultImpls.getTracksScope(this);
   }

   @Override
   public int indexOf(MusicDatabase appData, TrackState state, long trackId) {
      return ArtistId.DefaultImpls.indexOf(this, appData, state, trackId);
   }

   @Override
   public int indexOf(MusicDatabase appData, boolean download, long trackId) {
      return ArtistId.DefaultImpls.indexOf(this, appData, download, trackId);
   }

   @Override
   public boolean isNotEmpty(TrackState state, String query) {
      return ArtistId.DefaultImpls.isNotEmpty(this, state, query);
   }

   @Override
   public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, TrackState state, int offset, int limit) {
      // A null appData, filter or state makes the helper throw before any query runs.
      return ArtistId.DefaultImpls.listItems(this, appData, filter, state, offset, limit);
   }

   @Override
   public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, boolean download, int offset, int limit) {
      return ArtistId.DefaultImpls.listItems(this, appData, filter, download, offset, limit);
   }

   @Override
   public Tracklist reload() {
      return ArtistId.DefaultImpls.reload(this);
   }

   @Override
   public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState state) {
      return ArtistId.DefaultImpls.tracks(this, appData, offset, limit, state);
   }

   @Override
   public int tracksCount(TrackState state, String query) {
      return ArtistId.DefaultImpls.tracksCount(this, state, query);
   }

   @Override
   public int tracksCount(boolean download, String query) {
      // The boolean overloads of indexOf, listItems and tracksCount take download where the other
      // overloads take a TrackState, and pass it through as is.
      return ArtistId.DefaultImpls.tracksCount(this, download, query);
   }

   @Override
   public long tracksDuration(TrackState state, String query) {
      return ArtistId.DefaultImpls.tracksDuration(this, state, query);
   }

   @Override
   public long tracksSize(TrackState state, String query) {
      return ArtistId.DefaultImpls.tracksSize(this, state, query);
   }
}
