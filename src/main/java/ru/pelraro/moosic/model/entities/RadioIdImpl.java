/*
 * Holds only a radio's local _id and serverId, so a radio can be referred to and used as a
 * tracklist without loading its row. Both fields are mutable through the setters. Every tracklist
 * call forwards to RadioId.DefaultImpls with this as the id, and asEntity loads the full Radio
 * from the given database when it is called.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.CloseableList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.MusicDatabase;

public final class RadioIdImpl implements RadioId {
    private long _id;
    private String serverId;

    /**
     * Mask 3 sets both default bits, so the passed values are ignored and the id starts at 0 with
     * a null serverId.
     */
    public RadioIdImpl() {
        this(0L, null, 3, null);
    }

    public RadioIdImpl(long id, String serverId) {
        this._id = id;
        this.serverId = serverId;
    }

    /**
     * Bit 1 of defaultsMask replaces id with 0 and bit 2 replaces serverId with null. For example,
     * mask 2 with id 7 and server id x yields id 7 and a null serverId. The marker argument is
     * never read.
     */
    public RadioIdImpl(long id, String serverId, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 0L : id, (defaultsMask & 2) != 0 ? null : serverId);
    }

    /**
     * Unlike Radio, which returns itself, this does a data-source lookup on every call.
     */
    @Override
    public Radio asEntity(MusicDatabase appData) {
        return RadioId.DefaultImpls.asEntity(this, appData);
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return RadioId.DefaultImpls.getDescriptor(this);
    }

    @Override
    public String getEntityType() {
        return RadioId.DefaultImpls.getEntityType(this);
    }

    @Override
    public String getServerId() {
        return this.serverId;
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return RadioId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public String getTracksLinksTable() {
        return RadioId.DefaultImpls.getTracksLinksTable(this);
    }

    @Override
    public TracksScope getTracksScope() {
        return RadioId.DefaultImpls.getTracksScope(this);
    }

    @Override
    public long get_id() {
        return this._id;
    }

    @Override
    public int indexOf(MusicDatabase appData, ru.pelraro.moosic.model.types.TrackState state, long trackId) {
        return RadioId.DefaultImpls.indexOf(this, appData, state, trackId);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean isMy, long trackId) {
        return RadioId.DefaultImpls.indexOf(this, appData, isMy, trackId);
    }

    @Override
    public boolean isNotEmpty(ru.pelraro.moosic.model.types.TrackState trackState, String filter) {
        return RadioId.DefaultImpls.isNotEmpty(this, trackState, filter);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, ru.pelraro.moosic.model.types.TrackState state, int offset, int limit) {
        return RadioId.DefaultImpls.listItems(this, appData, filter, state, offset, limit);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, boolean isMy, int offset, int limit) {
        return RadioId.DefaultImpls.listItems(this, appData, filter, isMy, offset, limit);
    }

    @Override
    public Tracklist reload() {
        return RadioId.DefaultImpls.reload(this);
    }

    @Override
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    @Override
    public void set_id(long id) {
        this._id = id;
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, ru.pelraro.moosic.model.types.TrackState state) {
        return RadioId.DefaultImpls.tracks(this, appData, offset, limit, state);
    }

    @Override
    public int tracksCount(ru.pelraro.moosic.model.types.TrackState trackState, String filter) {
        return RadioId.DefaultImpls.tracksCount(this, trackState, filter);
    }

    @Override
    public int tracksCount(boolean isMy, String filter) {
        return RadioId.DefaultImpls.tracksCount(this, isMy, filter);
    }

    @Override
    public long tracksDuration(ru.pelraro.moosic.model.types.TrackState trackState, String filter) {
        return RadioId.DefaultImpls.tracksDuration(this, trackState, filter);
    }

    @Override
    public long tracksSize(ru.pelraro.moosic.model.types.TrackState trackState, String filter) {
        return RadioId.DefaultImpls.tracksSize(this, trackState, filter);
    }
}
