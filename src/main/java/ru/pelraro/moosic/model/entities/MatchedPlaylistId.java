/*
 * Describes a matched playlist as a tracklist. The interface restates the PlaylistId contract, and
 * DefaultImpls supplies static bodies that take the receiver as an explicit first argument, which
 * MatchedPlaylistIdImpl forwards to. Most bodies null-check their object arguments and pass
 * straight through to PlaylistId.DefaultImpls. Four differ: asEntity loads the record through the
 * playlist DAO, getTracklistType is fixed to MATCHED_PLAYLIST, getTracksScope wraps the receiver
 * for play-by-track-id, and the boolean indexOf asks the track DAO directly using that scope.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.MusicDatabase;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CloseableList;

public interface MatchedPlaylistId extends PlaylistId {

    @Override
    String getEntityType();

    @Override
    String getTracksLinksTable();

    @Override
    int tracksCount(TrackState state, String query);

    @Override
    CloseableList< MusicTrack > tracks(MusicDatabase appData, int offset, int limit, TrackState state);

    @Override
    int tracksCount(boolean countOnlyDownloads, String filter);

    @Override
    long tracksDuration(TrackState state, String query);

    @Override
    long tracksSize(TrackState state, String query);

    @Override
    boolean isMy();

    @Override
    Tracklist.Type getTracklistType();

    @Override
    Tracklist reload();

    @Override
    String getServerId();

    @Override
    void setServerId(String serverId);

    @Override
    int indexOf(MusicDatabase musicDatabase, TrackState trackState, long trackId);

    @Override
    boolean isNotEmpty(TrackState trackState, String query);

    @Override
    TracklistDescriptorImpl getDescriptor();

    @Override
    long get_id();

    @Override
    void set_id(long id);

    @Override
    CloseableList< ? extends TracklistItem> listItems(MusicDatabase appData, String query, boolean filterOnlyDownloaded, int offset, int limit);

    @Override
    CloseableList< ? extends TracklistItem> listItems(MusicDatabase appData, String query, TrackState state, int offset, int limit);

    @Override
    int indexOf(MusicDatabase appData, boolean onlyDownloads, long trackId);

    @Override
    Tracklist asEntity(MusicDatabase appData);

    @Override
    TracksScope getTracksScope();

    /**
     * Static helpers instead of default methods: each takes the implementing instance as
     * matchedPlaylistId, so an implementor passes this.
     */
    static final class DefaultImpls {
        /**
         * Resolves the id into the stored matched playlist through the playlist DAO of appData;
         * what comes back for an id with no row depends on getMatchedPlaylist.
         */
        public static Tracklist asEntity(MatchedPlaylistId matchedPlaylistId, MusicDatabase appData) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            return appData.getPlaylistDao().getMatchedPlaylist(matchedPlaylistId);
        }

        public static TracklistDescriptorImpl getDescriptor(MatchedPlaylistId matchedPlaylistId) {
            return PlaylistId.DefaultImpls.getDescriptor(matchedPlaylistId);
        }

        public static String getEntityType(MatchedPlaylistId matchedPlaylistId) {
            return PlaylistId.DefaultImpls.getEntityType(matchedPlaylistId);
        }

        /**
         * Ignores the receiver and returns the same constant for every matched playlist.
         */
        public static Tracklist.Type getTracklistType(MatchedPlaylistId matchedPlaylistId) {
            return Tracklist.Type.MATCHED_PLAYLIST;
        }

        public static String getTracksLinksTable(MatchedPlaylistId matchedPlaylistId) {
            return PlaylistId.DefaultImpls.getTracksLinksTable(matchedPlaylistId);
        }

        /**
         * Builds a new scope object wrapping the receiver itself on every call; nothing is cached
         * between calls.
         */
        public static TracksScope getTracksScope(MatchedPlaylistId matchedPlaylistId) {
            return new TracksScope.EntityBasedPlayByTrackId(matchedPlaylistId);
        }

        /**
         * The null checks on appData and state run before delegation, so a null argument fails
         * here rather than inside PlaylistId.DefaultImpls.
         */
        public static int indexOf(MatchedPlaylistId matchedPlaylistId, MusicDatabase appData, TrackState state, long trackId) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(state, "state");
            return PlaylistId.DefaultImpls.indexOf(matchedPlaylistId, appData, state, trackId);
        }

        /**
         * Unlike the TrackState overload, this one bypasses PlaylistId.DefaultImpls. It maps the
         * flag to a state, true to DOWNLOADED and false to ALL, then asks the track DAO for the
         * track's position within the receiver's scope. Example: onlyDownloads false and trackId
         * 42 become indexOfTrack(scope, ALL, 42).
         */
        public static int indexOf(MatchedPlaylistId matchedPlaylistId, MusicDatabase appData, boolean onlyDownloads, long trackId) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            int index = appData.getTrackDao().indexOfTrack(
                    matchedPlaylistId.getTracksScope(),
                    onlyDownloads ? TrackState.DOWNLOADED : TrackState.ALL,
                    trackId);
            return index;
        }

        public static boolean isMy(MatchedPlaylistId matchedPlaylistId) {
            return PlaylistId.DefaultImpls.isMy(matchedPlaylistId);
        }

        public static boolean isNotEmpty(MatchedPlaylistId matchedPlaylistId, TrackState state, String query) {
            Intrinsics.checkNotNullParameter(state, "state");
            return PlaylistId.DefaultImpls.isNotEmpty(matchedPlaylistId, state, query);
        }

        /**
         * filter must be non-null here, while isNotEmpty and both tracksCount helpers pass their
         * query on unchecked.
         */
        public static CloseableList< ? extends TracklistItem> listItems(MatchedPlaylistId matchedPlaylistId, MusicDatabase appData, String filter, boolean downloadedOnly, int offset, int limit) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(filter, "filter");
            return PlaylistId.DefaultImpls.listItems(matchedPlaylistId, appData, filter, downloadedOnly, offset, limit);
        }

        public static CloseableList< ? extends TracklistItem> listItems(MatchedPlaylistId matchedPlaylistId, MusicDatabase appData, String filter, TrackState state, int offset, int limit) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(filter, "filter");
            Intrinsics.checkNotNullParameter(state, "state");
            return PlaylistId.DefaultImpls.listItems(matchedPlaylistId, appData, filter, state, offset, limit);
        }

        public static Tracklist reload(MatchedPlaylistId matchedPlaylistId) {
            return PlaylistId.DefaultImpls.reload(matchedPlaylistId);
        }

        public static CloseableList<MusicTrack> tracks(MatchedPlaylistId matchedPlaylistId, MusicDatabase appData, int offset, int limit, TrackState state) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(state, "state");
            return PlaylistId.DefaultImpls.tracks(matchedPlaylistId, appData, offset, limit, state);
        }

        public static int tracksCount(MatchedPlaylistId matchedPlaylistId, TrackState state, String query) {
            Intrinsics.checkNotNullParameter(state, "state");
            return PlaylistId.DefaultImpls.tracksCount(matchedPlaylistId, state, query);
        }

        /**
         * No argument is checked: countOnlyDownloads is primitive and query goes on as given.
         */
        public static int tracksCount(MatchedPlaylistId matchedPlaylistId, boolean countOnlyDownloads, String query) {
            return PlaylistId.DefaultImpls.tracksCount(matchedPlaylistId, countOnlyDownloads, query);
        }

        public static long tracksDuration(MatchedPlaylistId matchedPlaylistId, TrackState state, String query) {
            Intrinsics.checkNotNullParameter(state, "state");
            return PlaylistId.DefaultImpls.tracksDuration(matchedPlaylistId, state, query);
        }

        public static long tracksSize(MatchedPlaylistId matchedPlaylistId, TrackState state, String query) {
            Intrinsics.checkNotNullParameter(state, "state");
            return PlaylistId.DefaultImpls.tracksSize(matchedPlaylistId, state, query);
        }
    }
}
