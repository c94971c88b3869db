/*
 * Identifies a dynamic playlist by local and server id and provides its tracklist behaviour as
 * static methods in DefaultImpls, which DynamicPlaylist calls explicitly. Four answers are
 * specific to dynamic playlists: the entity type "DynamicPlaylists", the DYNAMIC_PLAYLIST
 * tracklist type, a track-link table name read from the database, and asEntity loading the row
 * through the dynamic playlist DAO. The remaining methods null-check some arguments and forward to
 * EntityBasedTracklistId.DefaultImpls.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.App2;
import ru.pelraro.moosic.model.types.EntityBasedTracklistId;
import ru.pelraro.moosic.model.types.ServerBasedEntityId;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.MusicDatabase;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CloseableList;

public interface DynamicPlaylistId extends ServerBasedEntityId, EntityBasedTracklistId {

    /**
     * The methods are static, so each takes the instance as _this. The Intrinsics checks throw on
     * a null argument before any query runs.
     */
    public final class DefaultImpls {
        /**
         * Checks appData for null but does the lookup on the app-wide database from App2.
         */
        public static Tracklist asEntity(DynamicPlaylistId _this, MusicDatabase appData) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            // The DAO result is cast to Tracklist, so anything else returned there fails with a
            // ClassCastException.
            return (Tracklist) App2.getDatabase().getDynamicPlaylistDao().getByEntity(_this);
        }

        public static TracklistDescriptorImpl getDescriptor(DynamicPlaylistId _this) {
            return EntityBasedTracklistId.DefaultImpls.getDescriptor(_this);
        }

        public static String getEntityType(DynamicPlaylistId _this) {
            // A constant that must equal the DynamicPlaylists table name in DynamicPlaylist's
            // DbTable.
            return "DynamicPlaylists";
        }

        public static Tracklist.Type getTracklistType(DynamicPlaylistId _this) {
            return Tracklist.Type.DYNAMIC_PLAYLIST;
        }

        public static String getTracksLinksTable(DynamicPlaylistId _this) {
            // Read from the database's link table on each call instead of hard-coded, so it
            // follows that table's definition.
            return App2.getDatabase().getDynamicPlaylistTrackLinkTable().getTableName();
        }

        public static TracksScope getTracksScope(DynamicPlaylistId _this) {
            return EntityBasedTracklistId.DefaultImpls.getTracksScope(_this);
        }

        /**
         * In the TrackState variant, both appData and state must be non-null.
         */
        public static int indexOf(DynamicPlaylistId _this, MusicDatabase appData, TrackState trackState, long j) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.indexOf(_this, appData, trackState, j);
        }

        /**
         * In the boolean variant, only appData is checked.
         */
        public static int indexOf(DynamicPlaylistId _this, MusicDatabase appData, boolean z, long j) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            return EntityBasedTracklistId.DefaultImpls.indexOf(_this, appData, z, j);
        }

        public static boolean isNotEmpty(DynamicPlaylistId _this, TrackState trackState, String str) {
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.isNotEmpty(_this, trackState, str);
        }

        public static CloseableList<? extends TracklistItem> listItems(DynamicPlaylistId _this, MusicDatabase appData, String str, TrackState trackState, int i, int i2) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            // The filter string is required here, while isNotEmpty, tracksCount, tracksDuration
            // and tracksSize do not check their string argument.
            Intrinsics.checkNotNullParameter(str, "filter");
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.listItems(_this, appData, str, trackState, i, i2);
        }

        public static CloseableList<? extends TracklistItem> listItems(DynamicPlaylistId _this, MusicDatabase appData, String str, boolean z, int i, int i2) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(str, "filter");
            return EntityBasedTracklistId.DefaultImpls.listItems(_this, appData, str, z, i, i2);
        }

        /**
         * Takes no arguments, so there is nothing to check before forwarding.
         */
        public static Tracklist reload(DynamicPlaylistId _this) {
            return EntityBasedTracklistId.DefaultImpls.reload(_this);
        }

        public static CloseableList<MusicTrack> tracks(DynamicPlaylistId _this, MusicDatabase appData, int i, int i2, TrackState trackState) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.tracks(_this, appData, i, i2, trackState);
        }

        public static int tracksCount(DynamicPlaylistId _this, TrackState trackState, String str) {
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksCount(_this, trackState, str);
        }

        /**
         * The boolean variant does no null checks at all.
         */
        public static int tracksCount(DynamicPlaylistId _this, boolean z, String str) {
            return EntityBasedTracklistId.DefaultImpls.tracksCount(_this, z, str);
        }

        public static long tracksDuration(DynamicPlaylistId _this, TrackState trackState, String str) {
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksDuration(_this, trackState, str);
        }

        public static long tracksSize(DynamicPlaylistId _this, TrackState trackState, String str) {
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksSize(_this, trackState, str);
        }
    }

    /**
     * These abstract methods restate inherited signatures. DynamicPlaylist implements the
     * tracklist ones by calling the matching DefaultImpls method.
     */
    @Override
    Tracklist asEntity(MusicDatabase musicDatabase);

    @Override
    TracklistDescriptorImpl getDescriptor();

    @Override
    String getEntityType();

    /**
     * DefaultImpls provides nothing for getServerId, setServerId, get_id or set_id, so
     * implementers must hold both ids themselves.
     */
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
