/*
 * Describes a home page section as a tracklist identity, with DefaultImpls supplying the static
 * bodies that implementations forward to. Shared tracklist behaviour such as counting, paging and
 * indexing comes from EntityBasedTracklistId.DefaultImpls after the reference arguments are
 * null-checked. The home-page parts are the constant entity type, the HOME_PAGE tracklist type,
 * the home page links table, and asEntity, which looks up the stored page through the home page
 * DAO of the database passed in. HomeMusicPage both implements this interface and overrides
 * asEntity and the links table, so its behaviour can differ from that of a bare
 * HomeMusicPageIdImpl.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.EntityBasedTracklistId;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.CloseableList;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicDatabase;
import unnamed.App2;

/**
 * Restates the EntityBasedTracklistId members so a home page id can be used wherever that type is
 * needed.
 */
public interface HomeMusicPageId extends EntityBasedTracklistId {
    @Override
    String getEntityType();

    @Override
    Tracklist asEntity(MusicDatabase appData);

    @Override
    TracklistDescriptorImpl getDescriptor();

    @Override
    Tracklist.Type getTracklistType();

    @Override
    String getTracksLinksTable();

    @Override
    TracksScope getTracksScope();

    @Override
    long get_id();

    @Override
    int indexOf(MusicDatabase appData, TrackState trackState, long trackId);

    @Override
    int indexOf(MusicDatabase appData, boolean isRepeat, long trackId);

    @Override
    boolean isNotEmpty(TrackState trackState, String query);

    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, TrackState trackState, int offset, int limit);

    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, boolean stateFlag, int offset, int limit);

    @Override
    Tracklist reload();

    @Override
    void set_id(long id);

    @Override
    CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState trackState);

    @Override
    int tracksCount(TrackState trackState, String query);

    @Override
    int tracksCount(boolean stateFlag, String query);

    @Override
    long tracksDuration(TrackState trackState, String query);

    @Override
    long tracksSize(TrackState trackState, String query);

    /**
     * Static bodies that take the id as $this; HomeMusicPageIdImpl and HomeMusicPage both call
     * them wherever they do not override.
     */
    final class DefaultImpls {
        /**
         * Unlike the genre block variant, this lookup uses the home page DAO of the given appData,
         * so the caller picks the database; appData must be non-null.
         */
        public static Tracklist asEntity(HomeMusicPageId $this, MusicDatabase appData) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            return appData.getHomePageDao().getByEntity($this);
        }

        public static TracklistDescriptorImpl getDescriptor(HomeMusicPageId $this) {
            return EntityBasedTracklistId.DefaultImpls.getDescriptor($this);
        }

        public static String getEntityType(HomeMusicPageId $this) {
            return "HomeMusicPages";
        }

        /**
         * Every home page id reports HOME_PAGE as its type, including HomeMusicPage, which
         * forwards here.
         */
        public static Tracklist.Type getTracklistType(HomeMusicPageId $this) {
            return Tracklist.Type.HOME_PAGE;
        }

        public static String getTracksLinksTable(HomeMusicPageId $this) {
            // The table name is read from the current user's home pages via getHomePageTrackLink() on
            // each call. HomeMusicPage overrides this for popularTracks pages.
            return App2.getDatabase().getHomePageTrackLink().getTableName();
        }

        public static TracksScope getTracksScope(HomeMusicPageId $this) {
            return EntityBasedTracklistId.DefaultImpls.getTracksScope($this);
        }

        /**
         * trackState is checked under the name state, so a null shows up in the error as state;
         * trackId is primitive and needs no check.
         */
        public static int indexOf(HomeMusicPageId $this, MusicDatabase appData, TrackState trackState, long trackId) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.indexOf($this, appData, trackState, trackId);
        }

        /**
         * Boolean-flag variant; only appData is checked.
         */
        public static int indexOf(HomeMusicPageId $this, MusicDatabase appData, boolean isRepeat, long trackId) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            return EntityBasedTracklistId.DefaultImpls.indexOf($this, appData, isRepeat, trackId);
        }

        /**
         * query is passed on unchecked, so it may be null here.
         */
        public static boolean isNotEmpty(HomeMusicPageId $this, TrackState trackState, String query) {
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.isNotEmpty($this, trackState, query);
        }

        /**
         * appData, filter and state are required; offset and limit pass through without range
         * checks.
         */
        public static CloseableList<? extends TracklistItem> listItems(HomeMusicPageId $this, MusicDatabase appData, String filter, TrackState trackState, int offset, int limit) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(filter, "filter");
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.listItems($this, appData, filter, trackState, offset, limit);
        }

        /**
         * Same as the variant above but with a boolean flag, so only appData and filter are
         * checked.
         */
        public static CloseableList<? extends TracklistItem> listItems(HomeMusicPageId $this, MusicDatabase appData, String filter, boolean stateFlag, int offset, int limit) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(filter, "filter");
            return EntityBasedTracklistId.DefaultImpls.listItems($this, appData, filter, stateFlag, offset, limit);
        }

        /**
         * Pure delegation; there is no home-page-specific reload logic.
         */
        public static Tracklist reload(HomeMusicPageId $this) {
            return EntityBasedTracklistId.DefaultImpls.reload($this);
        }

        /**
         * The arguments come in the order offset, limit, state, unlike listItems, which takes the
         * state before offset and limit.
         */
        public static CloseableList<MusicTrack> tracks(HomeMusicPageId $this, MusicDatabase appData, int offset, int limit, TrackState trackState) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.tracks($this, appData, offset, limit, trackState);
        }

        public static int tracksCount(HomeMusicPageId $this, TrackState trackState, String query) {
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksCount($this, trackState, query);
        }

        /**
         * No checks here: the flag is primitive and query may be null.
         */
        public static int tracksCount(HomeMusicPageId $this, boolean stateFlag, String query) {
            return EntityBasedTracklistId.DefaultImpls.tracksCount($this, stateFlag, query);
        }

        /**
         * Follows the same check pattern as tracksCount: state must be non-null, while query may
         * be anything.
         */
        public static long tracksDuration(HomeMusicPageId $this, TrackState trackState, String query) {
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksDuration($this, trackState, query);
        }

        public static long tracksSize(HomeMusicPageId $this, TrackState trackState, String query) {
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksSize($this, trackState, query);
        }
    }
}
