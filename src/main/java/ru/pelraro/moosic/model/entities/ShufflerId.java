/*
 * Gives a shuffler's identity (local _id plus server id) the full tracklist behaviour, so code
 * holding only the id can count, page, search and locate tracks without loading the shuffler row
 * first. Each implementation forwards to the static helpers in DefaultImpls. Those helpers fix the
 * shuffler-specific answers (entity type, tracklist type, link table, DAO lookup) and hand every
 * track query to the shared EntityBasedTracklistId helpers. The shared helpers receive this id, so
 * they call back into getTracksLinksTable and the other shuffler-specific members to shape their
 * queries.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.App2;
import ru.pelraro.moosic.model.types.EntityBasedTracklistId;
import ru.pelraro.moosic.model.types.ServerBasedEntityId;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.CloseableList;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicDatabase;

public interface ShufflerId extends ServerBasedEntityId, EntityBasedTracklistId {
    // Loads the shuffler entity behind this id
    Shuffler asShuffler(MusicDatabase appData);

    /**
     * Redeclared with the wider Tracklist type; implementations satisfy it by returning
     * asShuffler, so callers get a Shuffler either way.
     */
    @Override
    Tracklist asEntity(MusicDatabase appData);

    @Override
    Tracklist.Type getTracklistType();

    @Override
    TracklistDescriptorImpl getDescriptor();

    @Override
    String getEntityType();

    @Override
    String getServerId();

    @Override
    TracksScope getTracksScope();

    @Override
    String getTracksLinksTable();

    @Override
    long get_id();

    @Override
    CloseableList<MusicTrack> tracks(MusicDatabase appData, int limit, int offset, TrackState state);

    @Override
    int tracksCount(TrackState state, String searchQuery);

    @Override
    long tracksDuration(TrackState state, String searchQuery);

    @Override
    long tracksSize(TrackState state, String searchQuery);

    @Override
    int tracksCount(boolean available, String searchQuery);

    @Override
    int indexOf(MusicDatabase appData, TrackState state, long trackId);

    @Override
    int indexOf(MusicDatabase appData, boolean available, long trackId);

    @Override
    boolean isNotEmpty(TrackState state, String searchQuery);

    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, TrackState state, int limit, int offset);

    @Override
    CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, boolean available, int limit, int offset);

    @Override
    Tracklist reload();

    @Override
    void setServerId(String serverId);

    @Override
    void set_id(long id);

    /**
     * Static bodies that implementing classes call with themselves as $this. The null checks here
     * throw before any database work when a required argument is null, while searchQuery is passed
     * on unchecked and may be null.
     */
    public static final class DefaultImpls {
        /**
         * Resolves the shuffler through the shufflers DAO of the given database, matching on this
         * id.
         */
        public static Shuffler asEntity(ShufflerId $this, MusicDatabase appData) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            return appData.getShufflerDao().getByEntity($this);
        }

        public static TracklistDescriptorImpl getDescriptor(ShufflerId $this) {
            return EntityBasedTracklistId.DefaultImpls.getDescriptor($this);
        }

        /**
         * Fixed tag for shuffler rows among entity kinds; it does not depend on $this.
         */
        public static String getEntityType(ShufflerId $this) {
            return "Shufflers";
        }

        public static Tracklist.Type getTracklistType(ShufflerId $this) {
            return Tracklist.Type.SHUFFLER;
        }

        /**
         * Reads the link table name from the app-wide database rather than from a passed-in
         * MusicDatabase, so it needs no database argument but always refers to the global
         * instance.
         */
        public static String getTracksLinksTable(ShufflerId $this) {
            return App2.getDatabase().getShufflerTrackLink().getTableName();
        }

        public static TracksScope getTracksScope(ShufflerId $this) {
            return EntityBasedTracklistId.DefaultImpls.getTracksScope($this);
        }

        /**
         * Position of trackId within this shuffler's tracks filtered by state; the result comes
         * wholly from the shared helper.
         */
        public static int indexOf(ShufflerId $this, MusicDatabase appData, TrackState state, long trackId) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.indexOf($this, appData, state, trackId);
        }

        /**
         * Same lookup filtered by an availability flag instead of a TrackState; only appData is
         * checked.
         */
        public static int indexOf(ShufflerId $this, MusicDatabase appData, boolean available, long trackId) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            return EntityBasedTracklistId.DefaultImpls.indexOf($this, appData, available, trackId);
        }

        public static boolean isNotEmpty(ShufflerId $this, TrackState state, String searchQuery) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.isNotEmpty($this, state, searchQuery);
        }

        /**
         * Paged listing in which filter must be non-null, unlike searchQuery in the counting
         * methods; limit and offset pass through untouched.
         */
        public static CloseableList<? extends TracklistItem> listItems(ShufflerId $this, MusicDatabase appData, String filter, TrackState state, int limit, int offset) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(filter, "filter");
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.listItems($this, appData, filter, state, limit, offset);
        }

        public static CloseableList<? extends TracklistItem> listItems(ShufflerId $this, MusicDatabase appData, String filter, boolean available, int limit, int offset) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(filter, "filter");
            return EntityBasedTracklistId.DefaultImpls.listItems($this, appData, filter, available, limit, offset);
        }

        public static Tracklist reload(ShufflerId $this) {
            return EntityBasedTracklistId.DefaultImpls.reload($this);
        }

        public static CloseableList<MusicTrack> tracks(ShufflerId $this, MusicDatabase appData, int limit, int offset, TrackState state) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracks($this, appData, limit, offset, state);
        }

        public static int tracksCount(ShufflerId $this, TrackState state, String searchQuery) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksCount($this, state, searchQuery);
        }

        /**
         * The only helper with no null checks: a boolean cannot be null and searchQuery is allowed
         * to be.
         */
        public static int tracksCount(ShufflerId $this, boolean available, String searchQuery) {
            return EntityBasedTracklistId.DefaultImpls.tracksCount($this, available, searchQuery);
        }

        /**
         * The duration here and the size sum below come from the shared helper, using the same
         * state and search filter as tracksCount.
         */
        public static long tracksDuration(ShufflerId $this, TrackState state, String searchQuery) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksDuration($this, state, searchQuery);
        }

        public static long tracksSize(ShufflerId $this, TrackState state, String searchQuery) {
            Intrinsics.checkNotNullParameter(state, "state");
            return EntityBasedTracklistId.DefaultImpls.tracksSize($this, state, searchQuery);
        }
    }
}
