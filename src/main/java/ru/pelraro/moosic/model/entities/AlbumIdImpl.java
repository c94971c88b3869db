/*
 * Album identifier that keeps its local id and server id in ServerBasedEntity and answers every
 * AlbumId call by passing itself to the matching static helper in AlbumId.DefaultImpls. Each
 * helper reads the id from this object and uses whatever MusicDatabase, track state, filter,
 * offset and limit the caller supplies. Both constructors end in ServerBasedEntity(id, serverId).
 * The no-argument constructor sets neither value, so id is 0 and serverId is null.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.DownloadableEntityBasedTracklist;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.CloseableList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.MusicDatabase;

public class AlbumIdImpl extends ServerBasedEntity implements AlbumId {
   public AlbumIdImpl() {
      // Mask 3 has bits 1 and 2 set, so both arguments are replaced: (3 & 1) != 0 gives id 0L and
      // (3 & 2) != 0 gives serverId null.
      this(0L, null, 3, null);
   }

   public AlbumIdImpl(long id, String serverId) {
      super(id, serverId);
   }

   // Default-arguments constructor: set bits in mask select the defaults for id and serverId.
   public AlbumIdImpl(long id, String serverId, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : serverId);
   }

   @Override
   public DownloadableEntityBasedTracklist asDownloadableEntity(MusicDatabase appData) {
      // The static AlbumId.DefaultImpls.asEntity helper builds this result from appData and this
      // id; both entity accessors return what it produces.
      return AlbumId.DefaultImpls.asEntity(this, appData);
   }

   @Override
   public Tracklist asEntity(MusicDatabase appData) {
      // Goes through asDownloadableEntity, so overriding that one method also changes what
      // asEntity returns.
      return this.asDownloadableEntity(appData);
   }

   @Override
   public TracklistDescriptorImpl getDescriptor() {
      return AlbumId.DefaultImpls.getDescriptor(this);
   }

   @Override
   public String getEntityType() {
      return AlbumId.DefaultImpls.getEntityType(this);
   }

   @Override
   public Tracklist.Type getTracklistType() {
      return AlbumId.DefaultImpls.getTracklistType(this);
   }

   @Override
   public String getTracksLinksTable() {
      return AlbumId.DefaultImpls.getTracksLinksTable(this);
   }

   @Override
   public TracksScope getTracksScope() {
      return AlbumId.DefaultImpls.getTracksScope(this);
   }

   @Override
   public int indexOf(MusicDatabase appData, TrackState state, long trackId) {
      // The two indexOf overloads differ only in taking a TrackState or a boolean download; each
      // forwards to the helper overload with the same parameter types.
      return AlbumId.DefaultImpls.indexOf(this, appData, state, trackId);
   }

   @Override
   public int indexOf(MusicDatabase appData, boolean download, long trackId) {
      return AlbumId.DefaultImpls.indexOf(this, appData, download, trackId);
   }

   @Override
   public boolean isNotEmpty(TrackState state, String query) {
      return AlbumId.DefaultImpls.isNotEmpty(this, state, query);
   }

   @Override
   public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, TrackState state, int offset, int limit) {
      return AlbumId.DefaultImpls.listItems(this, appData, filter, state, offset, limit);
   }

   @Override
   public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, boolean download, int offset, int limit) {
      return AlbumId.DefaultImpls.listItems(this, appData, filter, download, offset, limit);
   }

   @Override
   public Tracklist reload() {
      // reload takes no database argument, so the helper gets nothing but this id.
      return AlbumId.DefaultImpls.reload(this);
   }

   @Override
   public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState state) {
      return AlbumId.DefaultImpls.tracks(this, appData, offset, limit, state);
   }

   @Override
   public int tracksCount(TrackState state, String query) {
      // Unlike tracks and listItems, the count, duration and size calls take no MusicDatabase, so
      // none is passed to the helpers.
      return AlbumId.DefaultImpls.tracksCount(this, state, query);
   }

   @Override
   public int tracksCount(boolean download, String query) {
      return AlbumId.DefaultImpls.tracksCount(this, download, query);
   }

   @Override
   public long tracksDuration(TrackState state, String query) {
      return AlbumId.DefaultImpls.tracksDuration(this, state, query);
   }

   @Override
   public long tracksSize(TrackState state, String query) {
      return AlbumId.DefaultImpls.tracksSize(this, state, query);
   }
}
