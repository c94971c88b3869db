/*
 * A playlist identity that holds no state of its own beyond what ServerBasedEntity keeps, the
 * local id and the server id. Every PlaylistId operation is overridden to call the matching static
 * method in PlaylistId.DefaultImpls with this instance as the first argument. The listing,
 * counting and lookup methods therefore work from the two ids stored in the superclass. Those
 * methods cover track lists, counts, durations, sizes, index lookup, descriptor, scope and reload.
 * The constructors only decide which id values reach the superclass.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.CloseableList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.MusicDatabase;

/**
 * Artist identifier holding only id and serverId. All behaviour forwards to PlaylistId.DefaultImpls.
 */
public class PlaylistIdImpl extends ServerBasedEntity implements PlaylistId {
   /**
    * The call ends in super(0L, null) by way of the default-arguments constructor and the
    * two-argument one.
    */
   public PlaylistIdImpl() {
      // Mask 3 selects both defaults: id 0 and serverId null.
      this(0L, null, 3, null);
   }

   public PlaylistIdImpl(long id, String serverId) {
      // Both values are kept by ServerBasedEntity, and this class adds no fields.
      super(id, serverId);
   }

   // Default-arguments constructor: set bits in mask select the defaults for id and serverId.
   public PlaylistIdImpl(long id, String serverId, int mask, DefaultConstructorMarker marker) {
      // The marker argument is not read. For example, id 5, serverId "x" and mask 1 become (0,
      // "x"), mask 2 gives (5, null), and mask 0 passes both values through unchanged.
      this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : serverId);
   }

   @Override
   public Tracklist asEntity(MusicDatabase appData) {
      // The database comes from the caller, and what the entity resolves to is decided entirely by
      // DefaultImpls.
      return PlaylistId.DefaultImpls.asEntity(this, appData);
   }

   @Override
   public TracklistDescriptorImpl getDescriptor() {
      return PlaylistId.DefaultImpls.getDescriptor(this);
   }

   @Override
   public String getEntityType() {
      return PlaylistId.DefaultImpls.getEntityType(this);
   }

   @Override
   public Tracklist.Type getTracklistType() {
      return PlaylistId.DefaultImpls.getTracklistType(this);
   }

   @Override
   public String getTracksLinksTable() {
      return PlaylistId.DefaultImpls.getTracksLinksTable(this);
   }

   @Override
   public TracksScope getTracksScope() {
      return PlaylistId.DefaultImpls.getTracksScope(this);
   }

   @Override
   public int indexOf(MusicDatabase appData, TrackState state, long trackId) {
      // The two indexOf overloads differ only in the filter passed on, a TrackState here and a
      // download flag below. Both hand their arguments over unchanged.
      return PlaylistId.DefaultImpls.indexOf(this, appData, state, trackId);
   }

   @Override
   public int indexOf(MusicDatabase appData, boolean download, long trackId) {
      return PlaylistId.DefaultImpls.indexOf(this, appData, download, trackId);
   }

   @Override
   public boolean isNotEmpty(TrackState state, String query) {
      return PlaylistId.DefaultImpls.isNotEmpty(this, state, query);
   }

   @Override
   public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, TrackState state, int offset, int limit) {
      // offset and limit go straight through, so paging rules are those of DefaultImpls. The
      // returned list is closeable, so the caller must close it.
      return PlaylistId.DefaultImpls.listItems(this, appData, filter, state, offset, limit);
   }

   @Override
   public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, boolean download, int offset, int limit) {
      return PlaylistId.DefaultImpls.listItems(this, appData, filter, download, offset, limit);
   }

   @Override
   public Tracklist reload() {
      // Reloading is not done in place: a Tracklist comes back, produced by DefaultImpls from this
      // id.
      return PlaylistId.DefaultImpls.reload(this);
   }

   @Override
   public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState state) {
      // The argument order differs from listItems: offset and limit come before the state here.
      return PlaylistId.DefaultImpls.tracks(this, appData, offset, limit, state);
   }

   @Override
   public int tracksCount(TrackState state, String query) {
      return PlaylistId.DefaultImpls.tracksCount(this, state, query);
   }

   @Override
   public int tracksCount(boolean download, String query) {
      return PlaylistId.DefaultImpls.tracksCount(this, download, query);
   }

   @Override
   public long tracksDuration(TrackState state, String query) {
      // Duration and size come back as long, while the counts above are int.
      return PlaylistId.DefaultImpls.tracksDuration(this, state, query);
   }

   @Override
   public long tracksSize(TrackState state, String query) {
      return PlaylistId.DefaultImpls.tracksSize(this, state, query);
   }

   @Override
   public boolean isMy() {
      return PlaylistId.DefaultImpls.isMy(this);
   }
}
