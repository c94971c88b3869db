/*
 * Declares the contract of a search-query tracklist identifier and supplies, in the nested
 * DefaultImpls class, static bodies that implementations call with themselves as the first
 * argument. Each body checks its object parameters with Intrinsics.checkNotNullParameter, which
 * throws before any database work starts. It then either answers from search-query constants and
 * tables or forwards to EntityBasedTracklistId.DefaultImpls, which does the shared counting,
 * listing and position lookup. The only state these bodies read is the id passed in and the
 * databases reached through appData or App2.getDatabase().
 */
package ru.pelraro.moosic.model.entities;

import unnamed.App2;
import ru.pelraro.moosic.model.types.EntityBasedTracklistId;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.MusicDatabase;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CloseableList;

public interface SearchQueryId extends EntityBasedTracklistId {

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
    int indexOf(MusicDatabase appData, TrackState state, long trackId);

    @Override
    int indexOf(MusicDatabase appData, boolean isAdmin, long trackId);

    @Override
    boolean isNotEmpty(TrackState state, String filter);

    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, TrackState state, int offset, int limit);

    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, boolean isAdmin, int offset, int limit);

    @Override
    Tracklist reload();

    @Override
    void set_id(long id);

    @Override
    CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState state);

    @Override
    int tracksCount(TrackState state, String filter);

    @Override
    int tracksCount(boolean isAdmin, String filter);

    @Override
    long tracksDuration(TrackState state, String filter);

    @Override
    long tracksSize(TrackState state, String filter);


    /**
     * Static helpers that hold the method bodies; an implementing class forwards its calls here
     * and passes itself as id, so the behaviour is changed in one place for all implementations.
     */
    final class DefaultImpls {
        public static Tracklist asEntity(SearchQueryId id, MusicDatabase appData) {
            Intrinsics.checkNotNullParameter(appData, "appData");

            // Looks the record up through the search-query DAO of the given database; this is one
            // of the four bodies here that do not forward to EntityBasedTracklistId.DefaultImpls.
            return appData.getSearchQueryDao().getByEntity(id);
        }

        public static TracklistDescriptorImpl getDescriptor(SearchQueryId id) {
            return EntityBasedTracklistId.DefaultImpls.getDescriptor(id);
        }

        public static String getEntityType(SearchQueryId id) {
            // Constant returned for every id; the id argument is ignored here, as it is in the
            // tracklist-type and links-table bodies below.
            return "SearchQueries";
        }

        public static Tracklist.Type getTracklistType(SearchQueryId id) {
            return Tracklist.Type.SEARCH_QUERY;
        }

        public static String getTracksLinksTable(SearchQueryId id) {
            // Reads the link table name from the database returned by App2.getDatabase(), not from
            // a caller's MusicDatabase, so this method needs no database argument and ignores id.
            return App2.getDatabase().getSearchQueryTrackLink().getTableName();
        }

        public static TracksScope getTracksScope(SearchQueryId id) {
            return EntityBasedTracklistId.DefaultImpls.getTracksScope(id);
        }

        public static int indexOf(SearchQueryId id, MusicDatabase appData, TrackState state, long musicTrackId) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            // Only appData and state are checked; the track id is a primitive and cannot be null,
            // and the search for its position is left to the shared helper.
            Intrinsics.checkNotNullParameter(state, "state");

            return EntityBasedTracklistId.DefaultImpls.indexOf(id, appData, state, musicTrackId);
        }

        public static int indexOf(SearchQueryId id, MusicDatabase appData, boolean isAdmin, long trackId) {
            Intrinsics.checkNotNullParameter(appData, "appData");

            return EntityBasedTracklistId.DefaultImpls.indexOf(id, appData, isAdmin, trackId);
        }

        public static boolean isNotEmpty(SearchQueryId id, TrackState state, String filter) {
            // filter is not checked here, unlike in listItems, so a null filter is passed on to
            // the shared helper; the same holds for tracksCount, tracksDuration and tracksSize.
            Intrinsics.checkNotNullParameter(state, "state");

            return EntityBasedTracklistId.DefaultImpls.isNotEmpty(id, state, filter);
        }

        public static CloseableList<? extends TracklistItem> listItems(SearchQueryId id, MusicDatabase appData, String filter, TrackState state, int offset, int limit) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            // listItems rejects a null filter, so a caller that wants no filtering must still pass
            // a string rather than null.
            Intrinsics.checkNotNullParameter(filter, "filter");
            Intrinsics.checkNotNullParameter(state, "state");

            return EntityBasedTracklistId.DefaultImpls.listItems(id, appData, filter, state, offset, limit);
        }

        public static CloseableList<? extends TracklistItem> listItems(SearchQueryId id, MusicDatabase appData, String filter, boolean isAdmin, int offset, int limit) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(filter, "filter");

            return EntityBasedTracklistId.DefaultImpls.listItems(id, appData, filter, isAdmin, offset, limit);
        }

        public static Tracklist reload(SearchQueryId id) {
            return EntityBasedTracklistId.DefaultImpls.reload(id);
        }

        public static CloseableList<MusicTrack> tracks(SearchQueryId id, MusicDatabase appData, int offset, int limit, TrackState state) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(state, "state");

            return EntityBasedTracklistId.DefaultImpls.tracks(id, appData, offset, limit, state);
        }

        public static int tracksCount(SearchQueryId id, TrackState state, String filter) {
            Intrinsics.checkNotNullParameter(state, "state");

            return EntityBasedTracklistId.DefaultImpls.tracksCount(id, state, filter);
        }

        public static int tracksCount(SearchQueryId id, boolean isAdmin, String filter) {
            // This overload checks no parameters at all, because its only object argument is
            // filter, which these helpers leave unchecked outside listItems.
            return EntityBasedTracklistId.DefaultImpls.tracksCount(id, isAdmin, filter);
        }

        public static long tracksDuration(SearchQueryId id, TrackState state, String filter) {
            Intrinsics.checkNotNullParameter(state, "state");

            return EntityBasedTracklistId.DefaultImpls.tracksDuration(id, state, filter);
        }

        public static long tracksSize(SearchQueryId id, TrackState state, String filter) {
            Intrinsics.checkNotNullParameter(state, "state");

            return EntityBasedTracklistId.DefaultImpls.tracksSize(id, state, filter);
        }
    }
}
