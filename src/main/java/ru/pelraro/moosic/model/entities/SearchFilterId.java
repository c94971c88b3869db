/*
 * Contract for anything that identifies a search filter as a tracklist, built on the entity-based
 * tracklist id contract. The nested DefaultImpls class holds the shared bodies, and both
 * SearchFilter and SearchFilterIdImpl forward their overrides to it. Some answers are fixed: the
 * entity type string and the SEARCH_FILTER tracklist type. The link table name comes from the
 * app-wide database. asEntity resolves an id through the search-filter DAO. The remaining methods
 * null-check their parameters and then hand off to EntityBasedTracklistId.DefaultImpls, which does
 * the actual track queries.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.App2;
import ru.pelraro.moosic.model.types.EntityBasedTracklistId;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.MusicDatabase;
import unnamed.CloseableList;
import kotlin.jvm.internal.Intrinsics;

public interface SearchFilterId extends EntityBasedTracklistId {
    @Override
    Tracklist asEntity(MusicDatabase appData);

    @Override
    TracklistDescriptorImpl getDescriptor();

    @Override
    String getEntityType();

    @Override
    Tracklist.Type getTracklistType();

    @Override
    String getTracksLinksTable();

    @Override
    TracksScope getTracksScope();

    @Override
    long get_id();

    @Override
    int indexOf(MusicDatabase appData, boolean flag, long trackId);

    @Override
    int indexOf(MusicDatabase appData, TrackState trackState, long trackId);

    @Override
    boolean isNotEmpty(TrackState trackState, String str);

    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String str, boolean flag, int offset, int limit);

    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String str, TrackState trackState, int offset, int limit);

    @Override
    Tracklist reload();

    @Override
    void set_id(long id);

    @Override
    CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState trackState);

    @Override
    int tracksCount(boolean flag, String str);

    @Override
    int tracksCount(TrackState trackState, String str);

    @Override
    long tracksDuration(TrackState trackState, String str);

    @Override
    long tracksSize(TrackState trackState, String str);

    /**
     * Static bodies for the interface methods, each taking the receiver as its first argument.
     * Parameter names here differ from the interface's, but each value is passed on in the same
     * position it arrived in.
     */
    public static final class DefaultImpls {
        /**
         * Returns a fixed key that equals the table name on SearchFilter's DbTable annotation.
         */
        public static String getEntityType(SearchFilterId searchFilterId) {
            return "SearchFilters";
        }

        public static TracklistDescriptorImpl getDescriptor(SearchFilterId searchFilterId) {
            return EntityBasedTracklistId.DefaultImpls.getDescriptor(searchFilterId);
        }

        public static Tracklist.Type getTracklistType(SearchFilterId searchFilterId) {
            return Tracklist.Type.SEARCH_FILTER;
        }

        /**
         * Looks the name up on the database returned by App2.getDatabase on every call, not on any
         * MusicDatabase a caller holds.
         */
        public static String getTracksLinksTable(SearchFilterId searchFilterId) {
            return App2.getDatabase().getSearchFilterTrackLink().getTableName();
        }

        public static TracksScope getTracksScope(SearchFilterId searchFilterId) {
            return EntityBasedTracklistId.DefaultImpls.getTracksScope(searchFilterId);
        }

        /**
         * Turns a bare id into the stored entity by asking the search-filter DAO; what comes back
         * for an id with no stored row is decided by getByEntity.
         */
        public static Tracklist asEntity(SearchFilterId searchFilterId, MusicDatabase appData) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            return appData.getSearchFilterDao().getByEntity(searchFilterId);
        }

        public static Tracklist reload(SearchFilterId searchFilterId) {
            return EntityBasedTracklistId.DefaultImpls.reload(searchFilterId);
        }

        public static int indexOf(SearchFilterId searchFilterId, MusicDatabase appData, TrackState trackState, long trackId) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            // The second argument of checkNotNullParameter is the name reported in the exception
            // message, so a null trackState is reported as state.
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.indexOf(searchFilterId, appData, trackState, trackId);
        }

        /**
         * Checks only appData; the boolean and the track id are passed through unchanged.
         */
        public static int indexOf(SearchFilterId searchFilterId, MusicDatabase appData, boolean debug, long trackId) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            return EntityBasedTracklistId.DefaultImpls.indexOf(searchFilterId, appData, debug, trackId);
        }

        public static boolean isNotEmpty(SearchFilterId searchFilterId, TrackState trackState, String query) {
            // Checks only trackState, so a null query is handed on as is. tracksDuration,
            // tracksSize and both tracksCount variants treat the query the same way.
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.isNotEmpty(searchFilterId, trackState, query);
        }

        public static CloseableList<? extends TracklistItem> listItems(SearchFilterId searchFilterId, MusicDatabase appData, String query, TrackState trackState, int direction, int number) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            // The two listItems variants are the only methods here that reject a null query, which
            // is reported under the name filter. Here direction and number sit in the interface's
            // offset and limit positions and are forwarded in that order.
            Intrinsics.checkNotNullParameter(query, "filter");
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.listItems(searchFilterId, appData, query, trackState, direction, number);
        }

        public static CloseableList<? extends TracklistItem> listItems(SearchFilterId searchFilterId, MusicDatabase appData, String query, boolean newLine, int offset, int description) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(query, "filter");
            // Works like the TrackState variant above, with a boolean instead of the state.
            // newLine, offset and description fill the interface's flag, offset and limit
            // positions, in order.
            return EntityBasedTracklistId.DefaultImpls.listItems(searchFilterId, appData, query, newLine, offset, description);
        }

        public static long tracksDuration(SearchFilterId searchFilterId, TrackState trackState, String str) {
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksDuration(searchFilterId, trackState, str);
        }

        public static long tracksSize(SearchFilterId searchFilterId, TrackState trackState, String query) {
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksSize(searchFilterId, trackState, query);
        }

        public static CloseableList<MusicTrack> tracks(SearchFilterId searchFilterId, MusicDatabase appData, int mBalance, int mMaxBalance, TrackState trackState) {
            // mBalance and mMaxBalance arrive in the interface's offset and limit positions and
            // are forwarded in that same order.
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.tracks(searchFilterId, appData, mBalance, mMaxBalance, trackState);
        }

        public static int tracksCount(SearchFilterId searchFilterId, TrackState trackState, String query) {
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksCount(searchFilterId, trackState, query);
        }

        public static int tracksCount(SearchFilterId searchFilterId, boolean mMaxScore, String str) {
            // No parameter is checked here; the boolean and the string go straight through to the
            // entity-based implementation.
            return EntityBasedTracklistId.DefaultImpls.tracksCount(searchFilterId, mMaxScore, str);
        }
    }
}
