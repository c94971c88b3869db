/*
 * Holds only an id and a server id, both kept by ServerBasedEntity. Every DynamicPlaylistId method
 * forwards to DynamicPlaylistId.DefaultImpls with this as its first argument, so each result
 * depends on those two values and on the MusicDatabase, state, filter or paging values passed in.
 * The no-argument constructor goes through the mask constructor, which picks defaults before
 * calling the two-argument one.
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
 * Artist identifier holding only id and serverId. All behaviour forwards to DynamicPlaylistId.DefaultImpls.
 */
public class DynamicPlaylistIdImpl extends ServerBasedEntity implements DynamicPlaylistId {
   public DynamicPlaylistIdImpl() {
      // Mask 3 selects both defaults: id 0 and serverId null.
      this(0L, null, 3, null);
   }

   /**
    * The only constructor that calls ServerBasedEntity; the other two end up here.
    */
   public DynamicPlaylistIdImpl(long id, String serverId) {
      super(id, serverId);
   }

   // Default-arguments constructor: set bits in mask select the defaults for id and serverId.
   public DynamicPlaylistIdImpl(long id, String serverId, int mask, DefaultConstructorMarker marker) {
      // Each bit is tested on its own. With id 42 and serverId "abc", mask 1 gives (0, "abc"),
      // mask 2 gives (42, null) and mask 0 keeps both values.
      this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : serverId);
   }

   @Override
   public Tracklist asEntity(MusicDatabase appData) {
      // Resolves this identifier against the database passed in, since the instance stores no
      // database of its own.
      return DynamicPlaylistId.DefaultImpls.asEntity(this, appData);
   }

   @Override
   public TracklistDescriptorImpl getDescriptor() {
      return DynamicPlaylistId.DefaultImpls.getDescriptor(this);
   }

   @Override
   public String getEntityType() {
      return DynamicPlaylistId.DefaultImpls.getEntityType(this);
   }

   @Override
   public Tracklist.Type getTracklistType() {
      return DynamicPlaylistId.DefaultImpls.getTracklistType(this);
   }

   @Override
   public String getTracksLinksTable() {
      return DynamicPlaylistId.DefaultImpls.getTracksLinksTable(this);
   }

   @Override
   public TracksScope getTracksScope() {
      return DynamicPlaylistId.DefaultImpls.getTracksScope(this);
   }

   @Override
   public int indexOf(MusicDatabase appData, TrackState state, long trackId) {
      // indexOf, listItems and tracksCount each come in two overloads: one filters by a
      // TrackState, the other by the boolean download; both forward their arguments unchanged.
      return DynamicPlaylistId.DefaultImpls.indexOf(this, appData, state, trackId);
   }

   @Override
   public int indexOf(MusicDatabase appData, boolean download, long trackId) {
      return DynamicPlaylistId.DefaultImpls.indexOf(this, appData, download, trackId);
   }

   @Override
   public boolean isNotEmpty(TrackState state, String query) {
      return DynamicPlaylistId.DefaultImpls.isNotEmpty(this, state, query);
   }

   @Override
   public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, TrackState state, int offset, int limit) {
      // Offset and limit go to DefaultImpls as given; this class does not check their ranges.
      return DynamicPlaylistId.DefaultImpls.listItems(this, appData, filter, state, offset, limit);
   }

   @Override
   public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, boolean download, int offset, int limit) {
      return DynamicPlaylistId.DefaultImpls.listItems(this, appData, filter, download, offset, limit);
   }

   @Override
   public Tracklist reload() {
      return DynamicPlaylistId.DefaultImpls.reload(this);
   }

   @Override
   public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState state) {
      return DynamicPlaylistId.DefaultImpls.tracks(this, appData, offset, limit, state);
   }

   @Override
   public int tracksCount(TrackState state, String query) {
      return DynamicPlaylistId.DefaultImpls.tracksCount(this, state, query);
   }

   @Override
   public int tracksCount(boolean download, String query) {
      return DynamicPlaylistId.DefaultImpls.tracksCount(this, download, query);
   }

   @Override
   public long tracksDuration(TrackState state, String query) {
      // Duration and size have only the TrackState form, unlike tracksCount.
      return DynamicPlaylistId.DefaultImpls.tracksDuration(this, state, query);
   }

   @Override
   public long tracksSize(TrackState state, String query) {
      return DynamicPlaylistId.DefaultImpls.tracksSize(this, state, query);
   }
}
