/*
 * Lightweight search-filter reference that holds nothing but a numeric id. It answers the
 * SearchFilterId contract by forwarding every method to SearchFilterId.DefaultImpls with itself as
 * the receiver. Unlike SearchFilter it carries no filter string and is not a Tracklist. asEntity
 * is the way to obtain the stored tracklist for this id.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.MusicDatabase;
import unnamed.CloseableList;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchFilterIdImpl implements SearchFilterId {
    /**
     * Row id of the referenced filter. It is 0 when built with the no-argument constructor and can
     * be replaced at any time through set_id.
     */
    private long _id;

    public SearchFilterIdImpl() {
        this(0L, 1, null);
    }

    /**
     * Default-argument constructor: when bit 0 of mask is set, the given id is ignored in favour
     * of 0. For example, (5, 1, null) gives id 0 and (5, 0, null) gives id 5; the marker argument
     * is never read.
     */
    public SearchFilterIdImpl(long id, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0L : id);
    }

    @Override
    public long get_id() {
        return this._id;
    }

    @Override
    public void set_id(long id) {
        this._id = id;
    }

    /**
     * Stores the id exactly as given, with no range check, so 0 and negative values are accepted.
     */
    public SearchFilterIdImpl(long id) {
        this._id = id;
    }

    @Override
    public Tracklist asEntity(MusicDatabase appData) {
        return SearchFilterId.DefaultImpls.asEntity(this, appData);
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return SearchFilterId.DefaultImpls.getDescriptor(this);
    }

    @Override
    public String getEntityType() {
        return SearchFilterId.DefaultImpls.getEntityType(this);
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return SearchFilterId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public String getTracksLinksTable() {
        return SearchFilterId.DefaultImpls.getTracksLinksTable(this);
    }

    @Override
    public TracksScope getTracksScope() {
        return SearchFilterId.DefaultImpls.getTracksScope(this);
    }

    @Override
    public Tracklist reload() {
        return SearchFilterId.DefaultImpls.reload(this);
    }

    @Override
    public int indexOf(MusicDatabase appData, TrackState trackState, long trackId) {
        return SearchFilterId.DefaultImpls.indexOf(this, appData, trackState, trackId);
    }

    @Override
    public boolean isNotEmpty(TrackState trackState, String str) {
        return SearchFilterId.DefaultImpls.isNotEmpty(this, trackState, str);
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState trackState) {
        return SearchFilterId.DefaultImpls.tracks(this, appData, offset, limit, trackState);
    }

    @Override
    public long tracksDuration(TrackState trackState, String str) {
        return SearchFilterId.DefaultImpls.tracksDuration(this, trackState, str);
    }

    @Override
    public long tracksSize(TrackState trackState, String str) {
        return SearchFilterId.DefaultImpls.tracksSize(this, trackState, str);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String str, TrackState trackState, int offset, int limit) {
        return SearchFilterId.DefaultImpls.listItems(this, appData, str, trackState, offset, limit);
    }

    @Override
    public int tracksCount(TrackState trackState, String str) {
        return SearchFilterId.DefaultImpls.tracksCount(this, trackState, str);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean flag, long trackId) {
        return SearchFilterId.DefaultImpls.indexOf(this, appData, flag, trackId);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String str, boolean flag, int offset, int limit) {
        return SearchFilterId.DefaultImpls.listItems(this, appData, str, flag, offset, limit);
    }

    @Override
    public int tracksCount(boolean flag, String str) {
        return SearchFilterId.DefaultImpls.tracksCount(this, flag, str);
    }
}
