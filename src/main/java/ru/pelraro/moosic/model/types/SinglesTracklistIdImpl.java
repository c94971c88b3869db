/*
 * Plain ArtistId-backed implementation of SinglesTracklistId. Every method forwards to
 * SinglesTracklistId.DefaultImpls with this as the id, so its behaviour follows those defaults and
 * the one stored field. SinglesTracklist extends it, replaces the id accessors and inherits the
 * query forwards unchanged.
 */
package ru.pelraro.moosic.model.types;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.TracklistItem;

import unnamed.CloseableList;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicDatabase;

public class SinglesTracklistIdImpl implements SinglesTracklistId {
    /**
     * The only state; get_id, asEntity and every query reach the artist through this.
     */
    private final ArtistId artistId;

    /**
     * Rejects a null artistId at construction, so getArtistId never returns null.
     */
    public SinglesTracklistIdImpl(ArtistId artistId) {
        Intrinsics.checkNotNullParameter(artistId, "artistId");
        this.artistId = artistId;
    }

    @Override
    public ArtistId getArtistId() {
        return this.artistId;
    }

    @Override
    public String getTracksLinksTable() {
        return SinglesTracklistId.DefaultImpls.getTracksLinksTable(this);
    }

    @Override
    public String getEntityType() {
        return SinglesTracklistId.DefaultImpls.getEntityType(this);
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return SinglesTracklistId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public long get_id() {
        // Returns the artist's id; SinglesTracklist overrides this with its own stored value.
        return SinglesTracklistId.DefaultImpls.get_id(this);
    }

    @Override
    public void set_id(long id) {
        // A no-op through the default, so get_id still returns the artist's id afterwards.
        SinglesTracklistId.DefaultImpls.set_id(this, id);
    }

    @Override
    public TracksScope getTracksScope() {
        return SinglesTracklistId.DefaultImpls.getTracksScope(this);
    }

    @Override
    public Tracklist asEntity(MusicDatabase appData) {
        // May return null when the artist is not in appData.
        return SinglesTracklistId.DefaultImpls.asEntity(this, appData);
    }

    @Override
    public int indexOf(MusicDatabase appData, TrackState state, long trackId) {
        // indexOf, tracks and listItems require a non-null appData in the default, plus a non-null
        // state where one is taken, and listItems also requires a non-null filter.
        return SinglesTracklistId.DefaultImpls.indexOf(this, appData, state, trackId);
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return SinglesTracklistId.DefaultImpls.getDescriptor(this);
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState state) {
        return SinglesTracklistId.DefaultImpls.tracks(this, appData, offset, limit, state);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, TrackState state, int offset, int limit) {
        return SinglesTracklistId.DefaultImpls.listItems(this, appData, filter, state, offset, limit);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, boolean isMy, int offset, int limit) {
        return SinglesTracklistId.DefaultImpls.listItems(this, appData, filter, isMy, offset, limit);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean isMy, long trackId) {
        return SinglesTracklistId.DefaultImpls.indexOf(this, appData, isMy, trackId);
    }

    @Override
    public boolean isNotEmpty(TrackState state, String filter) {
        // isNotEmpty and the count, duration and size forwards leave filter unchecked, so a null
        // filter reaches the entity-based defaults.
        return SinglesTracklistId.DefaultImpls.isNotEmpty(this, state, filter);
    }

    @Override
    public int tracksCount(boolean isMy, String filter) {
        return SinglesTracklistId.DefaultImpls.tracksCount(this, isMy, filter);
    }

    @Override
    public int tracksCount(TrackState state, String filter) {
        return SinglesTracklistId.DefaultImpls.tracksCount(this, state, filter);
    }

    @Override
    public long tracksSize(TrackState state, String filter) {
        return SinglesTracklistId.DefaultImpls.tracksSize(this, state, filter);
    }

    @Override
    public long tracksDuration(TrackState state, String filter) {
        return SinglesTracklistId.DefaultImpls.tracksDuration(this, state, filter);
    }

    @Override
    public Tracklist reload() {
        // Reloads through the default; artistId is final and stays the one given at construction.
        return SinglesTracklistId.DefaultImpls.reload(this);
    }
}
