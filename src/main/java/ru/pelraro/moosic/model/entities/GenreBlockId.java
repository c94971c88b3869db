/*
 * Describes a genre block as a tracklist identity and supplies, in DefaultImpls, the static bodies
 * its implementations call for each interface method. Most of those bodies null-check their
 * reference arguments and hand off to EntityBasedTracklistId.DefaultImpls, so counting, paging,
 * searching and indexing behave as for any entity-based tracklist. The genre-block parts are the
 * fixed entity type string, the GENRE_BLOCK tracklist type, the links table taken from the current
 * database, and asEntity, which fetches the stored block through the genre block DAO. An
 * implementing class keeps only the numeric id and forwards every other call here.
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
 * Redeclares each EntityBasedTracklistId member so that genre-block ids can be passed where that
 * type is expected, while their behaviour comes from DefaultImpls below.
 */
public interface GenreBlockId extends EntityBasedTracklistId {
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
     * Stateless holder of static method bodies; each one takes the id as $this, so any
     * GenreBlockId implementation can share them.
     */
    final class DefaultImpls {
        /**
         * Resolves the id to the stored genre block by asking the genre block DAO of
         * App2.getDatabase() for the entry matching $this; a null appData fails the check before
         * any lookup.
         */
        public static Tracklist asEntity(GenreBlockId $this, MusicDatabase appData) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            return App2.getDatabase().getGenreBlockDao().getByEntity($this);
        }

        public static TracklistDescriptorImpl getDescriptor(GenreBlockId $this) {
            return EntityBasedTracklistId.DefaultImpls.getDescriptor($this);
        }

        /**
         * Constant entity tag, the same for every genre block id whatever its numeric value.
         */
        public static String getEntityType(GenreBlockId $this) {
            return "GenresBlocks";
        }

        public static Tracklist.Type getTracklistType(GenreBlockId $this) {
            return Tracklist.Type.GENRE_BLOCK;
        }

        /**
         * The links table name comes from getGenreBlockTrackLink() of the current user's database. It is
         * re-read on each call, so it changes with App2.getDatabase().
         */
        public static String getTracksLinksTable(GenreBlockId $this) {
            return App2.getDatabase().getGenreBlockTrackLink().getTableName();
        }

        public static TracksScope getTracksScope(GenreBlockId $this) {
            return EntityBasedTracklistId.DefaultImpls.getTracksScope($this);
        }

        /**
         * trackState is checked under the name state, so a null shows up in the error as state
         * rather than trackState; trackId is a primitive and needs no check.
         */
        public static int indexOf(GenreBlockId $this, MusicDatabase appData, TrackState trackState, long trackId) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.indexOf($this, appData, trackState, trackId);
        }

        /**
         * Variant keyed by a boolean instead of a TrackState; only appData is checked, and the
         * flag is passed through unchanged.
         */
        public static int indexOf(GenreBlockId $this, MusicDatabase appData, boolean isRepeat, long trackId) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            return EntityBasedTracklistId.DefaultImpls.indexOf($this, appData, isRepeat, trackId);
        }

        /**
         * query is not checked and reaches the shared implementation as given, null included.
         */
        public static boolean isNotEmpty(GenreBlockId $this, TrackState trackState, String query) {
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.isNotEmpty($this, trackState, query);
        }

        /**
         * appData, filter and state must all be non-null here, unlike query in the counting
         * methods; offset and limit pass through without range checks.
         */
        public static CloseableList<? extends TracklistItem> listItems(GenreBlockId $this, MusicDatabase appData, String filter, TrackState trackState, int offset, int limit) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(filter, "filter");
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.listItems($this, appData, filter, trackState, offset, limit);
        }

        /**
         * Same as the TrackState variant but with a boolean state flag, so only appData and filter
         * are checked.
         */
        public static CloseableList<? extends TracklistItem> listItems(GenreBlockId $this, MusicDatabase appData, String filter, boolean stateFlag, int offset, int limit) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(filter, "filter");
            return EntityBasedTracklistId.DefaultImpls.listItems($this, appData, filter, stateFlag, offset, limit);
        }

        /**
         * Pure delegation; nothing genre-block-specific happens on reload.
         */
        public static Tracklist reload(GenreBlockId $this) {
            return EntityBasedTracklistId.DefaultImpls.reload($this);
        }

        /**
         * The arguments come in the order offset, limit, state, which differs from listItems,
         * where the state comes before offset and limit.
         */
        public static CloseableList<MusicTrack> tracks(GenreBlockId $this, MusicDatabase appData, int offset, int limit, TrackState trackState) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.tracks($this, appData, offset, limit, trackState);
        }

        public static int tracksCount(GenreBlockId $this, TrackState trackState, String query) {
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksCount($this, trackState, query);
        }

        /**
         * The only overload with no argument checks: the flag is primitive and query goes straight
         * to the shared implementation.
         */
        public static int tracksCount(GenreBlockId $this, boolean stateFlag, String query) {
            return EntityBasedTracklistId.DefaultImpls.tracksCount($this, stateFlag, query);
        }

        /**
         * Follows the same check pattern as tracksCount: state must be non-null, while query may
         * be anything.
         */
        public static long tracksDuration(GenreBlockId $this, TrackState trackState, String query) {
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksDuration($this, trackState, query);
        }

        public static long tracksSize(GenreBlockId $this, TrackState trackState, String query) {
            Intrinsics.checkNotNullParameter(trackState, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksSize($this, trackState, query);
        }
    }
}
