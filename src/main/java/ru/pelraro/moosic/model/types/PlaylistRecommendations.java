/*
 * Presents the recommended tracks of one playlist as an entity-based tracklist that borrows the
 * playlist's id and server id. Track links are kept in the PlaylistsRecommendedTracksLinks table,
 * and the same string also serves as the entity type. Readiness depends on the playlist's
 * recommendations timestamp. Queueing, indexing, listing, counting, duration, size and reload go
 * to EntityBasedTracklist.DefaultImpls with this instance, so those defaults see the values these
 * overrides report.
 */
package ru.pelraro.moosic.model.types;

import unnamed.App2;
import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.TracklistItem;

import unnamed.CloseableList;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;

public final class PlaylistRecommendations implements EntityBasedTracklist {
    /**
     * The tracklist keeps no copy of the id, server id or timestamp; each accessor reads them from
     * this playlist when it is called.
     */
    private final Playlist playlist;

    public PlaylistRecommendations(Playlist playlist) {
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        this.playlist = playlist;
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, TrackState trackState, ListeningSource listeningSource, String str) {
        return EntityBasedTracklist.DefaultImpls.addToPlayerQueue(this, appData, trackState, listeningSource, str);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, boolean z, ListeningSource listeningSource, String str) {
        return EntityBasedTracklist.DefaultImpls.addToPlayerQueue(this, appData, z, listeningSource, str);
    }

    @Override
    public Tracklist asEntity(MusicDatabase appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        return this;
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return EntityBasedTracklist.DefaultImpls.getDescriptor(this);
    }

    @Override
    public String getEntityType() {
        // Returns the same literal as getTracksLinksTable, so the entity type and the links table
        // name always agree.
        return "PlaylistsRecommendedTracksLinks";
    }

    public final Playlist getPlaylist() {
        return this.playlist;
    }

    /**
     * Ready only when the recommendations timestamp is positive; 0 or any negative value counts as
     * not ready.
     */
    @Override
    public boolean getReady() {
        return this.playlist.getRecommendationsTs() > 0;
    }

    /**
     * Builds the request path from the playlist's server id, so server id 7 gives
     * /recommendation/playlist/7/tracks/.
     */
    @Override
    public String getTracklistSource() {
        return "/recommendation/playlist/" + this.playlist.getServerId() + "/tracks/";
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return Tracklist.Type.PLAYLIST_RECOMMENDATIONS;
    }

    @Override
    public String getTracksLinksTable() {
        return "PlaylistsRecommendedTracksLinks";
    }

    /**
     * A new EntityBased scope wrapping this tracklist is created on every call, so two calls
     * return different scope objects.
     */
    @Override
    public TracksScope getTracksScope() {
        return new TracksScope.EntityBased(this);
    }

    /**
     * The id always comes from the playlist, and set_id below has an empty body, so writes through
     * the interface never change it.
     */
    @Override
    public long get_id() {
        return this.playlist.get_id();
    }

    @Override
    public int indexOf(MusicDatabase appData, TrackState trackState, long j) {
        return EntityBasedTracklist.DefaultImpls.indexOf(this, appData, trackState, j);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean z, long j) {
        return EntityBasedTracklist.DefaultImpls.indexOf(this, appData, z, j);
    }

    @Override
    public boolean isNotEmpty(TrackState trackState, String str) {
        return EntityBasedTracklist.DefaultImpls.isNotEmpty(this, trackState, str);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String str, TrackState trackState, int i, int i2) {
        return EntityBasedTracklist.DefaultImpls.listItems(this, appData, str, trackState, i, i2);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String str, boolean z, int i, int i2) {
        return EntityBasedTracklist.DefaultImpls.listItems(this, appData, str, z, i, i2);
    }

    /**
     * Reads the title_recommend_tracks string through the application context on every call; a
     * null result fails the Kotlin expression check.
     */
    @Override
    public String name() {
        String string = App2.getApp().getString(R.string.title_recommend_tracks);
        Intrinsics.checkNotNullExpressionValue(string, "app().getString(R.string.title_recommend_tracks)");
        return string;
    }

    @Override
    public Tracklist reload() {
        return EntityBasedTracklist.DefaultImpls.reload(this);
    }

    @Override
    public void set_id(long value) {
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int i, int i2, TrackState trackState) {
        return EntityBasedTracklist.DefaultImpls.tracks(this, appData, i, i2, trackState);
    }

    @Override
    public int tracksCount(TrackState trackState, String str) {
        return EntityBasedTracklist.DefaultImpls.tracksCount(this, trackState, str);
    }

    @Override
    public int tracksCount(boolean z, String str) {
        return EntityBasedTracklist.DefaultImpls.tracksCount(this, z, str);
    }

    @Override
    public long tracksDuration(TrackState trackState, String str) {
        return EntityBasedTracklist.DefaultImpls.tracksDuration(this, trackState, str);
    }

    @Override
    public long tracksSize(TrackState trackState, String str) {
        return EntityBasedTracklist.DefaultImpls.tracksSize(this, trackState, str);
    }
}
