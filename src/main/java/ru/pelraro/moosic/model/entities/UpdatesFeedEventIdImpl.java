/*
 * Carries only the local id and server id of an update-feed event, with none of its content. The
 * constructor passes both values to the ServerBasedEntity base and also keeps them in this class's
 * own fields, which the getters and setters read and write. Every tracklist method forwards to
 * UpdatesFeedEventBlockId.DefaultImpls, and asEntity loads the full UpdatesFeedEventBlock through
 * the DAO when its content is needed.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.CloseableList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.MusicDatabase;

public class UpdatesFeedEventIdImpl extends ServerBasedEntity implements UpdatesFeedEventBlockId {

    /**
     * Read and written by get_id and set_id; the constructor also passes the starting value to
     * ServerBasedEntity.
     */
    private long _id;
    private String serverId;

    @Override
    public long get_id() {
        return _id;
    }

    @Override
    public void set_id(long _id) {
        this._id = _id;
    }

    @Override
    public String getServerId() {return serverId;}

    @Override
    public void setServerId(String serverId) {this.serverId = serverId;}

    public UpdatesFeedEventIdImpl(long _id, String serverId) {
        super(_id, serverId);
        this._id = _id;
        this.serverId = serverId;
    }

    // Bits of mask mark arguments that fall back to their defaults (0 and null).
    public UpdatesFeedEventIdImpl(long _id, String serverId, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 gives (0, serverId), mask 2 gives (_id, null) and mask 3 gives (0,
        // null); bits above the second are ignored.
        this((mask & 1) != 0 ? 0L : _id, (mask & 2) != 0 ? null : serverId);
    }

    public UpdatesFeedEventIdImpl() {
        // Uses both defaults: id 0 and no server id.
        this(0, null);
    }

    @Override
    public Tracklist asEntity(MusicDatabase appData) {
        // Goes to the database through the update-feed event DAO on each call, so the caller gets
        // the stored block rather than this handle.
        return UpdatesFeedEventBlockId.DefaultImpls.asEntity(this, appData);
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return UpdatesFeedEventBlockId.DefaultImpls.getDescriptor(this);
    }

    @Override
    public String getEntityType() {
        return UpdatesFeedEventBlockId.DefaultImpls.getEntityType(this);
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return UpdatesFeedEventBlockId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public String getTracksLinksTable() {
        return UpdatesFeedEventBlockId.DefaultImpls.getTracksLinksTable(this);
    }

    @Override
    public TracksScope getTracksScope() {
        return UpdatesFeedEventBlockId.DefaultImpls.getTracksScope(this);
    }

    @Override
    public int indexOf(MusicDatabase appData, TrackState trackState, long trackId) {
        return UpdatesFeedEventBlockId.DefaultImpls.indexOf(this, appData, trackState, trackId);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean isFilteringUnavailable, long trackId) {
        // Both indexOf overloads go through the shared helper; the boolean one is not mapped to a
        // TrackState here, as UpdatesFeedEventBlock does.
        return UpdatesFeedEventBlockId.DefaultImpls.indexOf(this, appData, isFilteringUnavailable, trackId);
    }

    @Override
    public boolean isNotEmpty(TrackState trackState, String signifier) {
        return UpdatesFeedEventBlockId.DefaultImpls.isNotEmpty(this, trackState, signifier);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String query, TrackState trackState, int offset, int limit) {
        return UpdatesFeedEventBlockId.DefaultImpls.listItems(this, appData, query, trackState, offset, limit);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String query, boolean isFilteringUnavailable, int offset, int limit) {
        return UpdatesFeedEventBlockId.DefaultImpls.listItems(this, appData, query, isFilteringUnavailable, offset, limit);
    }

    @Override
    public Tracklist reload() {
        return UpdatesFeedEventBlockId.DefaultImpls.reload(this);
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState trackState) {
        return UpdatesFeedEventBlockId.DefaultImpls.tracks(this, appData, offset, limit, trackState);
    }

    @Override
    public int tracksCount(TrackState trackState, String signifier) {
        return UpdatesFeedEventBlockId.DefaultImpls.tracksCount(this, trackState, signifier);
    }

    @Override
    public int tracksCount(boolean isFilteringUnavailable, String filter) {
        return UpdatesFeedEventBlockId.DefaultImpls.tracksCount(this, isFilteringUnavailable, filter);
    }

    @Override
    public long tracksDuration(TrackState trackState, String signifier) {
        return UpdatesFeedEventBlockId.DefaultImpls.tracksDuration(this, trackState, signifier);
    }

    @Override
    public long tracksSize(TrackState trackState, String signifier) {
        return UpdatesFeedEventBlockId.DefaultImpls.tracksSize(this, trackState, signifier);
    }
}
