/*
 * Declares the identity of a playlist as a server-backed entity, an entity-based tracklist and a
 * radio root. DefaultImpls supplies bodies for these members as static methods that take the
 * identifier as _this. Most helpers null-check their arguments and pass straight on to
 * EntityBasedTracklistId.DefaultImpls; asEntity, isMy, the TrackState overload of listItems and
 * the link-table name go to DAOs instead. Playlist calls these helpers from its overrides, so
 * changing a helper changes every class that forwards to it.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.Intrinsics;

import unnamed.App2;
import ru.pelraro.moosic.model.types.EntityBasedTracklistId;
import ru.pelraro.moosic.model.types.ServerBasedEntityId;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.CloseableList;
import unnamed.MusicDatabase;


public interface PlaylistId extends ServerBasedEntityId, EntityBasedTracklistId, RadioRootId {

    /**
     * Each checkNotNullParameter call throws on a null argument before any DAO is touched,
     * reporting the name given there, e.g. "appData" for the database.
     */
    public final class DefaultImpls {
        /**
         * Resolves the identifier to its stored playlist through the caller-supplied database's
         * playlist DAO.
         */
        public static Tracklist asEntity(PlaylistId _this, MusicDatabase musicDatabase) {
            Intrinsics.checkNotNullParameter(musicDatabase, "appData");
            return musicDatabase.getPlaylistDao().getByEntity(_this);
        }

        public static TracklistDescriptorImpl getDescriptor(PlaylistId _this) {
            return EntityBasedTracklistId.DefaultImpls.getDescriptor(_this);
        }

        /**
         * Matches the table name given to Playlist by its DbTable annotation.
         */
        public static String getEntityType(PlaylistId _this) {
            return "Playlists";
        }

        public static Tracklist.Type getTracklistType(PlaylistId _this) {
            return Tracklist.Type.PLAYLIST;
        }

        /**
         * Reads the playlist-track link table name from App2's global database, not from a
         * caller-supplied one.
         */
        public static String getTracksLinksTable(PlaylistId _this) {
            return App2.getDatabase().getPlaylistTrackLinkDao().getTableName();
        }

        public static TracksScope getTracksScope(PlaylistId _this) {
            return EntityBasedTracklistId.DefaultImpls.getTracksScope(_this);
        }

        public static int indexOf(PlaylistId _this, MusicDatabase musicDatabase, TrackState trackState, long j) {
            Intrinsics.checkNotNullParameter(musicDatabase, "appData");
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.indexOf(_this, musicDatabase, trackState, j);
        }

        public static int indexOf(PlaylistId _this, MusicDatabase musicDatabase, boolean z, long j) {
            Intrinsics.checkNotNullParameter(musicDatabase, "appData");
            return EntityBasedTracklistId.DefaultImpls.indexOf(_this, musicDatabase, z, j);
        }

        /**
         * Loads the stored playlist from App2's database and defers to its isMy. When no row is
         * found, the answer is false. Playlist overrides isMy with its own owner and flag check,
         * so for Playlist instances this helper is bypassed.
         */
        public static boolean isMy(PlaylistId _this) {
            Playlist playlist = App2.getDatabase().getPlaylistDao().getByEntity(_this);
            return playlist != null && playlist.isMy();
        }

        public static boolean isNotEmpty(PlaylistId _this, TrackState trackState, String str) {
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.isNotEmpty(_this, trackState, str);
        }

        /**
         * Unlike the boolean overload, this queries the track DAO directly and passes the state
         * ahead of the filter. Database, filter and state must all be non-null.
         */
        public static CloseableList<? extends TracklistItem> listItems(PlaylistId _this, MusicDatabase musicDatabase, String str, TrackState trackState, int i, int i2) {
            Intrinsics.checkNotNullParameter(musicDatabase, "appData");
            Intrinsics.checkNotNullParameter(str, "filter");
            Intrinsics.checkNotNullParameter(trackState, "state");
            return musicDatabase.getTrackDao().listPlaylistTracks(_this, trackState, str, i, i2);
        }

        public static CloseableList<? extends TracklistItem> listItems(PlaylistId _this, MusicDatabase musicDatabase, String str, boolean z, int i, int i2) {
            Intrinsics.checkNotNullParameter(musicDatabase, "appData");
            Intrinsics.checkNotNullParameter(str, "filter");
            return EntityBasedTracklistId.DefaultImpls.listItems(_this, musicDatabase, str, z, i, i2);
        }

        public static Tracklist reload(PlaylistId _this) {
            return EntityBasedTracklistId.DefaultImpls.reload(_this);
        }

        public static CloseableList<MusicTrack> tracks(PlaylistId _this, MusicDatabase musicDatabase, int i, int i2, TrackState trackState) {
            Intrinsics.checkNotNullParameter(musicDatabase, "appData");
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.tracks(_this, musicDatabase, i, i2, trackState);
        }

        /**
         * The filter string is not null-checked here, nor in tracksDuration, tracksSize or
         * isNotEmpty; it is passed on as given.
         */
        public static int tracksCount(PlaylistId _this, TrackState trackState, String str) {
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksCount(_this, trackState, str);
        }

        /**
         * Runs no argument checks; both values go straight to the shared helper.
         */
        public static int tracksCount(PlaylistId _this, boolean z, String str) {
            return EntityBasedTracklistId.DefaultImpls.tracksCount(_this, z, str);
        }

        public static long tracksDuration(PlaylistId _this, TrackState trackState, String str) {
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksDuration(_this, trackState, str);
        }

        public static long tracksSize(PlaylistId _this, TrackState trackState, String str) {
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksSize(_this, trackState, str);
        }
    }

    /**
     * Re-declares inherited members. isMy is the only member here without Override, so this
     * interface introduces it.
     */
    @Override
    Tracklist asEntity(MusicDatabase musicDatabase);

    @Override
    TracklistDescriptorImpl getDescriptor();

    @Override
    String getEntityType();

    @Override
    String getServerId();

    @Override
    Tracklist.Type getTracklistType();

    @Override
    String getTracksLinksTable();

    @Override
    TracksScope getTracksScope();

    @Override
    long get_id();

    @Override
    int indexOf(MusicDatabase musicDatabase, TrackState trackState, long j);

    @Override
    int indexOf(MusicDatabase musicDatabase, boolean z, long j);

    boolean isMy();

    @Override
    boolean isNotEmpty(TrackState trackState, String str);

    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase musicDatabase, String str, TrackState trackState, int i, int i2);

    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase musicDatabase, String str, boolean z, int i, int i2);

    @Override
    Tracklist reload();

    @Override
    void setServerId(String str);

    @Override
    void set_id(long j);

    @Override
    CloseableList<MusicTrack> tracks(MusicDatabase musicDatabase, int i, int i2, TrackState trackState);

    @Override
    int tracksCount(TrackState trackState, String str);

    @Override
    int tracksCount(boolean z, String str);

    @Override
    long tracksDuration(TrackState trackState, String str);

    @Override
    long tracksSize(TrackState trackState, String str);
}
