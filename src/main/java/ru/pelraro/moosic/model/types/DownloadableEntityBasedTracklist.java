/*
 * Joins the entity-backed and downloadable tracklist contracts into one interface and fixes which
 * inherited default each member uses. DefaultImpls holds static helpers that take the tracklist as
 * an explicit first argument, and implementers call them from their overrides. Most helpers
 * null-check their arguments and forward to EntityBasedTracklist.DefaultImpls. The two
 * download-queue helpers call the database's download repository directly, and getDownloadState
 * goes to DownloadableTracklist.DefaultImpls instead. The abstract redeclarations restate the
 * members of both parents, so each member has a single declaration on this type.
 */
package ru.pelraro.moosic.model.types;

import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.TracklistItem;

import unnamed.CloseableList;
import unnamed.DownloadState;
import unnamed.ListeningSource;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicDatabase;

public interface DownloadableEntityBasedTracklist extends EntityBasedTracklist, DownloadableTracklist {

    /**
     * Реализации методов интерфейса по умолчанию.
     */
    final class DefaultImpls {
        /**
         * Enqueues the tracklist as a whole through the download repository and forwards the
         * string argument. The repository receives the tracklist object itself.
         */
        public static void addToDownloadQueue(DownloadableEntityBasedTracklist downloadableEntityBasedTracklist, MusicDatabase appData, String str) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            appData.getDownloadTrackRepository().enqueueTracklist(downloadableEntityBasedTracklist, str);
        }

