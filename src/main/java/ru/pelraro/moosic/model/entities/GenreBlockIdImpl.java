/*
 * Holds a mutable genre block id and implements GenreBlockId by forwarding every call except the
 * id accessors to GenreBlockId.DefaultImpls, with itself as $this. Because each forwarded call
 * passes this object, a later set_id changes which block those calls act on.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.CloseableList;
import unnamed.MusicDatabase;

/**
 * Final, so any change in behaviour has to go into GenreBlockId.DefaultImpls or into this class
 * itself.
 */
public final class GenreBlockIdImpl implements GenreBlockId {
    /**
     * The only state; it is not final, so set_id can point this object at another block after
     * construction.
     */
    private long _id;

    /**
     * The id is stored as given; nothing here checks that a block with it exists.
     */
    public GenreBlockIdImpl(long id) {
        this._id = id;
    }

    @Override
    public String getEntityType() {
        return GenreBlockId.DefaultImpls.getEntityType(this);
    }

    @Override
    public Tracklist asEntity(MusicDatabase appData) {
        // Each call goes back to the database; the returned Tracklist is not cached on this
        // object.
        return GenreBlockId.DefaultImpls.asEntity(this, appData);
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return GenreBlockId.DefaultImpls.getDescriptor(this);
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return GenreBlockId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public String getTracksLinksTable() {
        return GenreBlockId.DefaultImpls.getTracksLinksTable(this);
    }

    @Override
    public TracksScope getTracksScope() {
        return GenreBlockId.DefaultImpls.getTracksScope(this);
    }

    @Override
    public long get_id() {
        return this._id;
    }

    @Override
    public int indexOf(MusicDatabase appData, TrackState trackState, long trackId) {
        return GenreBlockId.DefaultImpls.indexOf(this, appData, trackState, trackId);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean isRepeat, long trackId) {
        return GenreBlockId.DefaultImpls.indexOf(this, appData, isRepeat, trackId);
    }

    @Override
    public boolean isNotEmpty(TrackState trackState, String query) {
        return GenreBlockId.DefaultImpls.isNotEmpty(this, trackState, query);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, TrackState trackState, int offset, int limit) {
        return GenreBlockId.DefaultImpls.listItems(this, appData, filter, trackState, offset, limit);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, boolean stateFlag, int offset, int limit) {
        return GenreBlockId.DefaultImpls.listItems(this, appData, filter, stateFlag, offset, limit);
    }

    @Override
    public Tracklist reload() {
        // Returns whatever the shared reload yields; this object's id is not changed by it.
        return GenreBlockId.DefaultImpls.reload(this);
    }

    @Override
    public void set_id(long id) {
        // Overwrites the id in place with no check and no notification, so anyone holding this
        // object sees the new id on their next call.
        this._id = id;
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState trackState) {
        return GenreBlockId.DefaultImpls.tracks(this, appData, offset, limit, trackState);
    }

    @Override
    public int tracksCount(TrackState trackState, String query) {
        return GenreBlockId.DefaultImpls.tracksCount(this, trackState, query);
    }

    @Override
    public int tracksCount(boolean stateFlag, String query) {
        return GenreBlockId.DefaultImpls.tracksCount(this, stateFlag, query);
    }

    @Override
    public long tracksDuration(TrackState trackState, String query) {
        return GenreBlockId.DefaultImpls.tracksDuration(this, trackState, query);
    }

    @Override
    public long tracksSize(TrackState trackState, String query) {
        return GenreBlockId.DefaultImpls.tracksSize(this, trackState, query);
    }
}
