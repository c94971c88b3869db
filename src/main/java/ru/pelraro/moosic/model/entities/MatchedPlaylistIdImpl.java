/*
 * Gives the matched-playlist id contract a concrete, mutable holder of a local _id and an optional
 * serverId. Apart from the accessors for those two fields, every method forwards to
 * MatchedPlaylistId.DefaultImpls with this as the receiver. Entity lookup, track listing, counting
 * and scope building therefore live in that helper class, not here.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.MusicDatabase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.CloseableList;

public final class MatchedPlaylistIdImpl implements MatchedPlaylistId {
    /**
     * Local row id; set_id overwrites it with no check against zero or negative values.
     */
    private long _id;
    /**
     * May be null: the two-argument constructor stores whatever is passed, and the mask
     * constructor forces null when bit 2 is set.
     */
    private String serverId;

    public MatchedPlaylistIdImpl(long id, String serverId) {
        this._id = id;
        this.serverId = serverId;
    }

    /**
     * Only bit 2 of defaultsMask is tested: when set, serverId becomes null, while id is always
     * used as given. Example: mask 2 with id 7 and serverId "x" builds (7, null); mask 0 keeps
     * "x".
     */
    public /* synthetic */ MatchedPlaylistIdImpl(long id, String serverId, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(id, (defaultsMask & 2) != 0 ? null : serverId);
    }

    /**
     * Queries appData on each call; no loaded entity is kept on this object.
     */
    @Override
    public Tracklist asEntity(MusicDatabase appData) {
        return MatchedPlaylistId.DefaultImpls.asEntity(this, appData);
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return MatchedPlaylistId.DefaultImpls.getDescriptor(this);
    }

    @Override
    public String getEntityType() {
        return MatchedPlaylistId.DefaultImpls.getEntityType(this);
    }

    @Override
    public String getServerId() {
        return this.serverId;
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return MatchedPlaylistId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public String getTracksLinksTable() {
        return MatchedPlaylistId.DefaultImpls.getTracksLinksTable(this);
    }

    /**
     * Returns a new scope object on each call rather than a stored one.
     */
    @Override
    public TracksScope getTracksScope() {
        return MatchedPlaylistId.DefaultImpls.getTracksScope(this);
    }

    @Override
    public long get_id() {
        return this._id;
    }

    @Override
    public int indexOf(MusicDatabase appData, TrackState state, long trackId) {
        return MatchedPlaylistId.DefaultImpls.indexOf(this, appData, state, trackId);
    }

    /**
     * Routes to the helper that maps the flag to a TrackState and queries the track DAO itself.
     */
    @Override
    public int indexOf(MusicDatabase appData, boolean onlyDownloads, long trackId) {
        return MatchedPlaylistId.DefaultImpls.indexOf(this, appData, onlyDownloads, trackId);
    }

    @Override
    public boolean isMy() {
        return MatchedPlaylistId.DefaultImpls.isMy(this);
    }

    @Override
    public boolean isNotEmpty(TrackState trackState, String query) {
        return MatchedPlaylistId.DefaultImpls.isNotEmpty(this, trackState, query);
    }

    @Override
    public CloseableList< ? extends TracklistItem> listItems(MusicDatabase appData, String filter, TrackState trackState, int offset, int limit) {
        return MatchedPlaylistId.DefaultImpls.listItems(this, appData, filter, trackState, offset, limit);
    }

    @Override
    public CloseableList< ? extends TracklistItem> listItems(MusicDatabase appData, String filter, boolean downloadedOnly, int offset, int limit) {
        return MatchedPlaylistId.DefaultImpls.listItems(this, appData, filter, downloadedOnly, offset, limit);
    }

    @Override
    public Tracklist reload() {
        return MatchedPlaylistId.DefaultImpls.reload(this);
    }

    /**
     * Accepts null without a check, unlike the helpers that null-check their object arguments.
     */
    @Override
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    @Override
    public void set_id(long id) {
        this._id = id;
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState trackState) {
        return MatchedPlaylistId.DefaultImpls.tracks(this, appData, offset, limit, trackState);
    }

    @Override
    public int tracksCount(TrackState trackState, String query) {
        return MatchedPlaylistId.DefaultImpls.tracksCount(this, trackState, query);
    }

    @Override
    public int tracksCount(boolean countOnlyDownloads, String query) {
        return MatchedPlaylistId.DefaultImpls.tracksCount(this, countOnlyDownloads, query);
    }

    @Override
    public long tracksDuration(TrackState trackState, String query) {
        return MatchedPlaylistId.DefaultImpls.tracksDuration(this, trackState, query);
    }

    @Override
    public long tracksSize(TrackState trackState, String query) {
        return MatchedPlaylistId.DefaultImpls.tracksSize(this, trackState, query);
    }
}