        /**
         * Selects order by the boolean flag. After the checks it hands off to the entity-based
         * default, which reaches Tracklist.DefaultImpls, so queueing matches a plain entity list.
         */
        public static int addToPlayerQueue(DownloadableEntityBasedTracklist downloadableEntityBasedTracklist, MusicDatabase appData, boolean z, ListeningSource sourceScreen, String str) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
            return EntityBasedTracklist.DefaultImpls.addToPlayerQueue(downloadableEntityBasedTracklist, appData, z, sourceScreen, str);
        }

        /**
         * The same hand-off, selecting tracks by TrackState. The null check on musicDatabase
         * reports it under the name appData, the interface's parameter name.
         */
        public static int addToPlayerQueue(DownloadableEntityBasedTracklist downloadableEntityBasedTracklist, MusicDatabase musicDatabase, TrackState trackState, ListeningSource sourceScreen, String str2) {
            Intrinsics.checkNotNullParameter(musicDatabase, "appData");
            Intrinsics.checkNotNullParameter(trackState, "state");
            Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
            return EntityBasedTracklist.DefaultImpls.addToPlayerQueue(downloadableEntityBasedTracklist, musicDatabase, trackState, sourceScreen, str2);
        }

        /**
         * The descriptor is built along this chain: this helper, then
         * EntityBasedTracklist.DefaultImpls, then Tracklist.DefaultImpls.
         */
        public static TracklistDescriptorImpl getDescriptor(DownloadableEntityBasedTracklist downloadableEntityBasedTracklist) {
            return EntityBasedTracklist.DefaultImpls.getDescriptor(downloadableEntityBasedTracklist);
        }

        /**
         * The only helper here that goes to DownloadableTracklist.DefaultImpls, so download status
         * follows the downloadable contract rather than the entity one.
         */
        public static DownloadState getDownloadState(DownloadableEntityBasedTracklist downloadableEntityBasedTracklist) {
            return DownloadableTracklist.DefaultImpls.getDownloadState(downloadableEntityBasedTracklist);
        }

        /**
         * Through the entity-based default this ends in EntityBasedTracklistId.DefaultImpls, so
         * the scope comes from the id side of the hierarchy.
         */
        public static TracksScope getTracksScope(DownloadableEntityBasedTracklist downloadableEntityBasedTracklist) {
            return EntityBasedTracklist.DefaultImpls.getTracksScope(downloadableEntityBasedTracklist);
        }

        /**
         * In the TrackState overload both object arguments are required, and the lookup passes
         * through the entity default to Tracklist.DefaultImpls.
         */
        public static int indexOf(DownloadableEntityBasedTracklist downloadableEntityBasedTracklist, MusicDatabase appData, TrackState state, long j) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklist.DefaultImpls.indexOf(downloadableEntityBasedTracklist, appData, state, j);
        }

        /**
         * In the boolean overload only appData is checked. The entity default routes it to
         * EntityBasedTracklistId.DefaultImpls, so it runs different code from the TrackState
         * overload.
         */
        public static int indexOf(DownloadableEntityBasedTracklist downloadableEntityBasedTracklist, MusicDatabase appData, boolean z, long j) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            return EntityBasedTracklist.DefaultImpls.indexOf(downloadableEntityBasedTracklist, appData, z, j);
        }

        /**
         * Only state must be non-null. A null filterStr is forwarded as it is.
         */
        public static boolean isNotEmpty(DownloadableEntityBasedTracklist tracklist, TrackState state, String filterStr) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklist.DefaultImpls.isNotEmpty(tracklist, state, filterStr);
        }

        /**
         * Unlike the counting helpers, this one requires a non-null filter string. The two ints
         * are forwarded in the order received.
         */
        public static CloseableList<? extends TracklistItem> listItems(DownloadableEntityBasedTracklist downloadableEntityBasedTracklist, MusicDatabase appData, String str, TrackState trackState, int i, int i2) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(str, "filter");
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklist.DefaultImpls.listItems(downloadableEntityBasedTracklist, appData, str, trackState, i, i2);
        }

        /**
         * The boolean-ordered variant follows the same rule: the filter must be non-null, and only
         * the flag replaces state.
         */
        public static CloseableList<? extends TracklistItem> listItems(DownloadableEntityBasedTracklist downloadableEntityBasedTracklist, MusicDatabase appData, String str, boolean z, int i, int i2) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(str, "filter");
            return EntityBasedTracklist.DefaultImpls.listItems(downloadableEntityBasedTracklist, appData, str, z, i, i2);
        }

        /**
         * Goes through the entity default to Tracklist.DefaultImpls and returns the Tracklist it
         * yields unchanged.
         */
        public static Tracklist reload(DownloadableEntityBasedTracklist downloadableEntityBasedTracklist) {
            return EntityBasedTracklist.DefaultImpls.reload(downloadableEntityBasedTracklist);
        }

        /**
         * Clears downloads for this tracklist through the repository. The download-in-progress
         * flag is not touched here.
         */
        public static void removeFromDownloadQueue(DownloadableEntityBasedTracklist downloadableEntityBasedTracklist, MusicDatabase appData) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            appData.getDownloadTrackRepository().clearTracklistDownloads(downloadableEntityBasedTracklist);
        }

        /**
         * Pages concrete tracks. appData and state are required, and the ints keep their positions
         * all the way to Tracklist.DefaultImpls.
         */
        public static CloseableList<MusicTrack> tracks(DownloadableEntityBasedTracklist downloadableEntityBasedTracklist, MusicDatabase appData, int i, int i2, TrackState trackState) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklist.DefaultImpls.tracks(downloadableEntityBasedTracklist, appData, i, i2, trackState);
        }

        /**
         * A null filter is allowed in the count; only state is checked.
         */
        public static int tracksCount(DownloadableEntityBasedTracklist downloadableEntityBasedTracklist, TrackState state, String str2) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklist.DefaultImpls.tracksCount(downloadableEntityBasedTracklist, state, str2);
        }

        /**
         * Nothing is checked in the boolean count. The flag is primitive and the string is passed
         * on as given.
         */
        public static int tracksCount(DownloadableEntityBasedTracklist downloadableEntityBasedTracklist, boolean z, String str) {
            return EntityBasedTracklist.DefaultImpls.tracksCount(downloadableEntityBasedTracklist, z, str);
        }

        /**
         * Size and duration are long totals that follow the same check-then-forward path: state is
         * required and the filter may be null.
         */
        public static long tracksSize(DownloadableEntityBasedTracklist downloadableEntityBasedTracklist, TrackState state, String str2) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklist.DefaultImpls.tracksSize(downloadableEntityBasedTracklist, state, str2);
        }

        public static long tracksDuration(DownloadableEntityBasedTracklist downloadableEntityBasedTracklist, TrackState state, String str2) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklist.DefaultImpls.tracksDuration(downloadableEntityBasedTracklist, state, str2);
        }
    }

    /**
     * Redeclared abstract, so implementers must override it. Calling
     * DefaultImpls.addToDownloadQueue with this gives the repository-backed behaviour.
     */
    @Override
    void addToDownloadQueue(MusicDatabase appData, String sourceScreen);

    @Override
    int addToPlayerQueue(MusicDatabase appData, TrackState state, ListeningSource sourceScreen, String filterStr);

    @Override
    int addToPlayerQueue(MusicDatabase appData, boolean reversed, ListeningSource sourceScreen, String filterStr);

    /**
     * DefaultImpls offers no helper for asEntity, so each implementer supplies its own.
     */
    @Override
    Tracklist asEntity(MusicDatabase appData);

    @Override
    TracklistDescriptorImpl getDescriptor();

    /**
     * Neither DefaultImpls class here has a helper for reading or writing the download-in-progress
     * flag, so implementers keep it themselves.
     */
    @Override
    boolean getDownloadInProgress();

    @Override
    DownloadState getDownloadState();

    /**
     * getEntityType has no helper in either DefaultImpls class here, and neither does
     * getTracksLinksTable; implementers must provide both.
     */
    @Override
    String getEntityType();

    /**
     * getReady, getTracklistSource and getTracklistType likewise have no helper and are left to
     * implementers.
     */
    @Override
    boolean getReady();

    @Override
    String getTracklistSource();

    @Override
    Type getTracklistType();

    @Override
    String getTracksLinksTable();

    @Override
    TracksScope getTracksScope();

    /**
     * The id pair get_id/set_id has no default here either.
     */
    @Override
    long get_id();

    @Override
    int indexOf(MusicDatabase appData, TrackState state, long trackId);

    @Override
    int indexOf(MusicDatabase appData, boolean reversed, long trackId);

    @Override
    boolean isMy();

    @Override
    boolean isNotEmpty(TrackState state, String filterStr);

    /**
     * The helpers pass these two ints on by position, in the order they arrive.
     */
    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filterStr, TrackState state, int limit, int offset);

    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filterStr, boolean isPlayer, int offset, int limit);

    @Override
    String name();

    @Override
    Tracklist reload();

    @Override
    void removeFromDownloadQueue(MusicDatabase appData);

    @Override
    void setDownloadInProgress(boolean value);

    @Override
    void set_id(long id);

    /**
     * The paging ints are forwarded positionally by the tracks helper, the same as in listItems.
     */
    @Override
    CloseableList<MusicTrack> tracks(MusicDatabase appData, int limit, int offset, TrackState state);

    @Override
    int tracksCount(TrackState state, String filterStr);

    @Override
    int tracksCount(boolean isPlayer, String filterStr);

    @Override
    long tracksSize(TrackState state, String filterStr);

    @Override
    long tracksDuration(TrackState state, String filterStr);
}
