/*
 * Identity contract for albums that combines server-based ids, an entity-backed tracklist and a
 * radio root. The nested DefaultImpls holds the shared method bodies as static methods taking the
 * AlbumId as their first argument, and implementing classes such as Album forward to them. Most
 * bodies check non-null arguments and then pass through to EntityBasedTracklistId.DefaultImpls.
 * The album-specific parts are the "Albums" entity type, the ALBUM tracklist type, the album-track
 * link table from the database and entity lookup through the album repository.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.App2;
import ru.pelraro.moosic.model.types.DownloadableEntityBasedTracklist;
import ru.pelraro.moosic.model.types.EntityBasedTracklistId;
import ru.pelraro.moosic.model.types.ServerBasedEntityId;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.CloseableList;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicDatabase;

public interface AlbumId extends ServerBasedEntityId, EntityBasedTracklistId, RadioRootId {

    /**
     * Static bodies for the interface's default behaviour. Each takes the AlbumId explicitly
     * because the implementing class calls it with this.
     */
    public static final class DefaultImpls {
        public static boolean isNotEmpty(AlbumId id, TrackState state, String filter) {
            // The state is rejected if null before delegating; filter is passed through unchecked,
            // so it may be null in this path.
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.isNotEmpty(id, state, filter);
        }

        public static int tracksCount(AlbumId id, TrackState state, String filter) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksCount(id, state, filter);
        }

        /**
         * The boolean overload has no object arguments other than filter, so there is nothing to
         * check before delegating.
         */
        public static int tracksCount(AlbumId id, boolean onlyMy, String filter) {
            return EntityBasedTracklistId.DefaultImpls.tracksCount(id, onlyMy, filter);
        }

        public static long tracksDuration(AlbumId id, TrackState state, String filter) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksDuration(id, state, filter);
        }

        public static long tracksSize(AlbumId id, TrackState state, String filter) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksSize(id, state, filter);
        }

        /**
         * This overload and the next one locate a track by id within the album, selecting tracks
         * either by onlyMy or by TrackState.
         */
        public static int indexOf(AlbumId id, MusicDatabase appData, boolean onlyMy, long trackId) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            return EntityBasedTracklistId.DefaultImpls.indexOf(id, appData, onlyMy, trackId);
        }

        public static int indexOf(AlbumId id, MusicDatabase appData, TrackState state, long trackId) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.indexOf(id, appData, state, trackId);
        }

        /**
         * Unlike the count and duration helpers, listItems requires a non-null filter.
         */
        public static CloseableList<? extends TracklistItem> listItems(AlbumId id, MusicDatabase appData, String filter, boolean onlyMy, int offset, int limit) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(filter, "filter");
            return EntityBasedTracklistId.DefaultImpls.listItems(id, appData, filter, onlyMy, offset, limit);
        }

        public static CloseableList<? extends TracklistItem> listItems(AlbumId id, MusicDatabase appData, String filter, TrackState state, int offset, int limit) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(filter, "filter");
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.listItems(id, appData, filter, state, offset, limit);
        }

        /**
         * offset and limit are passed unchanged for paging, and the result is a CloseableList.
         */
        public static CloseableList<MusicTrack> tracks(AlbumId id, MusicDatabase appData, int offset, int limit, TrackState state) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracks(id, appData, offset, limit, state);
        }

        public static DownloadableEntityBasedTracklist asEntity(AlbumId id, MusicDatabase appData) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            // Resolves the id to a stored album through the album repository held by appData.
            return appData.getAlbumRepository().getByEntity(id);
        }

        public static String getEntityType(AlbumId id) {
            // Constant entity type, the same string as the table name on Album.
            return "Albums";
        }

        public static Tracklist.Type getTracklistType(AlbumId id) {
            // Always ALBUM, whatever the id.
            return Tracklist.Type.ALBUM;
        }

        public static TracksScope getTracksScope(AlbumId id) {
            return EntityBasedTracklistId.DefaultImpls.getTracksScope(id);
        }

        public static TracklistDescriptorImpl getDescriptor(AlbumId id) {
            return EntityBasedTracklistId.DefaultImpls.getDescriptor(id);
        }

        public static String getTracksLinksTable(AlbumId id) {
            // Reads the link table name from the global database rather than from a passed-in
            // MusicDatabase.
            return App2.getDatabase().getAlbumTrackLink().getTableName();
        }

        public static Tracklist reload(AlbumId id) {
            return EntityBasedTracklistId.DefaultImpls.reload(id);
        }
    }

    /**
     * These overrides restate inherited signatures with the AlbumId's parameter names; their
     * shared bodies live in DefaultImpls.
     */
    @Override
    boolean isNotEmpty(TrackState state, String filter);

    @Override
    int tracksCount(boolean onlyMy, String filter);

    @Override
    int tracksCount(TrackState state, String filter);

    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, TrackState state, int offset, int limit);

    @Override
    long tracksDuration(TrackState state, String filter);

    @Override
    long tracksSize(TrackState state, String filter);

    @Override
    CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState state);

    /**
     * Declared here with no inherited counterpart; Album implements it with the repository lookup
     * and routes asEntity through it.
     */
    DownloadableEntityBasedTracklist asDownloadableEntity(MusicDatabase appData);

    @Override
    long get_id();

    @Override
    void setServerId(String serverId);

    @Override
    void set_id(long id);

    @Override
    String getEntityType();

    @Override
    String getServerId();

    @Override
    int indexOf(MusicDatabase appData, boolean onlyMy, long trackId);

    @Override
    int indexOf(MusicDatabase appData, TrackState state, long trackId);

    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, boolean onlyMy, int offset, int limit);

    /**
     * Album returns the same repository-loaded object here as from asDownloadableEntity.
     */
    @Override
    Tracklist asEntity(MusicDatabase appData);

    @Override
    String getTracksLinksTable();

    @Override
    Tracklist reload();

    @Override
    TracklistDescriptorImpl getDescriptor();

    @Override
    Tracklist.Type getTracklistType();

    @Override
    TracksScope getTracksScope();
}
