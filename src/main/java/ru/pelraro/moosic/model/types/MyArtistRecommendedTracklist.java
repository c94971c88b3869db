/*
 * Holds the loaded recommended-tracks tracklist for one artist, built from the Artist entity,
 * which also serves as its ArtistId. The constructor fixes the ready flag, the source path and a
 * tracks scope bound to this object. Id handling, the tracklist type and asEntity go to
 * MyArtistRecommendedTracklistId.DefaultImpls. Queue, count and listing calls go to
 * Tracklist.DefaultImpls, each with this as the first argument. Equality and hashing depend only
 * on get_id and the type.
 */
package ru.pelraro.moosic.model.types;

import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.TracklistItem;

import unnamed.CloseableList;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;

public final class MyArtistRecommendedTracklist implements Tracklist, MyArtistRecommendedTracklistId {
    /**
     * Not assigned anywhere in this class, so it keeps its default of false and isMy() reports
     * false.
     */
    private boolean isMy;
    private final Artist artist;
    private final boolean ready;
    private final String tracklistSource;
    private final TracksScope tracksScope;

    public MyArtistRecommendedTracklist(Artist artist) {
        Intrinsics.checkNotNullParameter(artist, "artist");
        this.artist = artist;
        // Snapshot of the artist's TRACKLIST_READY flag at construction; later changes to the
        // artist's flags do not change getReady().
        this.ready = artist.getFlags().contains(Artist.Flags.TRACKLIST_READY);
        // Example: an artist with server id 42 gives the source /artist/42/tracks/.
        this.tracklistSource = "/artist/" + artist.getServerId() + "/tracks/";
        // Created once, after the other fields are set, and returned as the same object by every
        // getTracksScope call.
        this.tracksScope = new TracksScope.MyArtistRecommended(this);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, TrackState state, ListeningSource listeningSource, String filterQuery) {
        return Tracklist.DefaultImpls.addToPlayerQueue(this, appData, state, listeningSource, filterQuery);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, boolean filterUnavailable, ListeningSource listeningSource, String filterQuery) {
        return Tracklist.DefaultImpls.addToPlayerQueue(this, appData, filterUnavailable, listeningSource, filterQuery);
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
        if (!(o instanceof MyArtistRecommendedTracklist)) {
            return false;
        }
        // Ids of zero or below never compare equal, so two instances without a positive id are
        // equal only when they are the same object. Only objects of this exact class are compared;
        // other MyArtistRecommendedTracklistId implementations give false here.
        return get_id() > 0 && ((MyArtistRecommendedTracklist) o).get_id() > 0 && get_id() == ((MyArtistRecommendedTracklist) o).get_id();
    }

    public final Artist getArtist() {
        return this.artist;
    }

    @Override
    public ArtistId getArtistId() {
        // The Artist entity itself is returned as the ArtistId.
        return this.artist;
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return Tracklist.DefaultImpls.getDescriptor(this);
    }

    @Override
    public boolean getReady() {
        return this.ready;
    }

    @Override
    public String getTracklistSource() {
        return this.tracklistSource;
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
        return MyArtistRecommendedTracklistId.DefaultImpls.get_id(this);
    }

    @Override
    public int hashCode() {
        // Multiplies the id's hash by the type's hash. With id 0, Long.hashCode gives 0, so every
        // instance without an id hashes to 0.
        return Long.hashCode(get_id()) * getTracklistType().hashCode();
    }

    @Override
    public int indexOf(MusicDatabase appData, TrackState state, long trackId) {
        return Tracklist.DefaultImpls.indexOf(this, appData, state, trackId);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean filterUnavailable, long trackId) {
        return Tracklist.DefaultImpls.indexOf(this, appData, filterUnavailable, trackId);
    }

    public final boolean isMy() {
        return this.isMy;
    }

    @Override
    public boolean isNotEmpty(TrackState state, String filterQuery) {
        return Tracklist.DefaultImpls.isNotEmpty(this, state, filterQuery);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filterQuery, TrackState state, int offset, int limit) {
        return Tracklist.DefaultImpls.listItems(this, appData, filterQuery, state, offset, limit);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filterQuery, boolean filterUnavailable, int offset, int limit) {
        return Tracklist.DefaultImpls.listItems(this, appData, filterQuery, filterUnavailable, offset, limit);
    }

    @Override
    public String name() {
        // The display name is the artist's name.
        return this.artist.getName();
    }

    @Override
    public Tracklist reload() {
        return Tracklist.DefaultImpls.reload(this);
    }

    @Override
    public void set_id(long id) {
        MyArtistRecommendedTracklistId.DefaultImpls.set_id(this, id);
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState state) {
        return Tracklist.DefaultImpls.tracks(this, appData, offset, limit, state);
    }

    @Override
    public int tracksCount(boolean filterUnavailable, String filterQuery) {
        return Tracklist.DefaultImpls.tracksCount(this, filterUnavailable, filterQuery);
    }

    @Override
    public int tracksCount(TrackState state, String filterQuery) {
        return Tracklist.DefaultImpls.tracksCount(this, state, filterQuery);
    }

    @Override
    public long tracksDuration(TrackState state, String filterQuery) {
        return Tracklist.DefaultImpls.tracksDuration(this, state, filterQuery);
    }

    @Override
    public long tracksSize(TrackState state, String filterQuery) {
        return Tracklist.DefaultImpls.tracksSize(this, state, filterQuery);
    }
}
