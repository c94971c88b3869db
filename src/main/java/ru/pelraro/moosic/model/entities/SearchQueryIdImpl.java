/*
 * Concrete search-query id that stores only a mutable numeric id and forwards every other member
 * to SearchQueryId.DefaultImpls with itself as the first argument, so its behaviour beyond the id
 * lives in that class. The extra constructor taking a bit mask and a DefaultConstructorMarker
 * fills in a default id of 0 when bit 1 is set, which is what the no-argument constructor relies
 * on.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.MusicDatabase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.CloseableList;

public final class SearchQueryIdImpl implements SearchQueryId {
    /**
     * The only state; it is read and written through get_id and set_id and reaches each
     * DefaultImpls call through this, so changing it changes what every later forwarded call
     * operates on.
     */
    private long _id;

public SearchQueryIdImpl() {
        // Passes mask 1, so the mask constructor discards the 0L argument anyway and the id starts
        // at 0; the trailing null fills the marker parameter.
        this(0L, 1, null);
        }

public SearchQueryIdImpl(long id) {
        this._id = id;
        }

public SearchQueryIdImpl(long id, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of mask marks id as omitted: mask 1 gives id 0 whatever was passed, while mask 0
        // keeps the given id, so (7L, 0, null) yields 7.
        this((mask & 1) != 0 ? 0L : id);
        }

@Override
    public Tracklist asEntity(MusicDatabase appData) {
        return SearchQueryId.DefaultImpls.asEntity(this, appData);
        }

@Override
    public TracklistDescriptorImpl getDescriptor() {
        return SearchQueryId.DefaultImpls.getDescriptor(this);
        }

@Override
    public String getEntityType() {
        return SearchQueryId.DefaultImpls.getEntityType(this);
        }

@Override
    public Tracklist.Type getTracklistType() {
        return SearchQueryId.DefaultImpls.getTracklistType(this);
        }

@Override
    public String getTracksLinksTable() {
        return SearchQueryId.DefaultImpls.getTracksLinksTable(this);
        }

@Override
    public TracksScope getTracksScope() {
        return SearchQueryId.DefaultImpls.getTracksScope(this);
        }

@Override
    public long get_id() {
        return this._id;
        }

@Override
    public int indexOf(MusicDatabase appData, TrackState state, long musicTrackId) {
        return SearchQueryId.DefaultImpls.indexOf(this, appData, state, musicTrackId);
        }

@Override
    public int indexOf(MusicDatabase appData, boolean isAdmin, long trackId) {
        return SearchQueryId.DefaultImpls.indexOf(this, appData, isAdmin, trackId);
        }

@Override
    public boolean isNotEmpty(TrackState state, String filter) {
        return SearchQueryId.DefaultImpls.isNotEmpty(this, state, filter);
        }

@Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, TrackState state, int offset, int limit) {
        return SearchQueryId.DefaultImpls.listItems(this, appData, filter, state, offset, limit);
        }

@Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, boolean isAdmin, int offset, int limit) {
        return SearchQueryId.DefaultImpls.listItems(this, appData, filter, isAdmin, offset, limit);
        }

@Override
    public Tracklist reload() {
        return SearchQueryId.DefaultImpls.reload(this);
        }

@Override
    public void set_id(long id) {
        // No check is made on the new value, so zero or negative ids are stored as given.
        this._id = id;
        }

@Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState state) {
        return SearchQueryId.DefaultImpls.tracks(this, appData, offset, limit, state);
        }

@Override
    public int tracksCount(TrackState state, String filter) {
        return SearchQueryId.DefaultImpls.tracksCount(this, state, filter);
        }

@Override
    public int tracksCount(boolean isAdmin, String filter) {
        return SearchQueryId.DefaultImpls.tracksCount(this, isAdmin, filter);
        }

@Override
    public long tracksDuration(TrackState state, String filter) {
        return SearchQueryId.DefaultImpls.tracksDuration(this, state, filter);
        }

@Override
    public long tracksSize(TrackState state, String filter) {
        return SearchQueryId.DefaultImpls.tracksSize(this, state, filter);
        }
}
