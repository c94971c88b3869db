/*
 * Implements the id of an artist's recommended tracklist that stores only an ArtistId and a tracks
 * scope built from it. Every other operation forwards to
 * MyArtistRecommendedTracklistId.DefaultImpls with this as the first argument: id access,
 * asEntity, the tracklist type and the track queries. That helper holds the behaviour, and this
 * class adds only the stored artist id and scope. Equality is defined against the interface, so
 * any implementation with the same positive id can match.
 */
package ru.pelraro.moosic.model.types;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.TracklistItem;

import unnamed.CloseableList;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicDatabase;

public class MyArtistRecommendedTracklistIdImpl implements MyArtistRecommendedTracklistId {
    private final ArtistId artistId;
    private final TracksScope tracksScope;

    public MyArtistRecommendedTracklistIdImpl(ArtistId artistId) {
        Intrinsics.checkNotNullParameter(artistId, "artistId");
        this.artistId = artistId;
        // Built once and bound to this id object; getTracksScope returns it unchanged, so every
        // call yields the same scope.
        this.tracksScope = new TracksScope.MyArtistRecommended(this);
    }

    @Override
    public Tracklist asEntity(MusicDatabase appData) {
        return MyArtistRecommendedTracklistId.DefaultImpls.asEntity(this, appData);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MyArtistRecommendedTracklistId)) {
            return false;
        }
        // Accepts any MyArtistRecommendedTracklistId, including the loaded
        // MyArtistRecommendedTracklist, when both ids are positive and equal. For example ids 7
        // and 7 match, while 0 and 0 do not unless the two are the same object.
        return get_id() > 0 && ((MyArtistRecommendedTracklistId) o).get_id() > 0 && get_id() == ((MyArtistRecommendedTracklistId) o).get_id();
    }

    @Override
    public ArtistId getArtistId() {
        return this.artistId;
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return MyArtistRecommendedTracklistId.DefaultImpls.getDescriptor(this);
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return MyArtistRecommendedTracklistId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public TracksScope getTracksScope() {
        return this.tracksScope;
    }

    @Override
    public long get_id() {
        // This class has no id field; reading and writing the id are left entirely to the helper.
        return MyArtistRecommendedTracklistId.DefaultImpls.get_id(this);
    }

    @Override
    public int hashCode() {
        // A zero id gives a hash of 0 whatever the type, so every instance without an id lands in
        // the same bucket.
        return Long.hashCode(get_id()) * getTracklistType().hashCode();
    }

    @Override
    public int indexOf(MusicDatabase appData, TrackState state, long trackId) {
        return MyArtistRecommendedTracklistId.DefaultImpls.indexOf(this, appData, state, trackId);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean filterUnavailable, long trackId) {
        return MyArtistRecommendedTracklistId.DefaultImpls.indexOf(this, appData, filterUnavailable, trackId);
    }

    @Override
    public boolean isNotEmpty(TrackState state, String filterQuery) {
        return MyArtistRecommendedTracklistId.DefaultImpls.isNotEmpty(this, state, filterQuery);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filterQuery, TrackState state, int offset, int limit) {
        return MyArtistRecommendedTracklistId.DefaultImpls.listItems(this, appData, filterQuery, state, offset, limit);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filterQuery, boolean filterUnavailable, int offset, int limit) {
        return MyArtistRecommendedTracklistId.DefaultImpls.listItems(this, appData, filterQuery, filterUnavailable, offset, limit);
    }

    @Override
    public Tracklist reload() {
        return MyArtistRecommendedTracklistId.DefaultImpls.reload(this);
    }

    @Override
    public void set_id(long id) {
        MyArtistRecommendedTracklistId.DefaultImpls.set_id(this, id);
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState state) {
        return MyArtistRecommendedTracklistId.DefaultImpls.tracks(this, appData, offset, limit, state);
    }

    @Override
    public int tracksCount(boolean filterUnavailable, String filterQuery) {
        return MyArtistRecommendedTracklistId.DefaultImpls.tracksCount(this, filterUnavailable, filterQuery);
    }

    @Override
    public int tracksCount(TrackState state, String filterQuery) {
        return MyArtistRecommendedTracklistId.DefaultImpls.tracksCount(this, state, filterQuery);
    }

    @Override
    public long tracksDuration(TrackState state, String filterQuery) {
        return MyArtistRecommendedTracklistId.DefaultImpls.tracksDuration(this, state, filterQuery);
    }

    @Override
    public long tracksSize(TrackState state, String filterQuery) {
        return MyArtistRecommendedTracklistId.DefaultImpls.tracksSize(this, state, filterQuery);
    }
}
