/*
 * A lightweight feed-page identifier that holds only a local row id and a server id, with no page
 * data. Every tracklist and entity method forwards to FeedMusicPageId.DefaultImpls with this as
 * the id, and getServerId and get_id return the stored fields. asEntity turns it into the full
 * page through FeedMusicPageDao. Both fields are mutable through set_id and setServerId.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.MusicDatabase;
import unnamed.CloseableList;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class FeedMusicPageIdImpl implements FeedMusicPageId {
    /**
     * Local row id, returned by get_id and replaced by set_id.
     */
    private long _id;
    /**
     * May be null; neither constructor nor setter checks it.
     */
    private String serverId;

    /**
     * Stores both values as given, without validation.
     */
    public FeedMusicPageIdImpl(long _id, String serverId) {
        this._id = _id;
        this.serverId = serverId;
    }

    // Bit 2 of the mask means the server id was omitted
    public FeedMusicPageIdImpl(long id, String serverId, int mask, DefaultConstructorMarker marker) {
        // For example, mask 3 gives 3 & 2 = 2, so serverId becomes null whatever was passed; mask
        // 1 gives 0, so the given serverId is kept.
        this(id, (mask & 2) != 0 ? null : serverId);
    }

    @Override
    public Tracklist asEntity(MusicDatabase appData) {
        // The result is whatever FeedMusicPageDao.getByEntity returns for this id.
        return FeedMusicPageId.DefaultImpls.asEntity(this, appData);
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return FeedMusicPageId.DefaultImpls.getDescriptor(this);
    }

    @Override
    public String getEntityType() {
        return FeedMusicPageId.DefaultImpls.getEntityType(this);
    }

    @Override
    public String getServerId() {
        return this.serverId;
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return FeedMusicPageId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public String getTracksLinksTable() {
        return FeedMusicPageId.DefaultImpls.getTracksLinksTable(this);
    }

    @Override
    public TracksScope getTracksScope() {
        return FeedMusicPageId.DefaultImpls.getTracksScope(this);
    }

    @Override
    public long get_id() {
        return this._id;
    }

    @Override
    public int indexOf(MusicDatabase appData, TrackState state, long trackId) {
        return FeedMusicPageId.DefaultImpls.indexOf(this, appData, state, trackId);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean isRadio, long entityId) {
        return FeedMusicPageId.DefaultImpls.indexOf(this, appData, isRadio, entityId);
    }

    @Override
    public boolean isNotEmpty(TrackState state, String textFilter) {
        return FeedMusicPageId.DefaultImpls.isNotEmpty(this, state, textFilter);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String textFilter, TrackState state, int limit, int pageSize) {
        return FeedMusicPageId.DefaultImpls.listItems(this, appData, textFilter, state, limit, pageSize);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String textFilter, boolean isRadio, int position, int offset) {
        return FeedMusicPageId.DefaultImpls.listItems(this, appData, textFilter, isRadio, position, offset);
    }

    @Override
    public Tracklist reload() {
        return FeedMusicPageId.DefaultImpls.reload(this);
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
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int limit, int pageSize, TrackState state) {
        return FeedMusicPageId.DefaultImpls.tracks(this, appData, limit, pageSize, state);
    }

    @Override
    public int tracksCount(TrackState state, String textFilter) {
        return FeedMusicPageId.DefaultImpls.tracksCount(this, state, textFilter);
    }

    @Override
    public int tracksCount(boolean isRadio, String textFilter) {
        return FeedMusicPageId.DefaultImpls.tracksCount(this, isRadio, textFilter);
    }

    @Override
    public long tracksDuration(TrackState state, String textFilter) {
        return FeedMusicPageId.DefaultImpls.tracksDuration(this, state, textFilter);
    }

    @Override
    public long tracksSize(TrackState state, String textFilter) {
        return FeedMusicPageId.DefaultImpls.tracksSize(this, state, textFilter);
    }
}
