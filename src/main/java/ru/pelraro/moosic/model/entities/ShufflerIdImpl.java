/*
 * Mutable holder of a shuffler's local _id and server id that supplies every ShufflerId operation
 * by forwarding to ShufflerId.DefaultImpls with itself as $this. It keeps no state beyond these
 * two fields, so two instances with equal fields behave the same. Changing either field through
 * its setter changes what later queries target.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.CloseableList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.MusicDatabase;

public final class ShufflerIdImpl implements ShufflerId {
    /**
     * Local row id; 0 when built through the no-argument constructor.
     */
    private long _id;
    /**
     * Server-side id; null when built through the no-argument constructor and until setServerId is
     * called.
     */
    private String serverId;

    public ShufflerIdImpl() {
        // Mask 3 sets both low bits, so the masked constructor drops both arguments and the result
        // holds id 0 and serverId null.
        this(0, null, 3, null);
    }

    @Override
    public String getServerId() {
        return serverId;
    }

    @Override
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    @Override
    public long get_id() {
        return _id;
    }

    @Override
    public void set_id(long _id) {
        this._id = _id;
    }

    public ShufflerIdImpl(long id, String serverId) {
        this._id = id;
        this.serverId = serverId;
    }

    /**
     * Each set bit in mask swaps the matching argument for its default: bit 1 gives id 0L and bit
     * 2 gives serverId null. For example, ShufflerIdImpl(7, "x", 1, null) keeps "x" but stores id
     * 0. The marker is ignored.
     */
    public ShufflerIdImpl(long id, String serverId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : serverId);
    }

    @Override
    public Shuffler asShuffler(MusicDatabase appData) {
        return ShufflerId.DefaultImpls.asEntity(this, appData);
    }

    /**
     * Routed through asShuffler so both entry points share one DAO lookup.
     */
    @Override
    public Tracklist asEntity(MusicDatabase appData) {
        return asShuffler(appData);
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return ShufflerId.DefaultImpls.getDescriptor(this);
    }

    @Override
    public String getEntityType() {
        return ShufflerId.DefaultImpls.getEntityType(this);
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return ShufflerId.DefaultImpls.getTracklistType(this);
    }

    /**
     * The link table name is fetched from the global database on each call, not cached in a field.
     */
    @Override
    public String getTracksLinksTable() {
        return ShufflerId.DefaultImpls.getTracksLinksTable(this);
    }

    @Override
    public TracksScope getTracksScope() {
        return ShufflerId.DefaultImpls.getTracksScope(this);
    }

    @Override
    public int indexOf(MusicDatabase appData, TrackState state, long trackId) {
        return ShufflerId.DefaultImpls.indexOf(this, appData, state, trackId);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean available, long trackId) {
        return ShufflerId.DefaultImpls.indexOf(this, appData, available, trackId);
    }

    @Override
    public boolean isNotEmpty(TrackState state, String searchQuery) {
        return ShufflerId.DefaultImpls.isNotEmpty(this, state, searchQuery);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, TrackState state, int limit, int offset) {
        return ShufflerId.DefaultImpls.listItems(this, appData, filter, state, limit, offset);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, boolean available, int limit, int offset) {
        return ShufflerId.DefaultImpls.listItems(this, appData, filter, available, limit, offset);
    }

    /**
     * Returns a Tracklist that the shared helper builds from this id's current fields.
     */
    @Override
    public Tracklist reload() {
        return ShufflerId.DefaultImpls.reload(this);
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int limit, int offset, TrackState state) {
        return ShufflerId.DefaultImpls.tracks(this, appData, limit, offset, state);
    }

    @Override
    public int tracksCount(TrackState state, String searchQuery) {
        return ShufflerId.DefaultImpls.tracksCount(this, state, searchQuery);
    }

    @Override
    public int tracksCount(boolean available, String searchQuery) {
        return ShufflerId.DefaultImpls.tracksCount(this, available, searchQuery);
    }

    @Override
    public long tracksDuration(TrackState state, String searchQuery) {
        return ShufflerId.DefaultImpls.tracksDuration(this, state, searchQuery);
    }

    @Override
    public long tracksSize(TrackState state, String searchQuery) {
        return ShufflerId.DefaultImpls.tracksSize(this, state, searchQuery);
    }
}
