/*
 * Implements the id of the user's own tracklist for one artist, storing the ArtistId and a
 * TracksScope.MyArtist built from it. All other behaviour, including id access, asEntity, the type
 * and the track queries, forwards to MyArtistTracklistId.DefaultImpls with this as the first
 * argument. The class is open so that MyArtistTracklist can extend it with a loaded Artist and
 * download support. Equality and hashing depend only on get_id and the tracklist type.
 */
package ru.pelraro.moosic.model.types;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.TracklistItem;

import unnamed.CloseableList;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicDatabase;

public class MyArtistTracklistIdImpl implements MyArtistTracklistId {
    private final ArtistId artistId;
    private final TracksScope tracksScope;

    public MyArtistTracklistIdImpl(ArtistId artistId) {
        Intrinsics.checkNotNullParameter(artistId, "artistId");
        this.artistId = artistId;
        // Uses TracksScope.MyArtist, not MyArtistRecommended, and is built once and returned by
        // every getTracksScope call. When a subclass is constructed, this is the subclass
        // instance, and its own fields are not yet assigned at this point.
        this.tracksScope = new TracksScope.MyArtist(this);
    }

    @Override
    public Tracklist asEntity(MusicDatabase appData) {
        return MyArtistTracklistId.DefaultImpls.asEntity(this, appData);
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return MyArtistTracklistId.DefaultImpls.getDescriptor(this);
    }

    @Override
    public ArtistId getArtistId() {
        return this.artistId;
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return MyArtistTracklistId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public TracksScope getTracksScope() {
        return this.tracksScope;
    }

    @Override
    public long get_id() {
        // There is no id field here; reading and writing the id are handled by the helper.
        return MyArtistTracklistId.DefaultImpls.get_id(this);
    }

    @Override
    public void set_id(long id) {
        MyArtistTracklistId.DefaultImpls.set_id(this, id);
    }

    @Override
    public int indexOf(MusicDatabase appData, TrackState state, long trackId) {
        return MyArtistTracklistId.DefaultImpls.indexOf(this, appData, state, trackId);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean filterUnavailable, long trackId) {
        return MyArtistTracklistId.DefaultImpls.indexOf(this, appData, filterUnavailable, trackId);
    }

    @Override
    public boolean isNotEmpty(TrackState state, String filterQuery) {
        return MyArtistTracklistId.DefaultImpls.isNotEmpty(this, state, filterQuery);
    }

    @Override
    public Tracklist reload() {
        return MyArtistTracklistId.DefaultImpls.reload(this);
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState state) {
        return MyArtistTracklistId.DefaultImpls.tracks(this, appData, offset, limit, state);
    }

    @Override
    public int tracksCount(boolean filterUnavailable, String filterQuery) {
        return MyArtistTracklistId.DefaultImpls.tracksCount(this, filterUnavailable, filterQuery);
    }

    @Override
    public int tracksCount(TrackState state, String filterQuery) {
        return MyArtistTracklistId.DefaultImpls.tracksCount(this, state, filterQuery);
    }

    @Override
    public long tracksDuration(TrackState state, String filterQuery) {
        return MyArtistTracklistId.DefaultImpls.tracksDuration(this, state, filterQuery);
    }

    @Override
    public long tracksSize(TrackState state, String filterQuery) {
        return MyArtistTracklistId.DefaultImpls.tracksSize(this, state, filterQuery);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filterQuery, boolean filterUnavailable, int offset, int limit) {
        return MyArtistTracklistId.DefaultImpls.listItems(this, appData, filterQuery, filterUnavailable, offset, limit);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filterQuery, TrackState state, int offset, int limit) {
        return MyArtistTracklistId.DefaultImpls.listItems(this, appData, filterQuery, state, offset, limit);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MyArtistTracklistId)) {
            return false;
        }
        // Matches any MyArtistTracklistId, including MyArtistTracklist, only when both ids are
        // positive and equal. For example 5 and 5 match, while 0 and 0 match only for the same
        // object.
        return get_id() > 0 && ((MyArtistTracklistId) o).get_id() > 0 && get_id() == ((MyArtistTracklistId) o).get_id();
    }

    @Override
    public int hashCode() {
        // Any instance with id 0 hashes to 0, because Long.hashCode(0) is 0 and the product stays
        // 0.
        return Long.hashCode(get_id()) * getTracklistType().hashCode();
    }
}
