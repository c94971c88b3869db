/*
 * Minimal home page id holding only a mutable numeric id; every tracklist method forwards to
 * HomeMusicPageId.DefaultImpls with this object as $this. It can be built with an id or with none,
 * in which case the id starts at 0 through the default-argument constructor. Because calls go
 * through the defaults, asEntity here resolves through the home page DAO, and the links table is
 * always the home page one, whereas a HomeMusicPage of type popularTracks uses the chart table.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.CloseableList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.MusicDatabase;

public final class HomeMusicPageIdImpl implements HomeMusicPageId {
    /**
     * The sole state; set_id can change it after construction.
     */
    private long _id;

    public HomeMusicPageIdImpl() {
        // Trace: this(0L, 1, null) passes mask 1, bit 0 is set, so the default-argument
        // constructor substitutes 0 and _id ends up 0.
        this(0L, 1, null);
    }

    public HomeMusicPageIdImpl(long id) {
        this._id = id;
    }

    // Default-argument constructor: bit 0 of the mask replaces id with 0.
    public HomeMusicPageIdImpl(long id, int mask, DefaultConstructorMarker marker) {
        // Example: mask 0 with id 42 stores 42, while mask 1 stores 0 whatever id was given.
        this((mask & 1) != 0 ? 0L : id);
    }

    @Override
    public String getEntityType() {
        return HomeMusicPageId.DefaultImpls.getEntityType(this);
    }

    @Override
    public Tracklist asEntity(MusicDatabase appData) {
        // Goes to the home page DAO of appData; this object is not itself returned, unlike in
        // HomeMusicPage.asEntity.
        return HomeMusicPageId.DefaultImpls.asEntity(this, appData);
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return HomeMusicPageId.DefaultImpls.getDescriptor(this);
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return HomeMusicPageId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public String getTracksLinksTable() {
        // Always returns the home page links table; the popularTracks switch exists only in
        // HomeMusicPage.
        return HomeMusicPageId.DefaultImpls.getTracksLinksTable(this);
    }

    @Override
    public TracksScope getTracksScope() {
        return HomeMusicPageId.DefaultImpls.getTracksScope(this);
    }

    @Override
    public long get_id() {
        return this._id;
    }

    @Override
    public int indexOf(MusicDatabase appData, TrackState trackState, long trackId) {
        return HomeMusicPageId.DefaultImpls.indexOf(this, appData, trackState, trackId);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean isRepeat, long trackId) {
        return HomeMusicPageId.DefaultImpls.indexOf(this, appData, isRepeat, trackId);
    }

    @Override
    public boolean isNotEmpty(TrackState trackState, String query) {
        return HomeMusicPageId.DefaultImpls.isNotEmpty(this, trackState, query);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, TrackState trackState, int offset, int limit) {
        return HomeMusicPageId.DefaultImpls.listItems(this, appData, filter, trackState, offset, limit);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, boolean stateFlag, int offset, int limit) {
        return HomeMusicPageId.DefaultImpls.listItems(this, appData, filter, stateFlag, offset, limit);
    }

    @Override
    public Tracklist reload() {
        return HomeMusicPageId.DefaultImpls.reload(this);
    }

    @Override
    public void set_id(long id) {
        // Overwrites the id with no check, so later forwarded calls act on the new page.
        this._id = id;
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState trackState) {
        return HomeMusicPageId.DefaultImpls.tracks(this, appData, offset, limit, trackState);
    }

    @Override
    public int tracksCount(TrackState trackState, String query) {
        return HomeMusicPageId.DefaultImpls.tracksCount(this, trackState, query);
    }

    @Override
    public int tracksCount(boolean stateFlag, String query) {
        return HomeMusicPageId.DefaultImpls.tracksCount(this, stateFlag, query);
    }

    @Override
    public long tracksDuration(TrackState trackState, String query) {
        return HomeMusicPageId.DefaultImpls.tracksDuration(this, trackState, query);
    }

    @Override
    public long tracksSize(TrackState trackState, String query) {
        return HomeMusicPageId.DefaultImpls.tracksSize(this, trackState, query);
    }
}
